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

    public String getRealName() {
        return realName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAvter() {
        return avter;
    }

    public int getStatus() {
        return status;
    }

    public long getToUserId() {
        return toUserId;
    }

    public String getToRealName() {
        return toRealName;
    }

    public String getToAvter() {
        return toAvter;
    }

    @Override
    public String getTarget() {
        return toRealName;
    }
}
