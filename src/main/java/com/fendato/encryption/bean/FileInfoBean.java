/*
 * An immutable record of a file's name, path and date strings, stored as given by the constructor
 * with no checks.
 */
package com.fendato.encryption.bean;

public class FileInfoBean {
    private String name;
    private String path;
    private String date;

    public FileInfoBean(String name, String path, String date) {
        this.name = name;
        this.path = path;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDate() {
        return date;
    }
}
