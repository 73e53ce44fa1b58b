/*
 * Turns a raw response body into a BaseRespose of the requested type with Gson. It throws when the
 * JSON does not parse or when the server reports a nonzero code, so callers only ever receive code
 * 0 responses.
 */
package com.fendato.encryption.http;

import com.google.gson.Gson;
import com.jaydenxiao.common.basebean.BaseRespose;
import com.jaydenxiao.common.baserx.DataFormatException;
import com.jaydenxiao.common.baserx.ServerException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter implements Converter<ResponseBody, BaseRespose> {
    private final Gson gson;
    private final Type type;


    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;

    }

    @Override
    public BaseRespose convert(ResponseBody value) throws IOException {
        // The body is read whole into a string, which consumes it, and a parse failure of any kind
        // becomes a DataFormatException.
        String response = value.string();
        BaseRespose baseRespose;
        try {
            baseRespose = gson.fromJson(response, type);
        } catch (Exception e) {
            throw new DataFormatException("数据格式错误");
        }

        if (baseRespose.getCode() != 0) {
            throw new ServerException(baseRespose.getMsg());
        }

        return baseRespose;
    }

}
