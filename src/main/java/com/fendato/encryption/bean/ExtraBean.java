/*
 * An immutable pair of encryCode and time strings, fixed by the constructor and only read
 * afterwards.
 */
package com.fendato.encryption.bean;

public class ExtraBean {
    private String encryCode;
    private String time;

    public ExtraBean(String encryCode, String time) {
        this.encryCode = encryCode;
        this.time = time;
    }

    public String getEncryCode() {
        return encryCode;
    }

    public String getTime() {
        return time;
    }
}
