/**
 * Stand-in for mcxtzhang IndexBar's BaseIndexPinyinBean (not served): a row indexed by the first letter of its
 * target's pinyin (pinyin4j), A-Z, or "#" for anything else.
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import net.sourceforge.pinyin4j.PinyinHelper;

public abstract class BaseIndexPinyinBean implements ISuspensionInterface {
    /** The text whose first letter indexes this row, e.g. a name. */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        String t = getTarget();
        if (t == null || t.trim().isEmpty()) {
            return "#";
        }
        char c = t.trim().charAt(0);
        String[] py = PinyinHelper.toHanyuPinyinStringArray(c);
        if (py != null && py.length > 0 && !py[0].isEmpty()) {
            c = py[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public String getSuspensionTag() {
        return getBaseIndexTag();
    }
}
