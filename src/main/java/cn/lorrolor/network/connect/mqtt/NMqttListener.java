/*
 * Receives every result that NMqttClient produces, covering incoming messages, connect, subscribe,
 * unsubscribe, disconnect and send outcomes, and connection-state changes. Most of these calls
 * come from Paho callback threads rather than from the thread that started the action.
 */
package cn.lorrolor.network.connect.mqtt;

import cn.lorrolor.network.message.NIMMessage;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * nMqtt客户端执行状态回调接口
 */

interface NMqttListener {

    //消息到达客户端
    void messageArrived(String topic, MqttMessage message);
    //mqtt连接成功
    void mqttConnectSuccessed();
    //mqtt连接失败
    void mqttConnectFailed(Throwable exception);
    //mqtt订阅成功
    void mqttSubscribeSuccessed();
    //mqtt订阅失败
    void mqttSubscribeFailed(Throwable exception);
    //mqtt断开连接成功
    void mqttDisConnectSuccessed();
    //mqtt断开连接失败
    void mqttDisConnectFailed();

    //mqtt取消订阅成功
    void mqttUnsubscribeSuccessed();
    //mqtt取消订阅失败
    void mqttUnsubscribeFailed();

    //提醒上层 mqtt连接状态改变
    void updataMqttStatus(boolean isConnect);

    //清除资源
    void clearSoure();

    //发送消息回调
    void onSendMsgSuccessed(String topic , NIMMessage nimMessage);
    /**
     * Receives the same topic and NIMMessage that were passed to publish.
     */
    void onSendMsgFailed(String topic , NIMMessage nimMessage);
}
