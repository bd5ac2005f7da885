package cn.lorrolor.network.message;

/**
 * A chat message as it goes over MQTT: its id and its JSON body.
 */
public class NIMMessage {
    public String msgID;
    public String body;

    public NIMMessage(String msgID, String body) {
        this.msgID = msgID;
        this.body = body;
    }
}
