/*
 * Parses a whole response body into the requested Type with fastjson, using the parser config,
 * feature bits and features handed over by the factory.
 */
package com.bravinex.baselib.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    /**
     * A shared empty array, passed when no features were set.
     */
    private static final Feature[] EMPTY_FEATURES = new Feature[0];
    private ParserConfig parserConfig;
    private int parserFeature;
    private Feature[] features;
    private Type    type;

    @Override
    public T convert(ResponseBody value) throws IOException {
        return fromResponseBody(value);
    }

    ResponseBodyConverter(Type type, ParserConfig parserConfig, int parserFeature,
                          Feature... features) {
        this.type = type;
        this.parserConfig = parserConfig;
        this.parserFeature = parserFeature;
        this.features = features;
    }

    public T fromResponseBody(ResponseBody value) throws IOException {
        try {
            // string() reads the entire body into memory; a parse failure propagates as fastjson's
            // exception.
            return JSON.parseObject(value.string(), type, parserConfig, parserFeature,
                    features != null ? features : EMPTY_FEATURES);
        } finally {
            // Closes the body whether parsing succeeds or throws.
            value.close();
        }
    }

}
