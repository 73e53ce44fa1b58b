/** Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): a picked file; name and suffix from its path. */
package io.rong.imkit.model;

import java.io.File;
import java.io.Serializable;

public class FileInfo implements Serializable {
    private final String filePath;

    public FileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return new File(filePath).getName();
    }

    public String getSuffix() {
        String name = getFileName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
