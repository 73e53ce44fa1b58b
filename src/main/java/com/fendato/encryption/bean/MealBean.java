/*
 * A read-only uniqueId and money pair with no setters, filled by reflection.
 */
package com.fendato.encryption.bean;

public class MealBean {
    private long uniqueId;
    private double money;

    public long getUniqueId() {
        return uniqueId;
    }

    public double getMoney() {
        return money;
    }
}
