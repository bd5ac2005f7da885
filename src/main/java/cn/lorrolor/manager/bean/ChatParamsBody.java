package cn.lorrolor.manager.bean;

/**
 * What a conversation is opened with: the service group, and the goods it is about.
 */
public class ChatParamsBody {
    public String templateId;
    public String goodsId;
    public String goodsDetailURL;
}
