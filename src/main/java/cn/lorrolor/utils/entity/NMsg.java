package cn.lorrolor.utils.entity;

/**
 * One chat message as the chat window shows it. msgType: 11 text, 12 picture, 13 voice, 14 video,
 * 15 hypertext, 17 file, 10086 message predict. superMsgType: 0 system, 1 sent by this user
 * (right), 2 from the service (left). Two messages are equal when their msgID is.
 */
public class NMsg {
    public String msgID;
    public int msgType;
    public int superMsgType;
    public int subMsgType;
    public int position;
    public int template_auto;
    public boolean isPicText;
    public long msgTime;
    public String uname;
    // text, hypertext (html), file size or goods price
    public String textmsg;
    // file name, pic-text or goods title
    public String title;
    // picture, gif, video thumbnail or goods image
    public String pictureUrl;
    // voice, video, file or goods page
    public String url;
    public int voiceLength;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NMsg)) {
            return false;
        }
        NMsg other = (NMsg) o;
        return msgID == null ? other.msgID == null : msgID.equals(other.msgID);
    }

    @Override
    public int hashCode() {
        return msgID == null ? 0 : msgID.hashCode();
    }
}
