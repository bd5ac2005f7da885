/*
 * Retrofit converter factory that uses fastjson to turn request objects into JSON bodies and
 * response bodies into the requested Type. Its settings stay in the factory and are passed into a
 * new converter each time Retrofit asks for one. create is the only way to get an instance, and
 * the setters return this so that calls can be chained.
 */
package com.bravinex.baselib.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory extends Converter.Factory {
    /**
     * Null unless it is set; in that case RequestBodyConverter uses fastjson's default
     * serialization.
     */
    private SerializeConfig serializeConfig;
    private ParserConfig parserConfig = ParserConfig.getGlobalInstance();
    private int parserFeature = JSON.DEFAULT_PARSER_FEATURE;
    private SerializerFeature[] serializerFeatures;
    /**
     * Null unless it is set; ResponseBodyConverter then parses with an empty feature array.
     */
    private Feature[] features;

    private FastJsonConverterFactory() {}

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    /**
     * Returns a converter for every type and never null, so Retrofit stops at this factory for all
     * response bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations,
                                                          Retrofit retrofit) {
        return new ResponseBodyConverter<>(type, parserConfig, parserFeature, features);
    }

    /**
     * The annotations are ignored; each call gets a converter built from the current serialize
     * settings.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        return new RequestBodyConverter<>(serializeConfig, serializerFeatures);
    }

    public ParserConfig getParserConfig() {
        return parserConfig;
    }

    /**
     * Converters keep the references they were given, so a setter affects only converters created
     * after it is called.
     */
    public FastJsonConverterFactory setParserConfig(ParserConfig parserConfig) {
        this.parserConfig = parserConfig;
        return this;
    }

    public int getParserFeature() {
        return parserFeature;
    }

    public FastJsonConverterFactory setParserFeature(int parserFeature) {
        this.parserFeature = parserFeature;
        return this;
    }

    public Feature[] getFeatures() {
        return features;
    }

    public FastJsonConverterFactory setFeatures(Feature[] features) {
        this.features = features;
        return this;
    }

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    public FastJsonConverterFactory setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
        return this;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return serializerFeatures;
    }

    public FastJsonConverterFactory setSerializerFeatures(
            SerializerFeature[] serializerFeatures) {
        this.serializerFeatures = serializerFeatures;
        return this;
    }
}
