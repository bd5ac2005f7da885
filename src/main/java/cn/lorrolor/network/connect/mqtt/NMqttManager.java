/*
 * Connects the chat to the broker through NMqttClient, with itself as that client's listener.
 * After each reported successful connection it subscribes the topics passed to the constructor.
 * Incoming payloads are decoded as UTF-8 text and go to the ChatListener, as do send results.
 * connect is expected to run off the UI thread and close to end the link.
 */
package cn.lorrolor.network.connect.mqtt;

import cn.lorrolor.network.message.NIMMessage;

import com.lorrolor.nttools.log.Logger;

import java.nio.charset.Charset;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * The chat's link to the broker: connects an NMqttClient, subscribes the conversation's two topics
 * once connected, sends messages and hands what arrives to the chat.
 */
public class NMqttManager implements NMqttListener {
    /**
     * Used for both sending and receiving, so bodies round-trip as the same text.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Callbacks arrive on whatever thread NMqttClient calls from, so implementers must switch to
     * the UI thread themselves.
     */
    public interface ChatListener {
        void onMessage(String topic, String body);

        void onSent(NIMMessage message, boolean success);
    }

    private final NMqttClient client;
    private final String[] topics;
    private final ChatListener listener;

    /**
     * @param topics the user's own topic and the service group's topic
     */
    public NMqttManager(String tcpUrl, String clientId, String siteId, String[] topics, ChatListener listener) {
        this.topics = topics;
        this.listener = listener;
        // The client id doubles as the MQTT client id; the last argument is passed as null.
        this.client = new NMqttClient(tcpUrl, clientId, this, siteId, null);
    }

    public void connect() {
        client.initMqttClient();
    }

    public boolean isConnected() {
        return client.getMqttStatus();
    }

    public void send(String topic, NIMMessage message) {
        // The message object rides along, so the send callbacks can report which message succeeded
        // or failed.
        client.publish(topic, 1, message.body.getBytes(UTF8), message);
    }

    public void close() {
        // stopRe is called before disconnect.
        client.stopRe();
        client.disconnect();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        listener.onMessage(topic, new String(message.getPayload(), UTF8));
    }

    @Override
    public void mqttConnectSuccessed() {
        // Subscribing here, and not in connect, ensures it happens only once a connection has been
        // reported.
        client.subscribe(topics);
    }

    @Override
    public void mqttConnectFailed(Throwable exception) {
        Logger.tag("mqtt").warn("connect failed", exception);
    }

    @Override
    public void mqttSubscribeSuccessed() {
    }

    @Override
    public void mqttSubscribeFailed(Throwable exception) {
        Logger.tag("mqtt").warn("subscribe failed", exception);
    }

    @Override
    public void mqttDisConnectSuccessed() {
    }

    @Override
    public void mqttDisConnectFailed() {
    }

    @Override
    public void mqttUnsubscribeSuccessed() {
    }

    @Override
    public void mqttUnsubscribeFailed() {
    }

    @Override
    public void updataMqttStatus(boolean isConnect) {
        Logger.tag("mqtt").info("connected", isConnect);
    }

    @Override
    public void clearSoure() {
    }

    @Override
    public void onSendMsgSuccessed(String topic, NIMMessage nimMessage) {
        listener.onSent(nimMessage, true);
    }

    @Override
    public void onSendMsgFailed(String topic, NIMMessage nimMessage) {
        listener.onSent(nimMessage, false);
    }
}
