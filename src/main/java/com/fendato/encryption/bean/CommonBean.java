/*
 * A single object shared by every caller of getInstance. Any screen that sets a field changes what
 * every other screen reads. Nothing here is written to storage, so the values last only as long as
 * the process.
 */
package com.fendato.encryption.bean;

/**
 * The signed-in user's values kept for other screens: filled from the user info; phone is the service number.
 */
public class CommonBean {
    /**
     * Built eagerly when the class initializes, so getInstance never returns null and needs no
     * locking.
     */
    private static final CommonBean INSTANCE = new CommonBean();

    public static CommonBean getInstance() {
        return INSTANCE;
    }

    /**
     * money, level, encryption, endTime, friends and vip match UserInfoBean's fields of the same
     * names and types, so the values copy across one by one through the setters.
     */
    private double money;
    private String level;
    private int encryption;
    private String endTime;
    private int friends;
    private int vip;
    private String telphone;
    private String phone;
    private String code;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setEncryption(int encryption) {
        this.encryption = encryption;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
