/*
 * Holds the url from an upload, which SettingActivity passes to saveAvatar.
 */
package com.fendato.encryption.bean;

public class FileBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
