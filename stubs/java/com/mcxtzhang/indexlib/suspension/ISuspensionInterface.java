/** Stand-in for mcxtzhang IndexBar's ISuspensionInterface (not served): a row that belongs to a titled group. */
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    /** The group title (the index letter) of this row. */
    String getSuspensionTag();
}
