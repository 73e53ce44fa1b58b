package com.fendato.encryption.bean;

public class BuyBean {
    private String bugTime;
    private double money;
    private String setmeal;

    public String getBugTime() {
        return bugTime;
    }

    public void setBugTime(String bugTime) {
        this.bugTime = bugTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getSetmeal() {
        return setmeal;
    }

    public void setSetmeal(String setmeal) {
        this.setmeal = setmeal;
    }
}
