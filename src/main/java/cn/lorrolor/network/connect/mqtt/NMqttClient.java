package cn.lorrolor.network.connect.mqtt;

import android.text.TextUtils;

import cn.lorrolor.network.message.NIMMessage;
import cn.lorrolor.network.utils.GlobalTimer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.b.b;
import org.eclipse.paho.client.mqttv3.b_2;
import org.eclipse.paho.client.mqttv3.c_2;
import org.eclipse.paho.client.mqttv3.f;
import org.eclipse.paho.client.mqttv3.h;
import org.eclipse.paho.client.mqttv3.i;
import org.eclipse.paho.client.mqttv3.m;
import org.eclipse.paho.client.mqttv3.p;
import org.eclipse.paho.client.mqttv3.r;

/**
 * 封装的mqtt-client
 * */
class NMqttClient implements m {
    private i client;
    private NMqttListener nMqttListener;
    private String clientId;
    private p conOpt;
    private String tcpUrl;
    private String ca;
    private String siteid;

    //断线重连 5s
    private int waitTime = 5000;

    //步进 1.2倍
    private float step = 1.2f;

    //最大间隔 30s
    private int max_interval = 30000;

    private boolean isReconnecting;
    private int reConnectTimes;
    private long lastConnectTime;
    private MqttRun mqttRun;
    private boolean isMqttConnected;
    private boolean isMqttConnecting;
    private static Map<String , MqttRun> mqttRunMap = new HashMap<>();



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

    synchronized void initMqttClient(){
        if(isMqttConnected){
            return;
        }
        try {
            if(TextUtils.isEmpty(tcpUrl) || TextUtils.isEmpty(clientId)){
                return;
            }
            com.lorrolor.nttools.a.i.a("").d("" + tcpUrl + "" + clientId);

            conOpt = new p();
            conOpt.d(4);
            conOpt.a("");
            conOpt.a("".toCharArray());
            conOpt.a(true);
            conOpt.c(10);
            conOpt.b(false);
            conOpt.a(45);
            if(!TextUtils.isEmpty(ca)){
                conOpt.a(CAManager.checkCA(ca));
            }

            String tmpDir = System.getProperty("") ;

            if(!TextUtils.isEmpty(tmpDir)){
                b dataStore = new b(tmpDir);
                client = new i(tcpUrl, clientId, dataStore);

                client.a(this);

                b_2 disOpts = new b_2();
                disOpts.a(true);
                disOpts.a(5000);
                client.a(disOpts);
                mqttConnect();
            }else{
                com.lorrolor.nttools.a.i.a("").d("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void connectionLost(Throwable cause) {
        isMqttConnected = false;
        com.lorrolor.nttools.a.i.a("").d("");
        reConnect();
    }


    @Override
    public void deliveryComplete(f token) {
        com.lorrolor.nttools.a.i.a("").d("");
    }


    @Override
    public void messageArrived(String topic, r message) {
        nMqttListener.messageArrived(topic , message);
        com.lorrolor.nttools.a.i.a("").d("");

    }


    //连接完成回调
    @Override
    public void connectComplete(boolean reconnect, String serverUri) {
        com.lorrolor.nttools.a.i.a("").d("");
        isMqttConnected = true;
        nMqttListener.mqttConnectSuccessed();
    }


    void mqttConnect(){
        if(isMqttConnecting){
            return;
        }
        isMqttConnecting = true;
        c_2 mqttConnectCallBack = new c_2() {

            @Override
            public void onSuccess(h token) {
                isMqttConnecting = false;
                com.lorrolor.nttools.a.i.a("").d("");
            }


            @Override
            public void onFailure(h token, Throwable exception) {
                com.lorrolor.nttools.a.i.a("").d("");
                isMqttConnecting = false;
                nMqttListener.mqttConnectFailed(exception);
            }
        };

        try {
            if(client.d()){
                isMqttConnected = true;
                nMqttListener.mqttConnectSuccessed();
            }else{
                client.a(conOpt, null, mqttConnectCallBack);
            }
        } catch (Exception e) {
            //mqtt连接状态改变
            mqttConnectException(false);
            e.printStackTrace();
        }
    }


    void publish(final String topicName, int qos, byte[] payload , final NIMMessage msg) {
        com.lorrolor.nttools.a.i.a("").d("" ,topicName);
        com.lorrolor.nttools.a.i.a("").d("");

        r message = new r(payload);
        // 消息质量
        message.b(qos);
        // 是否保留服务器的消息
        message.a(false);

        c_2 mqttPublishCallBack = new c_2() {

            @Override
            public void onSuccess(h token) {
                com.lorrolor.nttools.a.i.a("").d("");
                nMqttListener.onSendMsgSuccessed(topicName , msg);
            }


            @Override
            public void onFailure(h token, Throwable exception) {
                com.lorrolor.nttools.a.i.a("").d("");
                nMqttListener.onSendMsgFailed(topicName  ,msg);
            }
        };
        try {
            client.a(topicName, message, null, mqttPublishCallBack);
        } catch (MqttException e) {
            com.lorrolor.nttools.a.i.a("").d("" + e.getMessage());
            //mqtt连接状态改变
            mqttConnectException(false);
        }
    }


    void subscribe(final String[] topics) {
        com.lorrolor.nttools.a.i.a("").d("");
        try {
            c_2 mqttSubscribeCallBack = new c_2() {

                @Override
                public void onSuccess(h token) {
                    com.lorrolor.nttools.a.i.a("").d("");
                    com.lorrolor.nttools.a.i.a("").d("" , Arrays.asList(topics).toString());
                    nMqttListener.mqttSubscribeSuccessed();

                }


                @Override
                public void onFailure(h token, Throwable exception) {
                    com.lorrolor.nttools.a.i.a("").d("");
                    nMqttListener.mqttSubscribeFailed(exception);
                }
            };
            try {
                client.a(topics,new int[]{1 ,1} , "", mqttSubscribeCallBack);
            } catch (Exception e) {
                nMqttListener.clearSoure();
                mqttConnectException(false);
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void disconnect() {
        com.lorrolor.nttools.a.i.a("").d("");
        c_2 mqttDisConnectCallBack = new c_2() {
            @Override
            public void onSuccess(h token) {
                com.lorrolor.nttools.a.i.a("").d("");
                nMqttListener.mqttDisConnectSuccessed();
            }


            @Override
            public void onFailure(h token, Throwable exception) {
                com.lorrolor.nttools.a.i.a("").d("");
                nMqttListener.mqttDisConnectFailed();
            }
        };
        try {
            if(client == null){
                return;
            }
            client.b("", mqttDisConnectCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void unsubscribe(final String[] topics) {
        com.lorrolor.nttools.a.i.a("").d("");
        c_2 mqttUnsubscribeCallBack = new c_2() {

            @Override
            public void onSuccess(h token) {
                com.lorrolor.nttools.a.i.a("").d("");
                nMqttListener.mqttUnsubscribeSuccessed();
            }

            @Override
            public void onFailure(h token, Throwable exception) {
                com.lorrolor.nttools.a.i.a("").d("");
                nMqttListener.mqttUnsubscribeFailed();
            }
        };
        try {
            client.a(topics, "", mqttUnsubscribeCallBack);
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


    private void reConnect(){
        if(isReconnecting){
            return;
        }
        mqttRun = mqttRunMap.get("");
        if(mqttRun == null){
            mqttRun = new MqttRun();
            mqttRunMap.put("" , mqttRun);
        }
        com.lorrolor.nttools.a.i.a("").d("");
        isReconnecting = true;
        if(reConnectTimes>100000){
            reConnectTimes = 0;
        }
        //交给定时器执行mqtt重连任务
        GlobalTimer.addRunable(mqttRun , 1000);
    }

    public class MqttRun implements Runnable{
        @Override
        public void run() {

            long currentTime = System.currentTimeMillis();
            if(lastConnectTime == 0){
                lastConnectTime = currentTime;
            }
            if((currentTime - lastConnectTime) > waitTime){
                //重练成功,退出重练
                if(isMqttConnected){
                    com.lorrolor.nttools.a.i.a("").d("");
                    isReconnecting = false;
                    GlobalTimer.removeRunable(this);
                    return;
                }
                //当重练次数除以13余3的时候刷新clientid
                if(reConnectTimes%13 == 3){
                    clientId += reConnectTimes;
                }
                com.lorrolor.nttools.a.i.a("").d("" + reConnectTimes + "" + clientId + ""  + waitTime);

                initMqttClient();
                reConnectTimes++;
                lastConnectTime = currentTime;

                if(waitTime < max_interval){
                    waitTime = (int)(waitTime * step);
                }
            }
        }
    }


    public void stopRe() {
        if(mqttRun != null){
            GlobalTimer.removeRunable(mqttRun);
        }
    }

    public boolean getMqttStatus() {
        return isMqttConnected;
    }

}
