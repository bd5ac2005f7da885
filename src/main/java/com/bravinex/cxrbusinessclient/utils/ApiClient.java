package com.bravinex.cxrbusinessclient.utils;

import com.bravinex.baselib.net.BaseRetrofitClient;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.api.ApiEndpoints;

/**
 * The app's Retrofit client. The base URL is the system property cxr.base.url when set (runs and
 * tests point it at 127.0.0.1), else ApiEndpoints.BASE_URL; a changed setting gives a new client.
 */
public class ApiClient extends BaseRetrofitClient {

    public static final String BASE_URL_PROPERTY = "cxr.base.url";

    private static volatile ApiClient instance;

    private final String baseUrl;
    private final ApiService apiService;

    private ApiClient(String baseUrl) {
        super(baseUrl, false);
        this.baseUrl = baseUrl;
        // The shared Retrofit keeps the first client's URL, so this client sets its own.
        apiService = getRetrofit().newBuilder().baseUrl(baseUrl).build().create(ApiService.class);
    }

    public static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, ApiEndpoints.BASE_URL);
    }

    public static ApiClient getInstance() {
        String url = baseUrl();
        ApiClient client = instance;
        if (client == null || !client.baseUrl.equals(url)) {
            synchronized (ApiClient.class) {
                client = instance;
                if (client == null || !client.baseUrl.equals(url)) {
                    client = new ApiClient(url);
                    instance = client;
                }
            }
        }
        return client;
    }

    public ApiService getApiService() {
        return apiService;
    }

    @Override
    protected void saveToken(String token) {
        YCAppContext app = YCAppContext.getInstance2();
        if (app != null) {
            app.setToken(token);
        }
    }
}
