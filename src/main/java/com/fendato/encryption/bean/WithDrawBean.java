/*
 * A read-only withdrawal row: createTime as a string and money as a double, filled by reflection.
 */
package com.fendato.encryption.bean;

public class WithDrawBean {
    private String createTime;
    private double money;

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }
}
