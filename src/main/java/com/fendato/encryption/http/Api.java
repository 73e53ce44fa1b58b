/*
 * Turns a host type into a ready Retrofit ApiService. getDefault picks the base URL and reuses a
 * cached service for it, or builds one with an OkHttp client, the Gson-based converter and the
 * RxJava call adapter. The client runs two interceptors in order: the first adds the token header
 * and the second logs. The token is read inside the interceptor on each request. A login or logout
 * therefore takes effect on the next call without rebuilding the service.
 */
package com.fendato.encryption.http;

import com.fendato.encryption.constant.Constant;
import com.google.gson.Gson;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the ApiService of a host, one per base URL. The JVM system property {@code api.host}
 * (e.g. http://127.0.0.1:8080), when set, replaces the TYPE_HOST host, so the app can talk to a
 * server on this machine. Every request carries the saved login token in the "token" header.
 */
public class Api {
    public static final String HOST_PROPERTY = "api.host";

    /**
     * Keyed by base URL rather than by type, so two types resolving to the same URL get the same
     * cached service.
     */
    private static final Map<String, ApiService> SERVICES = new ConcurrentHashMap<>();

    public static ApiService getDefault(int type) {
        String host = System.getProperty(HOST_PROPERTY);
        // The override applies to TYPE_HOST only, and only when the property is non-empty. An
        // unset or empty property falls back to ApiConstants.getHost(type), and any other type
        // ignores the property.
        String baseUrl = type == ApiConstants.TYPE_HOST && host != null && !host.isEmpty()
                ? host : ApiConstants.getHost(type);
        ApiService service = SERVICES.get(baseUrl);
        // On a miss a service is built and stored; later calls with the same URL get the stored
        // one.
        if (service == null) {
            service = create(baseUrl);
            SERVICES.put(baseUrl, service);
        }
        return service;
    }

    private static ApiService create(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        // Level.BODY logs the request and response lines, headers and bodies of each call through
        // HttpLogger.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read from preferences on every request, never cached. An empty value, as
                    // SettingActivity.logout writes, leaves the header off.
                    String token = String.valueOf(SPUtils.get(BaseApplication.getAppContext(), Constant.TOKEN, ""));
                    if (!token.isEmpty()) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .addInterceptor(logging)
                .build();
        // Retrofit's baseUrl throws IllegalArgumentException for a malformed URL, or for one whose
        // path does not end in '/'.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /** Hands every response body to GsonResponseBodyConverter. */
    static class GsonConverterFactory extends Converter.Factory {
        private final Gson gson;

        GsonConverterFactory(Gson gson) {
            this.gson = gson;
        }

        /**
         * Every response type is handed to GsonResponseBodyConverter. requestBodyConverter keeps
         * the Converter.Factory default, which returns null, so request bodies are not encoded
         * here.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new GsonResponseBodyConverter(gson, type);
        }
    }
}
