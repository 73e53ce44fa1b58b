package com.fendato.encryption.bean;

public class FriendListBean {
    private long uniqueId;
    private String realName;
    private String telephone;
    private String avter;

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAvter() {
        return avter;
    }

    public void setAvter(String avter) {
        this.avter = avter;
    }
}
