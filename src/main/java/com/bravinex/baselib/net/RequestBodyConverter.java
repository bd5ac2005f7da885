/*
 * Serializes a request object to JSON bytes with fastjson and wraps them in an application/json
 * request body with a UTF-8 charset.
 */
package com.bravinex.baselib.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class RequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures; // 序列化特征
    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    RequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        // The factory passes its array as it is, so this may be null rather than empty.
        this.serializerFeatures = serializerFeatures;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        byte[] content;
        // Chooses the toJSONBytes overload by which settings are non-null. With neither set, as
        // the factory does by default, plain toJSONBytes(value) is used. An empty feature array
        // still takes the features branch.
        if (serializeConfig != null) {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value, serializeConfig);
            }
        } else {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value);
            }
        }
        return RequestBody.create(MEDIA_TYPE_JSON, content);
    }
}
