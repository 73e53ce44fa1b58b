package com.fendato.encryption.bean;

public class FileInfoBean {
    private String name;
    private String path;
    private String data;

    public FileInfoBean(String name, String path, String data) {
        this.name = name;
        this.path = path;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getData() {
        return data;
    }
}
