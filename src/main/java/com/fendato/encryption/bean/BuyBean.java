/*
 * One purchase row holding bugTime, money and setmeal. With no setters, only reflection such as
 * Gson can set them.
 */
package com.fendato.encryption.bean;

public class BuyBean {
    private String bugTime;
    private double money;
    private String setmeal;

    public String getBugTime() {
        return bugTime;
    }

    public double getMoney() {
        return money;
    }

    public String getSetmeal() {
        return setmeal;
    }
}
