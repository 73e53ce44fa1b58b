package com.fendato.encryption.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A friend request (userId, realName, telephone, avter, status 0 pending / 1 agreed / 2 refused) or a friend
 * (toUserId, toRealName, toAvter); the friend list is indexed by the friend's name.
 */
public class ApplyFriendBean extends BaseIndexPinyinBean {
    private long userId;
    private String realName;
    private String telephone;
    private String avter;
    private int status;
    private long toUserId;
    private String toRealName;
    private String toAvter;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAvter() {
        return avter;
    }

    public void setAvter(String avter) {
        this.avter = avter;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getToRealName() {
        return toRealName;
    }

    public void setToRealName(String toRealName) {
        this.toRealName = toRealName;
    }

    public String getToAvter() {
        return toAvter;
    }

    public void setToAvter(String toAvter) {
        this.toAvter = toAvter;
    }

    @Override
    public String getTarget() {
        return toRealName;
    }
}
