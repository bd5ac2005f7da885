/*
 * Wraps an Eclipse Paho asynchronous MQTT client so that connecting, publishing, subscribing and
 * disconnecting report their outcome through one NMqttListener. initMqttClient builds the options
 * and the client, then calls mqttConnect. The client registers itself as the Paho callback, so
 * connectComplete marks the link up and connectionLost marks it down. After a lost connection, a
 * timer-driven MqttRun calls initMqttClient again after a growing delay. The flags
 * isMqttConnected, isMqttConnecting and isReconnecting are shared by these paths and by the inner
 * runnable, and they keep attempts from overlapping.
 */
package cn.lorrolor.network.connect.mqtt;

import android.text.TextUtils;

import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.network.utils.GlobalTimer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.lorrolor.nttools.log.Logger;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

/**
 * 封装的mqtt-client
 * */
class NMqttClient implements MqttCallbackExtended {
    private MqttAsyncClient client;
    private NMqttListener nMqttListener;
    private String clientId;
    private MqttConnectOptions conOpt;
    private String tcpUrl;
    private String ca;
    private String siteid;

    //断线重连 5s
    private int waitTime = 5000;

    //步进 1.2倍
    private float step = 1.2f;

    //最大间隔 30s
    private int max_interval = 30000;

    /**
     * isReconnecting is set by reConnect and cleared only when MqttRun sees a live connection or
     * when stopRe runs, so at most one reconnect task is scheduled at a time.
     */
    private boolean isReconnecting;
    private int reConnectTimes;
    /**
     * Holds the time of the last attempt, in milliseconds. The value 0 means "not started", and
     * MqttRun then treats its first run as the starting point.
     */
    private long lastConnectTime;
    private MqttRun mqttRun;
    private boolean isMqttConnected;
    private boolean isMqttConnecting;
    /**
     * Keeps one reusable MqttRun, so repeated losses schedule the same runnable that stopRe and
     * removeRunable later cancel.
     */
    private Map<String , MqttRun> mqttRunMap = new HashMap<>();



    NMqttClient(String tcpUrl , String clientId , NMqttListener nMqttListener , String siteId , String ca){
        this.nMqttListener = nMqttListener;
        this.clientId = clientId;
        this.tcpUrl = tcpUrl;
        this.siteid = siteId;
        this.ca = ca;
    }

    public String getSiteid() {
        return siteid;
    }

    void setNMqttListener(NMqttListener nMqttListener){
        this.nMqttListener = nMqttListener;
    }

    /**
     * Synchronized because both the caller and the reconnect timer enter here, and each entry may
     * close and replace client.
     */
    synchronized void initMqttClient(){
        if(isMqttConnected){
            return;
        }
        try {
            // Without a URL or client id, nothing is built and client keeps its previous value.
            if(TextUtils.isEmpty(tcpUrl) || TextUtils.isEmpty(clientId)){
                return;
            }
            Logger.tag("").debug("" + tcpUrl + "" + clientId);

            conOpt = new MqttConnectOptions();
            // The value 4 selects MQTT 3.1.1 in Paho.
            conOpt.setMqttVersion(4);
            conOpt.setUserName("");
            conOpt.setPassword("".toCharArray());
            // A clean session means the broker keeps no subscriptions across connects, so the
            // caller must subscribe again after each connectComplete.
            conOpt.setCleanSession(true);
            conOpt.setConnectionTimeout(10);
            // Paho's own reconnect is off because connectionLost drives reconnection through
            // MqttRun.
            conOpt.setAutomaticReconnect(false);
            conOpt.setKeepAliveInterval(45);
            if(!TextUtils.isEmpty(ca)){
                conOpt.setSocketFactory(CAManager.checkCA(ca));
            }

            String tmpDir = System.getProperty("") ;

            if(!TextUtils.isEmpty(tmpDir)){
                //关闭上一次的连接, 释放它的线程
                if(client != null){
                    client.close();
                }
                MqttDefaultFilePersistence dataStore = new MqttDefaultFilePersistence(tmpDir);
                client = new MqttAsyncClient(tcpUrl, clientId, dataStore);

                // The callback is set before connect so that connectComplete and messageArrived
                // reach this object for the new client.
                client.setCallback(this);

                DisconnectedBufferOptions disOpts = new DisconnectedBufferOptions();
                disOpts.setBufferEnabled(true);
                // While disconnected, up to 5000 outgoing messages are kept in a buffer instead of
                // failing immediately.
                disOpts.setBufferSize(5000);
                client.setBufferOpts(disOpts);
                mqttConnect();
            }else{
                Logger.tag("").debug("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks the link down and starts the backoff loop. Nothing is reconnected here directly.
     */
    @Override
    public void connectionLost(Throwable cause) {
        isMqttConnected = false;
        Logger.tag("").debug("");
        reConnect();
    }


    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Logger.tag("").debug("");
    }


    @Override
    public void messageArrived(String topic, MqttMessage message) {
        nMqttListener.messageArrived(topic , message);
        Logger.tag("").debug("");

    }


    //连接完成回调
    @Override
    public void connectComplete(boolean reconnect, String serverUri) {
        // Paho calls this for every successful connect, including the ones started by MqttRun, and
        // MqttRun exits only once it sees this flag.
        Logger.tag("").debug("");
        isMqttConnected = true;
        nMqttListener.mqttConnectSuccessed();
    }


    /**
     * The isMqttConnecting guard drops calls made while a connect is still in flight. The guard is
     * cleared in both async outcomes and on a synchronous exception.
     */
    void mqttConnect(){
        if(isMqttConnecting){
            return;
        }
        isMqttConnecting = true;
        IMqttActionListener mqttConnectCallBack = new IMqttActionListener() {

            @Override
            public void onSuccess(IMqttToken token) {
                // Success only clears the in-flight flag. The connected state and the listener
                // notification come from connectComplete.
                isMqttConnecting = false;
                Logger.tag("").debug("");
            }


            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                Logger.tag("").debug("");
                isMqttConnecting = false;
                nMqttListener.mqttConnectFailed(exception);
            }
        };

        try {
            // If the client is already connected, success is reported straight away without a
            // network round trip.
            if(client.isConnected()){
                isMqttConnected = true;
                nMqttListener.mqttConnectSuccessed();
            }else{
                // If client was never created, the resulting exception lands in the catch below
                // and is reported as status false.
                client.connect(conOpt, null, mqttConnectCallBack);
            }
        } catch (Exception e) {
            isMqttConnecting = false;
            //mqtt连接状态改变
            mqttConnectException(false);
            e.printStackTrace();
        }
    }


    /**
     * The same msg object is handed back in onSendMsgSuccessed or onSendMsgFailed, so the caller
     * can match each result to its send.
     */
    void publish(final String topicName, int qos, byte[] payload , final NIMMessage msg) {
        Logger.tag("").debug("" ,topicName);
        Logger.tag("").debug("");

        MqttMessage message = new MqttMessage(payload);
        // 消息质量
        message.setQos(qos);
        // 是否保留服务器的消息
        message.setRetained(false);

        IMqttActionListener mqttPublishCallBack = new IMqttActionListener() {

            @Override
            public void onSuccess(IMqttToken token) {
                Logger.tag("").debug("");
                nMqttListener.onSendMsgSuccessed(topicName , msg);
            }


            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                Logger.tag("").debug("");
                nMqttListener.onSendMsgFailed(topicName  ,msg);
            }
        };
        try {
            // A synchronous failure is reported only as a status change. onSendMsgFailed fires
            // only for asynchronous failures.
            client.publish(topicName, message, null, mqttPublishCallBack);
        } catch (MqttException e) {
            Logger.tag("").debug("" + e.getMessage());
            //mqtt连接状态改变
            mqttConnectException(false);
        }
    }


    void subscribe(final String[] topics) {
        Logger.tag("").debug("");
        try {
            IMqttActionListener mqttSubscribeCallBack = new IMqttActionListener() {

                @Override
                public void onSuccess(IMqttToken token) {
                    Logger.tag("").debug("");
                    Logger.tag("").debug("" , Arrays.asList(topics).toString());
                    nMqttListener.mqttSubscribeSuccessed();

                }


                @Override
                public void onFailure(IMqttToken token, Throwable exception) {
                    Logger.tag("").debug("");
                    nMqttListener.mqttSubscribeFailed(exception);
                }
            };
            try {
                int[] qos = new int[topics.length];
                // Every topic is subscribed at QoS 1. For example, three topics give {1, 1, 1}.
                Arrays.fill(qos, 1);
                client.subscribe(topics, qos, "", mqttSubscribeCallBack);
            } catch (Exception e) {
                // When the subscribe call itself throws, the listener is told to clear its
                // resources and the connection is reported down.
                nMqttListener.clearSoure();
                mqttConnectException(false);
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void disconnect() {
        Logger.tag("").debug("");
        IMqttActionListener mqttDisConnectCallBack = new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                Logger.tag("").debug("");
                nMqttListener.mqttDisConnectSuccessed();
            }


            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                Logger.tag("").debug("");
                nMqttListener.mqttDisConnectFailed();
            }
        };
        try {
            // With no client, the method returns without invoking either listener callback.
            if(client == null){
                return;
            }
            client.disconnect("", mqttDisConnectCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void unsubscribe(final String[] topics) {
        Logger.tag("").debug("");
        IMqttActionListener mqttUnsubscribeCallBack = new IMqttActionListener() {

            @Override
            public void onSuccess(IMqttToken token) {
                Logger.tag("").debug("");
                nMqttListener.mqttUnsubscribeSuccessed();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                Logger.tag("").debug("");
                nMqttListener.mqttUnsubscribeFailed();
            }
        };
        // A synchronous exception here is only printed, and neither unsubscribe callback fires.
        try {
            client.unsubscribe(topics, "", mqttUnsubscribeCallBack);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    /**
     * 连接中断,改变mqtt连接状态
     */
    private void mqttConnectException(boolean isConnect) {
        if(nMqttListener != null){
            nMqttListener.updataMqttStatus(isConnect);
        }
    }


    /**
     * Does not attempt a connection itself. It only schedules MqttRun with GlobalTimer, and
     * MqttRun decides when to retry.
     */
    private void reConnect(){
        if(isReconnecting){
            return;
        }
        mqttRun = mqttRunMap.get("");
        if(mqttRun == null){
            mqttRun = new MqttRun();
            mqttRunMap.put("" , mqttRun);
        }
        Logger.tag("").debug("");
        isReconnecting = true;
        // Resetting the counter keeps reConnectTimes small, so the modulo check and the increment
        // in MqttRun stay well away from int overflow.
        if(reConnectTimes>100000){
            reConnectTimes = 0;
        }
        //交给定时器执行mqtt重连任务
        GlobalTimer.addRunable(mqttRun , 1000);
    }

    public class MqttRun implements Runnable{
        @Override
        public void run() {

            // Nothing happens until more than waitTime ms have passed since lastConnectTime, so
            // this method depends on being invoked repeatedly by the timer.
            long currentTime = System.currentTimeMillis();
            if(lastConnectTime == 0){
                lastConnectTime = currentTime;
            }
            if((currentTime - lastConnectTime) > waitTime){
                //重练成功,退出重练
                if(isMqttConnected){
                    Logger.tag("").debug("");
                    isReconnecting = false;
                    GlobalTimer.removeRunable(this);
                    return;
                }
                //当重练次数除以13余3的时候刷新clientid
                if(reConnectTimes%13 == 3){
                    clientId += reConnectTimes;
                }
                Logger.tag("").debug("" + reConnectTimes + "" + clientId + ""  + waitTime);

                initMqttClient();
                // The counter is incremented only after initMqttClient has been called, so the
                // first attempt runs with count 0.
                reConnectTimes++;
                lastConnectTime = currentTime;

                // The wait grows by 1.2 each time and is truncated to an int: 5000, 6000, 7200,
                // 8640, ... 25795, then 30954. After that it stays above max_interval and no
                // longer grows.
                if(waitTime < max_interval){
                    waitTime = (int)(waitTime * step);
                }
            }
        }
    }


    /**
     * Cancels the pending task and allows a later connectionLost to start again. waitTime and
     * reConnectTimes are not reset, so the backoff resumes from where it stopped.
     */
    public void stopRe() {
        if(mqttRun != null){
            GlobalTimer.removeRunable(mqttRun);
        }
        isReconnecting = false;
    }

    public boolean getMqttStatus() {
        return isMqttConnected;
    }

}
