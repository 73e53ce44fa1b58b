/*
 * A read-only realName and avter pair with no setters, filled only by reflection.
 */
package com.fendato.encryption.bean;

public class SaveAvterBean {
    private String realName;
    private String avter;

    public String getRealName() {
        return realName;
    }

    public String getAvter() {
        return avter;
    }
}
