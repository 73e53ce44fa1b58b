/** Stand-in for the com.jaydenxiao.common base library (not served): the server's reply {code, msg, data}. */
package com.jaydenxiao.common.basebean;

import java.io.Serializable;

public class BaseRespose<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
