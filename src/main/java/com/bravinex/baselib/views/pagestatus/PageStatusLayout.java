/*
 * A FrameLayout that stacks the content view, an empty-data page (image, text, optional button)
 * and an error text, all MATCH_PARENT, and makes one of them visible through show(). The
 * constructor builds both status pages and ends in the content state. Callers switch with
 * showContent, showEmpty or showError. The empty page has a single listener that is reached either
 * through the whole page or only through the button, depending on configureEmptyAgreeButton. The
 * error listener goes straight onto the error text.
 */
package com.bravinex.baselib.views.pagestatus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面状态层：包住内容 view，在 内容 / 空数据 / 加载失败 三种状态间切换
 */
public class PageStatusLayout extends FrameLayout {
    static final String DEFAULT_EMPTY = "暂无数据";
    static final String DEFAULT_ERROR = "加载失败，点击重试";

    /**
     * The wrapped view is added first, so it sits lowest in the stack, below the two status pages.
     */
    private final View contentView;
    private final LinearLayout emptyView;
    private final ImageView emptyImage;
    private final TextView emptyText;
    private final Button emptyButton;
    private final TextView errorView;
    /**
     * Shared by the page click handler and the button click handler; while it is null, both do
     * nothing.
     */
    private OnClickListener emptyClickListener;
    /**
     * Mirrors the visibility last set by configureEmptyAgreeButton; the page click handler reads
     * it to decide whether the page itself answers taps.
     */
    private boolean emptyButtonShown;

    public PageStatusLayout(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        // The view must have no parent here; BaseLoadingLayout.wrap removes it from its old parent
        // first.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyView.addView(emptyImage);
        emptyText = new TextView(context);
        emptyText.setTextColor(Color.parseColor("#999999"));
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setText(DEFAULT_EMPTY);
        emptyView.addView(emptyText);
        emptyButton = new Button(context);
        // The button starts GONE and emptyButtonShown starts false, so by default the whole empty
        // page is the click target.
        emptyButton.setVisibility(GONE);
        emptyView.addView(emptyButton);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示按钮时只有按钮响应
                if (!emptyButtonShown && emptyClickListener != null) {
                    emptyClickListener.onClick(v);
                }
            }
        });
        // The button consumes its own taps, so with the button shown the listener receives the
        // button as v, while a page tap passes the LinearLayout.
        emptyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyClickListener != null) {
                    emptyClickListener.onClick(v);
                }
            }
        });
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setTextColor(Color.parseColor("#999999"));
        errorView.setText(DEFAULT_ERROR);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Ending in the content state means wrapping a view does not hide it.
        showContent();
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        // Passing null makes showEmpty fall back to DEFAULT_EMPTY.
        showEmpty(null);
    }

    /** message 为空时用默认文字 */
    public void showEmpty(String message) {
        // The text is set on every call, so a custom message does not stick: showEmpty("x")
        // followed by showEmpty() shows DEFAULT_EMPTY again.
        emptyText.setText(TextUtils.isEmpty(message) ? DEFAULT_EMPTY : message);
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyImage.setImageDrawable(drawable);
    }

    /**
     * 空数据页上的按钮（如“去逛逛”）；显示时只有按钮触发空数据点击，否则整页可点
     *
     * @param bold 按钮文字是否加粗
     */
    public void configureEmptyAgreeButton(boolean show, String text, boolean bold) {
        emptyButtonShown = show;
        emptyButton.setVisibility(show ? VISIBLE : GONE);
        // The text is set even when show is false, so a hidden button keeps whatever it was last
        // given.
        emptyButton.setText(text);
        // With a null family, setTypeface applies the bold or normal style to the default
        // typeface.
        emptyButton.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setEmptyClickListener(OnClickListener listener) {
        emptyClickListener = listener;
    }

    public void setErrorClickListener(OnClickListener listener) {
        // Unlike the empty page there is no routing: the error text fills the layout, so a tap
        // anywhere on the error page reaches this listener.
        errorView.setOnClickListener(listener);
    }

    /**
     * Each of the three children is VISIBLE only if it is the target and GONE otherwise, so one
     * page shows when target is one of them, and any other view hides all three.
     */
    private void show(View target) {
        contentView.setVisibility(target == contentView ? VISIBLE : GONE);
        emptyView.setVisibility(target == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(target == errorView ? VISIBLE : GONE);
    }
}
