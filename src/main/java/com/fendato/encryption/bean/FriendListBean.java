/*
 * A read-only friend row: uniqueId as a long, plus realName, telephone and avter. It has no
 * setters, so it is filled by reflection.
 */
package com.fendato.encryption.bean;

public class FriendListBean {
    private long uniqueId;
    private String realName;
    private String telephone;
    private String avter;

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
}
