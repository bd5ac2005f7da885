/*
 * Shows an image loaded from a URL, with a close icon. Glide fetches the image into the back image
 * view and falls back to a default picture if loading fails. Taps on the image and on the close
 * icon go to two separate listeners. Neither tap dismisses the dialog, so closing is left to those
 * listeners.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.cxrbusinessclient.R;

public class DayRecommendDialog extends Dialog {

    private ImageView backImage;
    private ImageView closeImage;
    String title;
    String subtitle;
    //上下文对象
    private Context context;
    //关闭点击事件
    private CloseListener closeListener;
    //图片点击事件
    private BackListener backListener;
    private String imageUrl;

    /**
     * Arguments arrive as title, subtitle, then image URL; of these, only the URL is used in
     * onCreate.
     */
    public DayRecommendDialog(Context context, String title, String subtitle, String imgUrl) {
        super(context, R.style.sign_dialog);
        this.context = context;
        this.subtitle = subtitle;
        this.imageUrl = imgUrl;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_daycommend);
        //初始化数据
        backImage = (ImageView) findViewById(R.id.iv_back);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        // The error drawable replaces the image whenever the load fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_photo_180);

        // Glide.with(context) ties the asynchronous load to the context's lifecycle.
        Glide.with(context).load(imageUrl).apply(options).into(backImage);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check, so setCloseListener must be called before the icon can
                // be tapped.
                closeListener.onClose();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Likewise, setBackListener must be called before the image can be tapped.
                backListener.onBack();
            }
        });
    }

    public void setBackListener(BackListener listener) {
        this.backListener = listener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 图片点击监听
     */
    public interface BackListener {
        void onBack();
    }

    /**
     * 关闭图标点击事件监听
     */
    public interface CloseListener {
        void onClose();
    }
}
