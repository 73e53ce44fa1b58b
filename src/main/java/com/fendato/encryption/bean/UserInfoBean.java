/*
 * A read-only user record with no setters, so Gson or other reflection fills it. money, level,
 * encryption, endTime, friends and vip have the same names and types as CommonBean's fields.
 * CommonBean's setters take these values one at a time. uniqueId is a long and money a double; the
 * rest are strings or ints.
 */
package com.fendato.encryption.bean;

public class UserInfoBean {
    private long uniqueId;
    private String realName;
    private String telephone;
    private String avter;
    private String selfInviteCode;
    private double money;
    private String level;
    private int encryption;
    private String endTime;
    private int friends;
    private int vip;

    public long getUniqueId() {
        return uniqueId;
    }

    public String getRealName() {
        return realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAvter() {
        return avter;
    }

    public String getSelfInviteCode() {
        return selfInviteCode;
    }

    public double getMoney() {
        return money;
    }

    public String getLevel() {
        return level;
    }

    public int getEncryption() {
        return encryption;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFriends() {
        return friends;
    }

    public int getVip() {
        return vip;
    }
}
