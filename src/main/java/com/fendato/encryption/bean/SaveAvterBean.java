package com.fendato.encryption.bean;

public class SaveAvterBean {
    private String realName;
    private String avter;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvter() {
        return avter;
    }

    public void setAvter(String avter) {
        this.avter = avter;
    }
}
