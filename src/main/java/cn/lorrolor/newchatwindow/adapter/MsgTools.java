package cn.lorrolor.newchatwindow.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.lorrolor.utils.entity.NMsg;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What the chat rows share: the message list (for time stamps), image loading, links and the one
 * voice player of the window.
 */
public class MsgTools {
    // a time stamp shows above a message sent this long after the one before
    private static final long TIME_GAP = 3 * 60 * 1000;

    private final Context context;
    private List<NMsg> dataList = new ArrayList<>();
    private MediaPlayer player;
    private String playingMsgId;

    public MsgTools(Context context) {
        this.context = context;
    }

    public void refreshData(List<NMsg> dataList) {
        this.dataList = dataList;
    }

    /**
     * The time to show above the row, or null when it follows the previous one closely.
     */
    public String showTime(int position) {
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        long time = dataList.get(position).msgTime;
        if (time <= 0 || (position > 0 && time - dataList.get(position - 1).msgTime < TIME_GAP)) {
            return null;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Plays the voice message, or stops it when it is the one playing.
     */
    public void playVoice(NMsg msg) {
        boolean same = msg.msgID != null && msg.msgID.equals(playingMsgId);
        stopVoice();
        if (same || TextUtils.isEmpty(msg.url)) {
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(msg.url);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopVoice();
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp == player) {
                        mp.start();
                    }
                }
            });
            playingMsgId = msg.msgID;
            player.prepareAsync();
        } catch (Exception e) {
            stopVoice();
        }
    }

    public void stopVoice() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingMsgId = null;
    }
}
