/*
 * Title and HTML body shown by WebviewActivity; no setters, filled by reflection.
 */
package com.fendato.encryption.bean;

public class AgreementBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
