package com.fendato.encryption.bean;

public class CommissionBean {
    private String avter;
    private String realName;
    private String createTime;
    private String level;
    private double money;
    private double preMoney;

    public String getAvter() {
        return avter;
    }

    public void setAvter(String avter) {
        this.avter = avter;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(double preMoney) {
        this.preMoney = preMoney;
    }
}
