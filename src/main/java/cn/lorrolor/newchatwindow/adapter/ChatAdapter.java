/*
 * Turns a list of NMsg chat messages into ListView rows, one view class and holder class per row
 * kind. getUIType reads a message's msgType, superMsgType, subMsgType, position, msgID and a few
 * flags and maps them to one of the int constants below, and getItemViewType reports that same
 * number so ListView only hands a recycled view back to the branch that built it. getView then
 * either builds a new view and holder, storing the holder in the view's tag, or pulls the holder
 * back out of the recycled view's tag, and finally passes the message to the holder. Hypertext
 * rows skip recycling and are kept in a map keyed by msgID. setData replaces the whole list, while
 * addData appends one message and keeps a single trailing "msgPredict" placeholder row in check;
 * one MsgTools instance is shared by every holder.
 */
package cn.lorrolor.newchatwindow.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.lorrolor.newchatwindow.adapter.itemholder.CenterHyperMediaHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.CustomGoodsMsgHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftFileHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftGifHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftHyperMediaHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftImageHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftPicTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftPreviewHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftVideoHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.LeftVoiceHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.NSystemMsgHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.OriginalHypeHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightCustomHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightFileHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightGifHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightHyperMediaHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightImageHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightTextHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightVideoHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.RightVoiceHolder;
import cn.lorrolor.newchatwindow.adapter.itemholder.UnknownHolder;
import cn.lorrolor.newchatwindow.adapter.itemview.CenterHyperMediaView;
import cn.lorrolor.newchatwindow.adapter.itemview.CustomGoodsMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftFileView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftGifView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftHyperMediaView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftImageView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPicTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftPreviewView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftVideoView;
import cn.lorrolor.newchatwindow.adapter.itemview.LeftVoiceView;
import cn.lorrolor.newchatwindow.adapter.itemview.NSystemMsgView;
import cn.lorrolor.newchatwindow.adapter.itemview.OriginalCenterView;
import cn.lorrolor.newchatwindow.adapter.itemview.OriginalLeftView;
import cn.lorrolor.newchatwindow.adapter.itemview.OriginalRightView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightCustomView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightFileView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightGifView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightHyperMediaView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightImageView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightTextView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVideoView;
import cn.lorrolor.newchatwindow.adapter.itemview.RightVoiceView;
import cn.lorrolor.newchatwindow.adapter.itemview.UnknownView;
import cn.lorrolor.newchatwindow.view.NListView;
import cn.lorrolor.utils.entity.NMsg;

import com.lorrolor.xnchatui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK消息适配器
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * Row-kind codes returned by getUIType and used as ListView view types. -1 is the same value
     * as AdapterView.ITEM_VIEW_TYPE_IGNORE, which ListView treats as a type whose rows are not
     * recycled. The other codes run from 0 to 24 with 6 and 7 left out, and getViewTypeCount must
     * stay above the largest of them.
     */
    private static final int UNKNOWN = -1; //未知消息类型
    private static final int LEFT_TEXT = 0; //左边文本消息
    private static final int RIGHT_TEXT = 1; //右边文本消息
    private static final int LEFT_PICTURE = 2; //左边图片消息
    private static final int RIGHT_PICTURE = 3; //右边图片消息
    private static final int LEFT_VOICE = 4; //左边语音消息
    private static final int RIGHT_VOICE = 5; //右边语音消息
    private static final int SYSTEM = 8; //系统消息消息  NSystemMsg
    private static final int LEFT_VIDEO = 9; //左边视频消息
    private static final int RIGHT_VIDEO = 10; //右边视频消息
    private static final int LEFT_GIF = 11; //左边GIF
    private static final int RIGHT_GIF = 12; //右边GIF
    private static final int LEFT_FILE = 13; //左边 文件消息
    private static final int RIGHT_FILE = 14; //右边 文件消息
    private static final int CENTER_HYPETEXT = 15; //居中 超文本消息
    private static final int LEFT_HYPETEXT = 16; //左边超文本消息
    private static final int LEFT_MSG_PREDICT = 17;    // 消息预测
    private static final int PIC_TEXT = 18;    //	图文消息
    private static final int CUSTOMMSG_RIGTH = 19;    //	自定义消息
    private static final int CUSTOMMSG_GOODS = 20;    //	 商品消息
    private static final int RIGHT_HYPETEXT = 21; //右边超文本消息
    private static final int ORIGINAL_HYPETEXT_LEFT = 22;  //原生HTML 左边消息
    private static final int ORIGINAL_HYPETEXT_CENTER = 23;  //原生HTML 居中消息
    private static final int ORIGINAL_HYPETEXT_RIGHT = 24;  //原生HTML 右边消息


    /**
     * Hypertext rows are cached here by msgID instead of going through ListView recycling. Each
     * adapter instance keeps its own map, and nothing in this class ever removes an
     * entry.
     */
    private final Map<String, View> msgId2ConvertView = new HashMap<>();

    /**
     * Built once in the constructor and handed to every holder this adapter creates, so holders
     * share whatever state it keeps, such as voice playback (see stopVoice) and the message list
     * it gets through refreshData.
     */
    private final MsgTools msgTools;

    /**
     * Always the adapter's own list: setData copies the caller's elements into it and does not
     * keep the caller's list, and addData/removeData change it in place.
     */
    private List<NMsg> dataList = new ArrayList<>();
    /**
     * Passed only to the text and picture-text holders; it stays null until setNListView is
     * called, so those holders get null for rows drawn before that.
     */
    private NListView listView;
    private Context context;
    private Activity acitivty;


    /**
     * The context must be an Activity, because the cast on the next-but-one line throws
     * ClassCastException for any other Context, for example an application context.
     */
    public ChatAdapter(Context context) {
        this.context = context;
        this.acitivty = (Activity) context;
        msgTools = new MsgTools(context);
    }

    /**
     * Call this before the list first draws, since the text and picture-text rows capture whatever
     * value this field holds at bind time.
     */
    public void setNListView(NListView listView) {
        this.listView = listView;
    }

    /**
     * Clears and refills the adapter's own list, then tells ListView to redraw and gives the same
     * list to MsgTools; a null argument throws from addAll after the old rows have already been
     * cleared.
     */
    public void setData(List<NMsg> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
        msgTools.refreshData(dataList);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids are not stable: removing or inserting a row shifts the
        // id of every row after it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the same getUIType that getView switches on; keeping both on one function
        // ensures a recycled convertView always carries the tag written by the branch now reading
        // it.
        return getUIType(dataList.get(position));
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than every non-negative value getUIType can return (the highest is 24,
        // ORIGINAL_HYPETEXT_RIGHT); adding a new constant above 25 requires raising this count.
        return 26;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Most branches follow one pattern: if convertView is null, build the item view and its
        // holder and store the holder under a layout resource id tag; otherwise read the holder
        // back from that tag. Because ListView only passes a convertView made for the same view
        // type, the cast in each else-branch matches. The holder's setData then rebinds the row to
        // this position's message.
        NMsg msg = dataList.get(position);
        View view = convertView;
        switch (getUIType(msg)) {
            case LEFT_TEXT: // 左 文本
                LeftTextHolder leftTextHolder;
                if (convertView == null) {
                    leftTextHolder = new LeftTextHolder(new LeftTextView(context), msgTools);
                    view = leftTextHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_text_left, leftTextHolder);
                } else {
                    leftTextHolder = (LeftTextHolder) view.getTag(R.layout.nt_chatting_item_msg_text_left);
                }

                // Text rows also receive the ListView, unlike most other kinds, which get only the
                // position and the message.
                leftTextHolder.setData(listView, position, msg);
                break;
            case RIGHT_TEXT:    // 右 文本
                RightTextHolder rightTextHolder;
                if (convertView == null) {
                    rightTextHolder = new RightTextHolder(new RightTextView(context), msgTools);
                    view = rightTextHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_text_right, rightTextHolder);
                } else {
                    rightTextHolder = (RightTextHolder) view.getTag(R.layout.nt_chatting_item_msg_text_right);
                }

                rightTextHolder.setData(listView, position, msg);
                break;
            case LEFT_MSG_PREDICT: //左 消息预测
                LeftPreviewHolder leftPreiview;
                if (convertView == null) {
                    leftPreiview = new LeftPreviewHolder(new LeftPreviewView(context),
                            msgTools);
                    view = leftPreiview.get();
                    view.setTag(R.layout.nt_chatting_item_msg_preview, leftPreiview);
                } else {
                    leftPreiview = (LeftPreviewHolder) view.getTag(R.layout.nt_chatting_item_msg_preview);
                }
                // The preview holder is bound with no message or position at all, so every predict
                // row is drawn the same way whatever its NMsg holds.
                leftPreiview.setData();
                break;
            case LEFT_PICTURE:    // 左 图片
                LeftImageHolder leftImageHolder;
                if (convertView == null) {
                    leftImageHolder = new LeftImageHolder(new LeftImageView(context), msgTools);
                    view = leftImageHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_image_left, leftImageHolder);
                } else {
                    leftImageHolder = (LeftImageHolder) view.getTag(R.layout.nt_chatting_item_msg_image_left);
                }

                leftImageHolder.setData(position, msg);
                break;
            case RIGHT_PICTURE:    // 右 图片
                RightImageHolder rightImageHolder;
                if (convertView == null) {
                    rightImageHolder = new RightImageHolder(new RightImageView(context), msgTools);
                    view = rightImageHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_image_right, rightImageHolder);
                } else {
                    rightImageHolder = (RightImageHolder) view.getTag(R.layout.nt_chatting_item_msg_image_right);
                }

                rightImageHolder.setData(position, msg);
                break;
            case LEFT_VOICE: // 左 语音
                LeftVoiceHolder leftVoiceHolder;
                if (convertView == null) {
                    leftVoiceHolder = new LeftVoiceHolder(new LeftVoiceView(context), msgTools);
                    view = leftVoiceHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_voice_left, leftVoiceHolder);
                } else {
                    leftVoiceHolder = (LeftVoiceHolder) view.getTag(R.layout.nt_chatting_item_msg_voice_left);
                }

                leftVoiceHolder.setData(position, msg);
                break;
            case RIGHT_VOICE:    // 右 语音
                RightVoiceHolder rightVocieHolder;
                if (convertView == null) {
                    rightVocieHolder = new RightVoiceHolder(new RightVoiceView(context), msgTools);
                    view = rightVocieHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_voice_right, rightVocieHolder);
                } else {
                    rightVocieHolder = (RightVoiceHolder) view.getTag(R.layout.nt_chatting_item_msg_voice_right);
                }

                rightVocieHolder.setData(position, msg);
                break;
            case SYSTEM:    // 系统消息
                NSystemMsgHolder nSystemMsgHolder;
                if (convertView == null) {
                    nSystemMsgHolder = new NSystemMsgHolder(new NSystemMsgView(context), msgTools);
                    view = nSystemMsgHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_system, nSystemMsgHolder);
                } else {
                    nSystemMsgHolder = (NSystemMsgHolder) view.getTag(R.layout.nt_chatting_item_msg_system);
                }

                nSystemMsgHolder.setData(position, msg);
                break;
            case LEFT_VIDEO: //左 视频
                LeftVideoHolder leftVideoHolder;
                if (convertView == null) {
                    leftVideoHolder = new LeftVideoHolder(new LeftVideoView(context), msgTools);
                    view = leftVideoHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_video_left, leftVideoHolder);
                } else {
                    leftVideoHolder = (LeftVideoHolder) view.getTag(R.layout.nt_chatting_item_msg_video_left);
                }

                leftVideoHolder.setData(position, msg);
                break;
            case RIGHT_VIDEO: //　右　视频
                RightVideoHolder rightVideoHolder;
                if (convertView == null) {
                    rightVideoHolder = new RightVideoHolder(new RightVideoView(context), msgTools);
                    view = rightVideoHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_video_right, rightVideoHolder);
                } else {
                    rightVideoHolder = (RightVideoHolder) view.getTag(R.layout.nt_chatting_item_msg_video_right);
                }

                rightVideoHolder.setData(position, msg);
                break;
            case LEFT_GIF: // 左 GIF
                LeftGifHolder leftGifHolder;
                if (convertView == null) {
                    leftGifHolder = new LeftGifHolder(new LeftGifView(context), msgTools);
                    view = leftGifHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_gif_left, leftGifHolder);
                } else {
                    leftGifHolder = (LeftGifHolder) view.getTag(R.layout.nt_chatting_item_msg_gif_left);
                }

                leftGifHolder.setData(position, msg);
                break;
            case RIGHT_GIF: // 右 GIF
                RightGifHolder rightGifHolder;
                if (convertView == null) {
                    rightGifHolder = new RightGifHolder(new RightGifView(context), msgTools);
                    view = rightGifHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_gif_right, rightGifHolder);
                } else {
                    rightGifHolder = (RightGifHolder) view.getTag(R.layout.nt_chatting_item_msg_gif_right);
                }

                rightGifHolder.setData(position, msg);
                break;
            case LEFT_FILE: // 左 文件消息
                LeftFileHolder leftFileHolder;
                if (convertView == null) {
                    leftFileHolder = new LeftFileHolder(new LeftFileView(context), msgTools);
                    view = leftFileHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_left_file, leftFileHolder);
                } else {
                    leftFileHolder = (LeftFileHolder) view.getTag(R.layout.nt_chatting_item_msg_left_file);
                }
                leftFileHolder.setData(position, msg);
                break;

            case RIGHT_FILE: // 右 文件消息
                RightFileHolder rightFileHolder;
                if (convertView == null) {
                    rightFileHolder = new RightFileHolder(new RightFileView(context), msgTools);
                    view = rightFileHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_right_file, rightFileHolder);
                } else {
                    rightFileHolder = (RightFileHolder) view.getTag(R.layout.nt_chatting_item_msg_right_file);
                }
                rightFileHolder.setData(position, msg);
                break;
            case UNKNOWN: // 未知消息类型
                UnknownHolder unknownHolder;
                if (convertView == null) {
                    unknownHolder = new UnknownHolder(new UnknownView(context), msgTools);
                    view = unknownHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_unknown, unknownHolder);
                } else {
                    unknownHolder = (UnknownHolder) view.getTag(R.layout.nt_chatting_item_msg_unknown);
                }

                unknownHolder.setData(position, msg);
                break;
            // Hypertext rows ignore convertView. A view is looked up by msgID and, if found,
            // returned as is, without calling setData again, so later changes to that message's
            // fields are not shown. Because the key is msgID, two messages with the same id (a
            // null id included, since HashMap accepts null) share one view object. The map only
            // grows.
            case LEFT_HYPETEXT:
                //左 超文本
                view = msgId2ConvertView.get(msg.msgID);
                if (view == null) {
                    LeftHyperMediaHolder leftHyperMediaHolder = new LeftHyperMediaHolder(new
                            LeftHyperMediaView(context), msgTools);
                    view = leftHyperMediaHolder.get();
                    leftHyperMediaHolder.setData(msg);

                    msgId2ConvertView.put(msg.msgID, view);
                }
                break;
            // Same msgID cache as the left hypertext row, but built with the centered view class;
            // center rows are those with a position field other than 0.
            case CENTER_HYPETEXT: // 居中 超文本
                view = msgId2ConvertView.get(msg.msgID);
                if (view == null) {
                    CenterHyperMediaHolder centerHyperMediaHolder = new CenterHyperMediaHolder(new
                            CenterHyperMediaView(context), msgTools);
                    view = centerHyperMediaHolder.get();
                    centerHyperMediaHolder.setData(msg);

                    msgId2ConvertView.put(msg.msgID, view);
                }

                break;
            // Same msgID cache again, for right-side hypertext rows with position 0 and
            // superMsgType 1.
            case RIGHT_HYPETEXT: // 右 超文本
                view = msgId2ConvertView.get(msg.msgID);
                if (view == null) {
                    RightHyperMediaHolder rightHyperMediaHolder = new RightHyperMediaHolder(new
                            RightHyperMediaView(context), msgTools);
                    view = rightHyperMediaHolder.get();
                    rightHyperMediaHolder.setData(msg);

                    msgId2ConvertView.put(msg.msgID, view);
                }
                break;
            // Picture-text rows come from msgType 11 messages whose superMsgType is neither 0 nor
            // 1 and whose isPicText flag is set; like text rows, they also get the ListView.
            case PIC_TEXT:    //	 图文消息
                LeftPicTextHolder leftPicTextHolder;
                if (convertView == null) {
                    leftPicTextHolder = new LeftPicTextHolder(new LeftPicTextView
                            (context), msgTools);
                    view = leftPicTextHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_pic_text_left, leftPicTextHolder);
                } else {
                    leftPicTextHolder = (LeftPicTextHolder)
                            view.getTag(R.layout.nt_chatting_item_msg_pic_text_left);
                }

                leftPicTextHolder.setData(listView, position, msg);
                break;
            // Reached for msgType 11 with superMsgType 1 and subMsgType 101, 102 or 103.
            case CUSTOMMSG_RIGTH:    //	 自定义消息
                RightCustomHolder rightCustomHolder;
                if (convertView == null) {
                    rightCustomHolder = new RightCustomHolder(new RightCustomView
                            (context), msgTools);
                    view = rightCustomHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_custom_right, rightCustomHolder);
                } else {
                    rightCustomHolder = (RightCustomHolder) view.getTag(R.layout
                            .nt_chatting_item_msg_custom_right);
                }

                rightCustomHolder.setData(position, msg);
                break;
            // Reached only when msgType is 11, superMsgType is 0 and msgID is exactly "goodsinfo".
            case CUSTOMMSG_GOODS:    //	 商品消息
                CustomGoodsMsgHolder customGoodsMsgHolder;
                if (convertView == null) {
                    customGoodsMsgHolder = new CustomGoodsMsgHolder(new CustomGoodsMsgView
                            (context), msgTools);
                    view = customGoodsMsgHolder.get();
                    view.setTag(R.layout.nt_chatting_item_msg_customgoods, customGoodsMsgHolder);
                } else {
                    customGoodsMsgHolder = (CustomGoodsMsgHolder) view.getTag(R.layout.nt_chatting_item_msg_customgoods);
                }

                customGoodsMsgHolder.setData(position, msg);
                break;
            // The three original-HTML kinds share the OriginalHypeHolder class but each builds its
            // own view class. They store the holder with the untagged setTag, which still works
            // because recycling stays within one view type, so a center row never receives a left
            // or right view. These holders are bound with the message only.
            case ORIGINAL_HYPETEXT_CENTER: //自动应答原生HTML 居中消息
                OriginalHypeHolder originaCenterlHolder;
                if (convertView == null) {
                    originaCenterlHolder = new OriginalHypeHolder(new OriginalCenterView
                            (context), msgTools);
                    view = originaCenterlHolder.get();
                    view.setTag(originaCenterlHolder);
                } else {
                    originaCenterlHolder = (OriginalHypeHolder) view.getTag();
                }
                originaCenterlHolder.setData(msg);
                break;
            case ORIGINAL_HYPETEXT_RIGHT: //自动应答原生HTML 右边消息
                OriginalHypeHolder originRightHolder;
                if (convertView == null) {
                    originRightHolder = new OriginalHypeHolder(new OriginalRightView
                            (context), msgTools);
                    view = originRightHolder.get();
                    view.setTag(originRightHolder);
                } else {
                    originRightHolder = (OriginalHypeHolder) view.getTag();
                }
                originRightHolder.setData(msg);
                break;
            case ORIGINAL_HYPETEXT_LEFT: //自动应答原生HTML 左边消息
                OriginalHypeHolder originLeftHolder;
                if (convertView == null) {
                    originLeftHolder = new OriginalHypeHolder(new OriginalLeftView
                            (context), msgTools);
                    view = originLeftHolder.get();
                    view.setTag(originLeftHolder);
                } else {
                    originLeftHolder = (OriginalHypeHolder) view.getTag();
                }
                originLeftHolder.setData(msg);
                break;
        }

        // Every code getUIType can return has a case above, so view is always set: either to the
        // recycled convertView, a new view, or a cached hypertext view.
        return view;
    }


    /**
     * Decides the row kind from the message fields alone. Worked examples: msgType 12 with
     * superMsgType 1 gives RIGHT_PICTURE, and with any other superMsgType it gives LEFT_PICTURE;
     * msgType 17 with superMsgType 3 matches neither branch, breaks out and ends as UNKNOWN. Any
     * msgType not listed also returns UNKNOWN. Here position is the message's own field, not the
     * row index.
     */
    private int getUIType(NMsg bean) {
        int msgType = bean.msgType;
        int superMsgType = bean.superMsgType;
        int position = bean.position;
        int subMsgType = bean.subMsgType;
        switch (msgType) {
            // File messages: superMsgType 1 puts them on the right and 2 on the left; any other
            // value falls through to UNKNOWN.
            case 17:
                if (superMsgType == 1) {
                    return RIGHT_FILE;
                } else if (superMsgType == 2) {
                    return LEFT_FILE;
                }
                break;
            // The predict placeholder is identified by msgType alone, regardless of its other
            // fields.
            case 10086:
                return LEFT_MSG_PREDICT;
            // Text-type messages branch on superMsgType: 1 means right side (custom rows for
            // subMsgType 101 to 103, plain text otherwise), 0 means a centered system or goods
            // row, and any other value means left side. Example: superMsgType 1 with subMsgType
            // 102 gives CUSTOMMSG_RIGTH.
            case 11:
                // 历史消息提示按系统消息显示
                if (bean.msgID.equals("historytip")) {
                    return SYSTEM;
                }
                if (superMsgType == 1) {
                    switch (subMsgType) {
                        case 101:
                        case 102:
                        case 103:
                            return CUSTOMMSG_RIGTH;
                        default:
                            return RIGHT_TEXT;
                    }
                } else if (superMsgType == 0) {
                    // The constant is on the left here, so a null msgID simply counts as a system
                    // message.
                    if ("goodsinfo".equals(bean.msgID)) {
                        return CUSTOMMSG_GOODS;
                    } else {
                        return SYSTEM;
                    }
                } else {
                    return bean.isPicText ? PIC_TEXT : LEFT_TEXT;
                }
            case 12:
                return superMsgType == 1 ? RIGHT_PICTURE : LEFT_PICTURE;
            case 13:
                return superMsgType == 1 ? RIGHT_VOICE : LEFT_VOICE;
            case 14:
                return superMsgType == 1 ? RIGHT_VIDEO : LEFT_VIDEO;
            // Hypertext messages: with template_auto 1 they use the original-HTML rows, otherwise
            // the cached hypertext rows. In both cases a position field of 0 means a side row
            // chosen by superMsgType, and any other value means centered.
            case 15:
                if (bean.template_auto == 1)// 自动应答
                {
                    if (position == 0) {
                        return superMsgType == 1 ? ORIGINAL_HYPETEXT_RIGHT :
                                ORIGINAL_HYPETEXT_LEFT;
                    } else {
                        return ORIGINAL_HYPETEXT_CENTER;
                    }
                } else {
                    // Nested ternary: position 0 with superMsgType 1 gives RIGHT_HYPETEXT,
                    // position 0 with any other superMsgType gives LEFT_HYPETEXT, and any non-zero
                    // position gives CENTER_HYPETEXT. Example: position 0 and superMsgType 2 gives
                    // LEFT_HYPETEXT.
                    return position == 0 ? superMsgType == 1 ? RIGHT_HYPETEXT :
                            LEFT_HYPETEXT : CENTER_HYPETEXT;
                }
        }
        return UNKNOWN;
    }

    /**
     * Finds a row by msgID by building a probe NMsg that has only msgID set and asking indexOf, so
     * a match depends on how NMsg.equals compares messages. It returns -1 when nothing matches,
     * but returns 0 for an empty or null id or if anything throws, which cannot be told apart from
     * a match on the first row.
     */
    public int getItemPosition(String msgPredict) {
        if (TextUtils.isEmpty(msgPredict)) {
            return 0;
        }

        try {
            NMsg msg = new NMsg();
            msg.msgID = msgPredict;
            int position = dataList.indexOf(msg);
            return position;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * 添加消息
     */
    public void addData(NMsg bean) {
        // dataList is assigned at its declaration and never set to null in this class, so this
        // return only guards against a null list.
        if (dataList == null) {
            return;
        }

        //过滤消息预测
        if (getCount() > 0 && dataList.get(getCount() - 1).msgID.equals("msgPredict") &&
                bean.msgID.equals("msgPredict")) {
            return;
        }

        //收消息时过滤消息预测
        if (getCount() > 0 && dataList.get(getCount() - 1).msgID.equals("msgPredict") &&
                !bean.msgID.equals("msgPredict")) {
            removeData(getCount() - 1);
        }
        dataList.add(bean);
        // When a placeholder was removed, ListView is notified twice for one add: once from
        // removeData and once here. Unlike setData, neither path calls msgTools.refreshData.
        upData(getCount() - 1);
    }

    /**
     * Uses List.remove(int), so index must be between 0 and size minus 1, otherwise
     * IndexOutOfBoundsException is thrown before any refresh.
     */
    public void removeData(int index) {
        dataList.remove(index);
        upData(index);
    }

    /**
     * The position argument is not read; every call redraws the whole list through
     * notifyDataSetChanged.
     */
    private void upData(int position) {
        notifyDataSetChanged();
    }

    /**
     * Delegates to the MsgTools instance shared by all holders, so it affects voice playback
     * started from any voice row this adapter built.
     */
    public void stopVoice() {
        msgTools.stopVoice();
    }

}
