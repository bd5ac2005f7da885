// Stands in for XTabLayout (com.androidkun.xtablayout, not served by Maven Central): a strip of tabs taken from a ViewPager's page titles, kept in step with the pager, with a selection listener.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    private static final int MODE_FIXED = 1;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private int selected = -1;
    private int tabMode;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The layout's attributes go only to HorizontalScrollView, and the indicator colour is
        // fixed here. The library reads its tab styling, such as indicator colour and mode, from
        // those attributes.
        indicatorPaint.setColor(Color.rgb(0x36, 0xB4, 0x4D));
        setWillNotDraw(false);
    }

    /** MODE_FIXED (1) shares the width out among the tabs; any other mode lets the strip scroll. */
    public void setTabMode(int mode) {
        tabMode = mode;
        setFillViewport(mode == MODE_FIXED);
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    /**
     * Makes one tab for each page of the pager's adapter, selects the current page and follows it. As in
     * the library, the pager's own tab listener takes the place of one set before, so the app sets its
     * listener afterwards.
     */
    public void setupWithViewPager(ViewPager pager) {
        listener = null;
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(i);
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            tab.show(title);
            tabs.add(tab);
            strip.addView(tab.view, tabParams());
        }
        select(pager.getCurrentItem());
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private LinearLayout.LayoutParams tabParams() {
        return tabMode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == selected) {
            if (listener != null) {
                listener.onTabReselected(tabs.get(position));
            }
            return;
        }
        int old = selected;
        selected = position;
        if (old >= 0 && old < tabs.size()) {
            tabs.get(old).view.setSelected(false);
            if (listener != null) {
                listener.onTabUnselected(tabs.get(old));
            }
        }
        Tab tab = tabs.get(position);
        tab.view.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        // Only redraws here. The library also scrolls the strip to bring the chosen tab into view
        // and slides the indicator across, so in scrollable mode a selected tab here can stay off
        // screen.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selected >= 0 && selected < tabs.size()) {
            View view = tabs.get(selected).view;
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(view.getLeft(), getHeight() - height, view.getRight(), getHeight(), indicatorPaint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final int position;
        private final FrameLayout view;
        private View customView;

        private Tab(final int position) {
            this.position = position;
            view = new FrameLayout(getContext());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(Tab.this.position);
                }
            });
        }

        public int getPosition() {
            return position;
        }

        public View getCustomView() {
            return customView;
        }

        /** Puts view in place of the tab's title; setting the view it already shows keeps it. */
        public Tab setCustomView(View view) {
            if (view != customView) {
                show(view);
                customView = view;
            }
            return this;
        }

        private void show(View content) {
            view.removeAllViews();
            ViewParent parent = content.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(content);
            }
            view.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
