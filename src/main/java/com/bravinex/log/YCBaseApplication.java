package com.bravinex.log;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.SLSLog;
import com.bravinex.log.config.AliyunLogClientConfig;
import com.bravinex.log.util.SharedPreferencesUtil;

/**
 * Sets up preferences, then the log client and LogManager (which runs the upload task).
 */
public class YCBaseApplication extends MultiDexApplication {
    public LOGClient logClient;
    /**
     *     sls 配置
     * 日志服务的服务入口
     */
    public static final String ENDPOINT_PROPERTY = "sls.endpoint";
    // The system property sls.endpoint (e.g. 127.0.0.1:PORT for a local log server) overrides it.
    public static  String endpoint =System.getProperty(ENDPOINT_PROPERTY, "cn-hangzhou.log.aliyuncs.com");
    public static   String project ="chs-test";
    public static String logStore ="chs-test";
    public static String topic ="";
    public LogUploadTask logUploader;
    public boolean enabled=false;

    private Context appContext;
    // 实例
    private static YCBaseApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        SharedPreferencesUtil.getInstance().init(appContext);
        // The upload task is LogManager's, started when the log switches are on.
        initLogClient();
    }
    // 单例
    public static synchronized YCBaseApplication getInstance() {
        // Returns the running application only after onCreate has run. Before that, it creates a
        // new instance that the system never attached.
        if (instance == null) {
            instance = new YCBaseApplication();
        }
        return instance;
    }
    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    private void initLogClient(){
        PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        // building configuration
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setCachable(false);
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI); // 网络环境设置
        SLSLog.enableLog(); // 打开SDK调试模式
        // endpoint is read at this moment. Changing the static field later does not affect this
        // client.
        logClient = new LOGClient(appContext, endpoint,credentialProvider, conf);
        SLSLog.enableLog();
        // LogManager sends the app's log entries with the same service settings.
        LogManager.getInstance().init(appContext, new AliyunLogClientConfig.AliyunLogClientConfigBuilder()
                .setEndpoint(endpoint).setProject(project).setLogStore(logStore)
                .setCredentials(credentialProvider).setConfiguration(conf).build());
    }
    public void initUploader() {
        logUploader = new LogUploadTask(logClient);
        logUploader.start();
    }
    public LOGClient getLogClient() {
        return logClient;
    }
}
