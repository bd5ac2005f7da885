/*
 * A process-wide singleton that sends app log entries to Umeng and the Aliyun log service. init
 * stores the service settings, prepares the preferences store and creates the LOGClient.
 * setAliYunConfig applies the on/off switches and starts or stops a shared LogUploadTask. upload
 * checks those switches, sends to Umeng if enabled, and for Aliyun either uploads a one-entry
 * group at once or caches the entry by topic in SharedPreferences for the timed task. init has to
 * come before setAliYunConfig and upload, since both use the client it creates.
 */
package com.bravinex.log;

import android.content.Context;
import android.support.annotation.NonNull;

import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.bravinex.log.config.AliyunLogClientConfig;
import com.bravinex.log.config.CaiLogConfig;
import com.bravinex.log.model.AliYunLogEntry;
import com.bravinex.log.upload.LogUploader;
import com.bravinex.log.util.SharedPreferencesUtil;
import com.bravinex.log.util.UploadErrorLogger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LogManager
{

    private final String tag = getClass().getSimpleName();

    /**
     * The field is volatile so the double-checked locking in getInstance never sees a partly built
     * object.
     */
    private volatile static LogManager instance;//单例对象

    private LOGClient client;
    //阿里云log配置
    private CaiLogConfig aliYunConfig;
    /**
     * The field is static and holds at most one task at a time. startUploader and stopUploader
     * create it and null it.
     */
    private static LogUploadTask uploader;
    /**
     * sls的默认参数
     */
    private String logProject;
    private String logStore;
    private AliyunLogClientConfig clientSettings;//sls参数配置对象
    private Context appContext;

    private LogManager() { }

    // 单例
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context,
                     AliyunLogClientConfig clientSettings) {

        // A null context logs and returns with the client still unset. Later real-time uploads
        // then fail in getClient, and startUploader passes whatever client exists at that moment.
        if (context == null) {
            UploadErrorLogger.error(tag, "context can not NULL");
            return;
        }
        this.clientSettings = clientSettings;
        logProject = this.clientSettings.getProject();
        logStore = this.clientSettings.getLogStore();
        // Keeping the application context means the singleton holds no Activity.
        appContext =context.getApplicationContext();
        SharedPreferencesUtil.getInstance().init(appContext);
        initClient();

    }

    private void initClient() {
        SLSLog.enableLog(); // 打开SDK调试模式
        // The client is created only once. A second init updates the project and store names but
        // keeps the first client, with its endpoint and credentials.
        if (client == null) {
            client = new LOGClient(appContext,
                    this.clientSettings.getEndpoint(),
                    this.clientSettings.getCredentials(),
                    this.clientSettings.getConfiguration());
        }
    }

    private LOGClient getClient()
            throws Exception
    {
        // realTimeUpload catches this exception, so a missing init becomes a logged error rather
        // than a crash.
        if (client == null) {
            String msg = "logClient==null 请在Application中调用init()方法进行初始化";
            UploadErrorLogger.error(tag, msg);
            throw new Exception(msg);
        }
        return client;
    }

    /**
     * 上报日志到阿里云+友盟
     */
    public void upload(AliYunLogEntry aliYunLogEntry, String type)
    {
        UploadErrorLogger.info(tag + "uploadCaiLog", aliYunLogEntry.toString());
        // Without a config set through setAliYunConfig, every entry is discarded here.
        if (aliYunConfig == null)
        {
            UploadErrorLogger.error(tag, "mAliYunConfig==null");
            return;
        }
        UploadErrorLogger.info(tag + "uploadmCaiLogConfig", aliYunConfig.toString());

        if (!aliYunConfig.isOpenLog())
        {
            return; // 开关关闭，直接返回
        }
          /* 1、实时上传日志*/
        /* 1.1.上传友盟日志*/
        if (aliYunConfig.isOpenUmengLog())
        {
            this.realTimeUploadUmeng(aliYunLogEntry.getEvent(), aliYunLogEntry.getMapArgs());
        }
        /* 1.2.上传阿里云日志*/
        if (aliYunConfig.isOpenAliLog())
        {
            com.aliyun.sls.android.sdk.model.Log logItem = buildLogItem(aliYunLogEntry);

            /* 2、 判断执行 ALI日志*/
            if (aliYunConfig.isOpenTimer())
            {
                // For example, with openLog, openAliLog and openTimer all true, the entry is
                // appended to the cached group for its topic and is not sent now. With openTimer
                // false, it is sent immediately.
                insertCaiLog(aliYunLogEntry.getTopic(), logItem, type);
            }
            else
            {
                realTimeUpload(aliYunLogEntry.getTopic(), logItem, type);
            }
        }
    }

    private void realTimeUpload(String logTopic, com.aliyun.sls.android.sdk.model.Log logItem, String source)
    {
        // Each real-time upload builds a new group that holds only this log, with the topic and
        // the caller's type as source.
        LogGroup logGroup = new LogGroup(logTopic, source);
        logGroup.PutLog(logItem);
        try
        {
            LogUploader.upload(getClient(), logGroup, false);
        }
        catch (Exception e)
        {
            UploadErrorLogger.error(tag + "realTimeUpload", e.getMessage());
            e.printStackTrace();
        }
    }

    private com.aliyun.sls.android.sdk.model.Log buildLogItem(AliYunLogEntry aliYunLogEntry)
    {
        com.aliyun.sls.android.sdk.model.Log logItem = new com.aliyun.sls.android.sdk.model.Log();

        // Map arguments come first. Keys are cast to String, so a non-String key throws
        // ClassCastException, and null values are stored as empty strings.
        if (aliYunLogEntry.getMapArgs() != null)
        {
            // 加入所有键值对
            Iterator iterator = aliYunLogEntry.getMapArgs().entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object ov = entry.getValue();
                String v = "";
                if (ov == null)
                {
                    v = "";
                }
                else
                {
                    v = ov.toString();
                }

                logItem.PutContent((String) entry.getKey(), v);
            }
        }

        // The five fixed fields are added after the map entries, using the entry's getter values
        // unchanged.
        logItem.PutContent("Event", aliYunLogEntry.getEvent());
        logItem.PutContent("Info", aliYunLogEntry.getInfo());
        logItem.PutContent("PhoneNum", aliYunLogEntry.getPhoneNum());
        logItem.PutContent("Type", aliYunLogEntry.getType());
        logItem.PutContent("UserId", aliYunLogEntry.getUserId());

        return logItem;
    }


    /**
     * 上传友盟埋点
     */
    private void realTimeUploadUmeng(String eventLabel, Map<String, Object> paramMap)
    {

        UploadErrorLogger.info(tag, "友盟埋点上传 realTimeUploadUmeng");
        // Umeng receives nothing when the argument map is null or empty, even if an event label is
        // present.
        if (paramMap == null || paramMap.isEmpty()) { return; }

        MobclickAgent.onEventObject(appContext, eventLabel, paramMap);

    }

    /******************************  二、缓存阿里云日志*******************************/
    /**
     * 将阿里云埋点内容按 topic 缓存到本地。
     */
    public static void insertCaiLog(String logTope, com.aliyun.sls.android.sdk.model.Log logItem, String source)
    {

        // This is a read-modify-write of the whole topic map. The stored map is loaded, the log is
        // appended to the group for this topic or a new group is created, and the full map is
        // saved back. The source is used only when the group is first created, so later entries
        // with the same topic join that group whatever their source.
        HashMap<String, LogGroup> mapLogGroup = SharedPreferencesUtil.loadMap(LogGroup.class);
        if (mapLogGroup.get(logTope) != null)
        {
            LogGroup logGroup = mapLogGroup.get(logTope);
            logGroup.PutLog(logItem);
            mapLogGroup.put(logTope, logGroup);
        }
        else
        {
            LogGroup logGroup = new LogGroup(logTope, source);
            logGroup.PutLog(logItem);
            mapLogGroup.put(logTope, logGroup);
        }
        SharedPreferencesUtil.saveMap(mapLogGroup);
        UploadErrorLogger.info("CaiLogManager insert", "添加成功");
    }


    /**
     * Returns the map that insertCaiLog writes, keyed by topic.
     */
    public HashMap<String, LogGroup> getCachedLogGroups(){
        SharedPreferencesUtil.getInstance();
        return SharedPreferencesUtil.loadMap(LogGroup.class);
    }

    private void startUploader()
    {
        // Only one task is started, so calling setAliYunConfig again with the timer on leaves the
        // running task as it is.
        if (uploader == null)
        {
            uploader = new LogUploadTask(client);
            uploader.start();
        }
    }
    private void stopUploader()
    {
        if (uploader != null)
        {
            // Nulling the field lets the next startUploader build a fresh task with the client
            // that is current at that time.
            uploader.stop();
            uploader = null;
        }
    }

    public CaiLogConfig getAliYunConfig() {
        return aliYunConfig;
    }

    public void setAliYunConfig(@NonNull CaiLogConfig aliYunConfig) {
        this.aliYunConfig = aliYunConfig;
        // isOpenFileLog controls both the local error logger and the SLS SDK debug log.
        UploadErrorLogger.setEnabled(aliYunConfig.isOpenFileLog());
        if (aliYunConfig.isOpenFileLog())
        {
            SLSLog.enableLog(); // 打开SDK调试模式
        }
        else
        {
            SLSLog.disableLog(); // 关闭SDK调试模式
        }
        /**构造任务**/
        if (this.aliYunConfig.isOpenLog() && this.aliYunConfig.isOpenAliLog() && this.aliYunConfig.isOpenTimer())
        {
            // The task runs only under the same three switches that make upload cache Aliyun
            // entries instead of sending them. If any of them is off, the task is stopped.
            startUploader();
        }
        else
        {
            stopUploader();
        }
    }

    public String getProjectName() {
        return logProject;
    }

    public String getLogStore() {
        return logStore;
    }
}
