/*
 * A read-only row with avter, realName, level and createTime strings and two double amounts, money
 * and preMoney. It has no setters, so only reflection such as Gson fills it.
 */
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

    public String getRealName() {
        return realName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLevel() {
        return level;
    }

    public double getMoney() {
        return money;
    }

    public double getPreMoney() {
        return preMoney;
    }
}
