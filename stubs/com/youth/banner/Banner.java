// Stands in for Banner 1.4 (com.youth.banner, not served by Maven Central): an image carousel over a ViewPager that shows each image through the given ImageLoader, turns pages by itself and marks the current one with dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /** Banner styles and indicator gravities, as the library numbers them. */
    private static final int NOT_INDICATOR = 0;
    private static final int LEFT = 5;
    private static final int RIGHT = 7;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int bannerStyle = 1;
    private int indicatorGravity = 6;
    private int delayTime = 2000;
    private boolean autoPlay = true;

    /**
     * Nothing here pauses the page turns while the user touches the banner, as the library does
     * from its dispatchTouchEvent.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Past the last page this scrolls back to the first, unlike the library, which
                // keeps looping forward through padded edge pages.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                markDot(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** Shows the images set so far from the first page, then turns pages if auto play is on. */
    public Banner start() {
        stopAutoPlay();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView view = imageLoader.createImageView(getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), images.get(position), view);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) {
                            bannerListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        if (autoPlay) {
            handler.postDelayed(turnPage, delayTime);
        }
        return this;
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turnPage);
    }

    private void buildDots() {
        indicator.removeAllViews();
        // Every style other than NOT_INDICATOR gets dots here, while the library's number and
        // title styles show a page count or titles instead.
        indicator.setVisibility(bannerStyle == NOT_INDICATOR || images.size() < 2 ? GONE : VISIBLE);
        int gravity = indicatorGravity == LEFT ? Gravity.LEFT
                : indicatorGravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | gravity;
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            indicator.addView(dot, lp);
        }
        markDot(pager.getCurrentItem());
        indicator.requestLayout();
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88888888);
            indicator.getChildAt(i).setBackground(dot);
        }
    }
}
