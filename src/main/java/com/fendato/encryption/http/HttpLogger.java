/*
 * Sends each line from the OkHttp logging interceptor to LogUtils.longd under the tag http.
 */
package com.fendato.encryption.http;

import com.jaydenxiao.common.commonutils.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.longd("http", message);
    }
}
