/*
 * Shows a goods detail screen as a RecyclerView with exactly two rows. Row 0 is a header with a
 * square image banner, name, price, labels, SKU chooser, seckill countdown, inspection link and
 * invite banner. Row 1 holds the detail photos and detail text. setData stores the
 * GoodDetail3Bean, copies its photo URLs and rebinds both rows. selectedSkuIndex decides which SKU
 * supplies the price, labels and countdown; it comes from the constructor, from setData, or from
 * the SKU chooser, whose callback tells the host and then rebinds. The adapter owns a single
 * countdown timer, which it replaces on each header bind and which the host can stop through
 * cancelCountDown.
 */
package com.bravinex.cxrbusinessclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bravinex.baselib.utils.MyLoader;
import com.bravinex.baselib.utils.SharedPrefsUtil;
import com.bravinex.baselib.utils.DateUtils;
import com.bravinex.baselib.utils.SimpleCountDownTimer;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.bean.response.GoodsDetailBuyList;
import com.bravinex.cxrbusinessclient.bean.response.V3.GoodDetail3Bean;
import com.bravinex.cxrbusinessclient.bean.response.V3.NewHomeBannerBean;
import com.bravinex.cxrbusinessclient.common.adapter.LabelAdapter;
import com.bravinex.cxrbusinessclient.ui.bindPhoneNumber.BindPhoneLoginActivity;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;
import com.bravinex.cxrbusinessclient.ui.login.LoginActivity;
import com.bravinex.cxrbusinessclient.utils.LinkRouter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Map;

/**
 *  商品详情适配器
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter {
    /**
     * Host callbacks for the service row and share button. The click handlers call them with no
     * null check, so the host must register them before those views can be clicked.
     */
    private OnServiceClickListener serviceClickListener;
    private OnShareClickListener shareClickListener;
    /**
     * Photo URLs for the header banner. setData always sets this, and initBanner only runs when
     * goodDetail is set, so the banner never gets a null list from this field.
     */
    private ArrayList<String> photoUrls;
    /**
     * View types. getItemViewType returns TYPE_ONE for position 0 and TYPE_TWO for every other
     * position.
     */
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;

    //计时器
    private SimpleCountDownTimer countDownTimer;
    private Context context;
    private GoodsDetailBuyList buyList;
    /**
     * Index into goodDetail.getSkuList(). When row 0 binds with data, the list must be non-empty
     * and the index must be in range, because the price code reads that element directly.
     */
    private int selectedSkuIndex;
    /**
     * Created on the first header bind that has SKUs and reused afterwards; later binds only push
     * new data into it.
     */
    private SelectSkuItemAdapter skuAdapter;
    private OnSkuSelectListener skuSelectListener;
    /**
     * -1 means no invite banner group has been found. Otherwise it is the index of the matching
     * group in the app's home banners, and the invite click handler reads it.
     */
    private int inviteBannerIndex = -1;
    /**
     * Null until setData is called. Header and detail binds check it, so binding before data
     * arrives leaves the text views empty.
     */
    private GoodDetail3Bean goodDetail;

    public GoodsDetailAdapter(Context context, int selectedSkuIndex) {
        this.context = context;
        this.selectedSkuIndex = selectedSkuIndex;
    }

    /**
     * goodDetail and goodDetail.getPhoto() must not be null. The photos are copied one by one into
     * a new list, so the banner works from this adapter's own list.
     */
    public void setData(GoodDetail3Bean goodDetail, int selectedSkuIndex) {
        this.goodDetail = goodDetail;
        this.photoUrls = new ArrayList<>();
        this.selectedSkuIndex = selectedSkuIndex;
        for (int i = 0; i < goodDetail.getPhoto().size(); i++) {
            photoUrls.add(goodDetail.getPhoto().get(i));
        }

        // Both rows rebind, so the banner, price, SKU chooser and countdown all reflect the new
        // bean and index.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_ONE) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            itemView = inflater.inflate(R.layout.item_goodsdetail_oneview, parent, false);
            holder = new OneViewHolder(itemView);
        } else if (viewType == TYPE_TWO) {
            itemView = inflater.inflate(R.layout.item_goodsdetail_twoview, parent, false);
            holder = new TwoViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OneViewHolder) {

            final OneViewHolder oneViewHolder = (OneViewHolder) holder;

            //获取屏幕宽度
            WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // The window width sets the banner size. The height value is read but not used later.
            int width = wm1.getDefaultDisplay().getWidth();//屏幕宽
            int height = wm1.getDefaultDisplay().getHeight();//屏幕高
            RelativeLayout.LayoutParams para;
            para = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Using the width for both sides makes the banner square: on a 1080-pixel-wide display
            // it becomes 1080 by 1080.
            para.width = width;
            para.height = width;
            oneViewHolder.banner.setLayoutParams(para);//把高度撑到和宽度一样
            if (goodDetail != null) {
                // A null service text is shown as an empty string rather than passed to setText.
                oneViewHolder.tv_service_text.setText(goodDetail.getProvideService() == null ? "" : goodDetail.getProvideService());
                //初始化轮播图片
                initBanner(oneViewHolder.banner);

                oneViewHolder.tv_goods_name.setText(goodDetail.getSpuName());

                // TextUtils.isEmpty covers both null and "", and either one hides the whole label
                // row.
                if (TextUtils.isEmpty(goodDetail.getSpuDescription())) {
                    oneViewHolder.ll_goods_label.setVisibility(View.GONE);
                } else {
                    oneViewHolder.ll_goods_label.setVisibility(View.VISIBLE);
                    oneViewHolder.tv_goods_label.setText(goodDetail.getSpuDescription());
                }

                // The price shows only when the bean allows prices and the selected SKU's sale
                // price is non-empty. Otherwise the system's hide-price tip takes its place, in
                // grey at 16sp, and the reference price is hidden.
                if (goodDetail.isIfShowPrice() && goodDetail.getSkuList().get(selectedSkuIndex).getSalePriceYuan() != null &&
                        !TextUtils.isEmpty(goodDetail.getSkuList().get(selectedSkuIndex).getSalePriceYuan())) {
                    oneViewHolder.tv_goods_price.setText("¥" + goodDetail.getSkuList().get(selectedSkuIndex).getSalePriceYuan());
                    oneViewHolder.tv_goods_price.getPaint().setFakeBoldText(true);
                    // A seckill SKU also shows its reference price, struck through. For example,
                    // sale "99" and reference "129" display as ¥99 next to a crossed-out ¥129.
                    if (goodDetail.getSkuList().get(selectedSkuIndex).isIfSeckill()) {
                        oneViewHolder.tv_goods_suggestprice.setVisibility(View.VISIBLE);
                        if (goodDetail.getSkuList().get(selectedSkuIndex).getReferencePriceYuan() != null) {
                            oneViewHolder.tv_goods_suggestprice.setText("¥" + goodDetail.getSkuList().get(selectedSkuIndex).getReferencePriceYuan());
                        }

                        // OR-ing the strike-through flag into the current paint flags keeps any
                        // flags already set.
                        oneViewHolder.tv_goods_suggestprice.getPaint().setFlags(oneViewHolder.tv_goods_suggestprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中横线
                        oneViewHolder.tv_goods_suggestprice.getPaint().setFakeBoldText(false);
                    } else {
                        oneViewHolder.tv_goods_suggestprice.setVisibility(View.GONE);
                    }
                } else {
                    // The price view is recoloured and resized only in this branch; the branch
                    // that shows a price does not set a colour or size.
                    oneViewHolder.tv_goods_price.setText(YCAppContext.getInstance2().getSystemParams().getPriceHideTipsText());
                    oneViewHolder.tv_goods_suggestprice.setVisibility(View.GONE);
                    oneViewHolder.tv_goods_price.setTextColor(context.getResources().getColor(R.color.color_999));
                    oneViewHolder.tv_goods_price.setTextSize(16);
                }

                oneViewHolder.tv_goods_sendtime.setText(goodDetail.getEstimatePickTime());


                //设置商品标签
                if (goodDetail.getSkuList().get(selectedSkuIndex).getLabels() != null &&
                        goodDetail.getSkuList().get(selectedSkuIndex).getLabels().size() > 0) {
                    // Labels scroll horizontally, and a new LabelAdapter is built on each bind.
                    // When the SKU has no labels, recy_label keeps whatever adapter it already
                    // had.
                    oneViewHolder.recy_label.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    LabelAdapter adapter = new LabelAdapter(context, goodDetail.getSkuList().get(selectedSkuIndex).getLabels());
                    oneViewHolder.recy_label.setAdapter(adapter);
                }


                //设置购买列表
                if (buyList != null) {
                    // Only the first record supplies the buyer count and the photo-path check, so
                    // getRecords() must be non-empty. The whole buyList is handed to the photo
                    // adapter.
                    oneViewHolder.tv_buy_count.setText(buyList.getRecords().get(0).getBuyerCount());

                    // Five columns with vertical scrolling turned off, so the grid grows inside
                    // the outer list instead of scrolling itself. For example, 12 photos fill
                    // three rows.
                    GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 5) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    if (buyList.getRecords().get(0).getPhotoPath() != null) {

                        oneViewHolder.recy_buy_photos.setLayoutManager(linearLayoutManager);

                        GoodsDetailBuyPhotoAdapter adapter = new GoodsDetailBuyPhotoAdapter(context, buyList);
                        oneViewHolder.recy_buy_photos.setAdapter(adapter);
                    }
                }

                //设置限时抢购的时间
                if (goodDetail.getSkuList().get(selectedSkuIndex).isIfSeckill()) {
                    // The countdown shows only when the SKU is a seckill item, is saleable, and
                    // its end time is still in the future. Every other case hides fr_rush_time.
                    if (goodDetail.getSkuList().get(selectedSkuIndex).isSaleable()) {
                        // milliCount is the end time minus the current time in milliseconds; zero
                        // or a negative value means the sale has already ended.
                        long milliCount = DateUtils.timeDifferenceMillis(DateUtils.currentDateTime(), goodDetail.getSkuList().get(selectedSkuIndex).getSeckillEndTime());
                        if (milliCount > 0) {
                            oneViewHolder.fr_rush_time.setVisibility(View.VISIBLE);
                            // The end time is parsed with the pattern yyyy-MM-dd HH:mm:ss to count
                            // the remaining whole days.
                            oneViewHolder.tv_end_day.setText("距结束仅剩" + DateUtils.daysBetweenWithPattern(DateUtils.currentDateTime(), goodDetail.getSkuList().get(selectedSkuIndex).getSeckillEndTime(), "yyyy-MM-dd HH:mm:ss") + "天");
                            // Each rebind stops the previous timer before creating a new one.
                            // Without this, an SKU switch would leave an older timer still writing
                            // to the same hour, minute and second views.
                            cancelCountDown();
                            // The remaining time is computed again here rather than reusing
                            // milliCount.
                            countDownTimer = new SimpleCountDownTimer(oneViewHolder.tv_hour, oneViewHolder.tv_min, oneViewHolder.tv_sec, DateUtils.timeDifferenceMillis(DateUtils.currentDateTime(), goodDetail.getSkuList().get(selectedSkuIndex).getSeckillEndTime()), 1000, 3);
                            countDownTimer.start();
                        } else {
                            oneViewHolder.fr_rush_time.setVisibility(View.GONE);
                        }

                    } else {
                        oneViewHolder.fr_rush_time.setVisibility(View.GONE);
                    }
                } else {
                    oneViewHolder.fr_rush_time.setVisibility(View.GONE);

                }

                // The lambdas capture the position from this bind and pass it to the host
                // listeners.
                oneViewHolder.rl_service_dialog.setOnClickListener(v -> {
                    serviceClickListener.onServiceClick(v, position);
                });
                oneViewHolder.ll_share.setOnClickListener(v -> {
                    shareClickListener.onShareClick(v, position);
                });


            }

            // The SKU chooser appears only for a non-empty SKU list. The horizontal layout manager
            // is replaced on every bind.
            if (goodDetail != null && goodDetail.getSkuList() != null && goodDetail.getSkuList().size() > 0) {
                oneViewHolder.recy_price.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // The first bind attaches a new adapter and its selection callback. Later binds
                // only refresh its list and selected index.
                if (skuAdapter == null) {
                    skuAdapter = new SelectSkuItemAdapter(context, goodDetail.getSkuList(), selectedSkuIndex);
                    oneViewHolder.recy_price.setAdapter(skuAdapter);
                    skuAdapter.setOnSkuSelectListener(new SelectSkuItemAdapter.OnSkuSelectListener() {
                        @Override
                        public void onSkuSelected(View view, int position) {
                            selectedSkuIndex = position;
                            skuSelectListener.onSkuSelected(view, selectedSkuIndex);
                            notifyDataSetChanged();
                        }
                    });
                } else
                    skuAdapter.updateData(goodDetail.getSkuList(), selectedSkuIndex);
            }

            // The inspection icon is visible only when the bean reports a quality inspection. Its
            // click opens OtherH5Activity with type 6, a title, and a report URL that ends with
            // the SPU id.
            if (goodDetail != null && goodDetail.getIfHaveQualityInspection()) {
                oneViewHolder.iv_goodsdetail_inspection.setVisibility(View.VISIBLE);
                oneViewHolder.iv_goodsdetail_inspection.setOnClickListener(v -> {
                    Intent intent = new Intent(context, OtherH5Activity.class);
                    intent.putExtra("type", 6);
                    intent.putExtra("title", "检测报告");
                    intent.putExtra("url", "https://mall.example/app_h5_shanghu/index.html#/qualityReport/spuId=" + goodDetail.getSpuId());
                    context.startActivity(intent);
                });
            } else {
                oneViewHolder.iv_goodsdetail_inspection.setVisibility(View.GONE);

            }

            // The invite strip starts hidden and appears for any home banner group with
            // activityType 7 and at least one banner; that group's first banner photo is loaded.
            // The loop does not stop at a match, so the last matching group wins. For example,
            // with types [3, 7, 7], inviteBannerIndex becomes 2 and the third group's photo is the
            // one finally loaded.
            if (YCAppContext.getInstance2().getHomeBanners() != null) {
                oneViewHolder.ll_invite.setVisibility(View.GONE);
                for (int i = 0; i < YCAppContext.getInstance2().getHomeBanners().size(); i++) {
                    //邀请好友的bannner活动
                    if (YCAppContext.getInstance2().getHomeBanners().get(i).getActivityType() == 7
                            && YCAppContext.getInstance2().getHomeBanners().get(i).getBanners().size() > 0) {
                        oneViewHolder.ll_invite.setVisibility(View.VISIBLE);
                        // The memory cache is skipped, and the default home banner image is shown
                        // if loading fails.
                        RequestOptions options = new RequestOptions()
                                .skipMemoryCache(true)
                                .error(R.mipmap.photo_default_home_banner);
                        Glide.with(context).load(YCAppContext.getInstance2().getHomeBanners().get(i).getBanners().get(0).getPhoto())
                                .apply(options)
                                .into(oneViewHolder.iv_invitation);
                        inviteBannerIndex = i;
                    }
                }

                // A click does nothing unless a group was found, that group still has a banner,
                // and its appUrl is non-empty.
                oneViewHolder.ll_invite.setOnClickListener(v -> {
                    if (inviteBannerIndex >= 0) {
                        if (YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().size() > 0) {

                            if (!TextUtils.isEmpty(YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getAppUrl())) {
                                // An appUrl that contains "http" opens in OtherH5Activity with
                                // type 4. Any other appUrl is handed to LinkRouter.
                                if (YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getAppUrl().contains("http")) {

                                    Intent intent = new Intent(context, OtherH5Activity.class);
                                    intent.putExtra("type", 4);
                                    //如果是H5邀请好友类型，跳转邀请好友页面
                                    if (YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getAppUrl().toUpperCase().contains("H5Invite".toUpperCase())) {
                                        // Invite flow. With no token, the user goes to
                                        // LoginActivity. With a token but no header info or
                                        // mobile, the user goes to BindPhoneLoginActivity with the
                                        // stored wxtoken. Otherwise merchantId, token and source=4
                                        // are appended directly after appUrl, with no leading '?'
                                        // or '&'.
                                        if (!TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                                            if (YCAppContext.getInstance2().getHeaderInfo() == null || YCAppContext.getInstance2().getHeaderInfo().getMobile() == null) {
                                                //绑定手机号
                                                Intent intent2 = new Intent();
                                                intent2.setClass(context, BindPhoneLoginActivity.class);
                                                intent2.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                                context.startActivity(intent2);

                                            } else {
                                                intent.putExtra("url", YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getAppUrl() +
                                                        "merchantId=" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId() + "&token=" + YCAppContext.getInstance2().getToken() + "&source=" + 4);
                                                context.startActivity(intent);
                                            }
                                        } else {
                                            Intent intent2 = new Intent();
                                            intent2.setClass(context, LoginActivity.class);
                                            context.startActivity(intent2);
                                        }
                                    } else {
                                        // Holds the current storehouse code as text, for the
                                        // storehouseCodeList parameter below.
                                        String storehouseCodes = "";
                                        storehouseCodes += YCAppContext.getInstance2().getStorehouseCode().getStorehouseCode();
                                        // Generic web banner. A logged-in user with a mobile
                                        // number gets token, bannerId, storehouseCodeList and
                                        // merchantId. A user without a mobile is sent to bind a
                                        // phone. A guest gets empty token, merchantId and level
                                        // values.
                                        if (!TextUtils.isEmpty(YCAppContext.getInstance2().getToken())) {
                                            if (YCAppContext.getInstance2().getHeaderInfo() == null || YCAppContext.getInstance2().getHeaderInfo().getMobile() == null) {
                                                //绑定手机号
                                                Intent intent2 = new Intent();
                                                intent2.setClass(context, BindPhoneLoginActivity.class);
                                                intent2.putExtra("mWxToekn", SharedPrefsUtil.getInstance().getString("wxtoken"));
                                                context.startActivity(intent2);
                                                // Returning here skips the shared startActivity
                                                // below, so only the bind-phone screen opens.
                                                return;
                                            } else {
                                                intent.putExtra("url", YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getAppUrl() +
                                                        "?token=" + YCAppContext.getInstance2().getToken() + "&bannerId=" + YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getBannerId() + "&storehouseCodeList=" + storehouseCodes + "&merchantId=" + YCAppContext.getInstance2().getHeaderInfo().getMerchantId());
                                            }
                                        } else {
                                            intent.putExtra("url", YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getAppUrl() +
                                                    "?token=" + "" + "&bannerId=" + YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0).getBannerId() + "&storehouseCodeList=" + storehouseCodes + "&merchantId=" + "" + "&level=" + "");

                                        }
                                        // One launch serves both the logged-in branch and the
                                        // guest branch.
                                        context.startActivity(intent);
                                    }

                                } else {
                                    // A non-http appUrl is parsed for its query parameters, and
                                    // LinkRouter opens the target, using the banner name.
                                    NewHomeBannerBean.Banners banner1 = YCAppContext.getInstance2().getHomeBanners().get(inviteBannerIndex).getBanners().get(0);
                                    Map<String, String> parse = LinkRouter.parseQueryParams(banner1.getAppUrl());
                                    LinkRouter.openTarget(context, parse, banner1.getBannerName());
                                }
                            }
                        }
                    }
                });
            } else {
                // With no home banner list at all, the invite strip stays hidden.
                oneViewHolder.ll_invite.setVisibility(View.GONE);
            }


        } else if (holder instanceof TwoViewHolder) {
            TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
            // Detail photos show only when the list is non-null. Vertical scrolling is turned off
            // so the list expands fully inside the outer RecyclerView.
            if (goodDetail != null && goodDetail.getDetailPhotoList() != null) {
                twoViewHolder.ll_textphoto.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                twoViewHolder.recy_photo.setLayoutManager(linearLayoutManager);
                ProductPhotosAdapter adapter = new ProductPhotosAdapter(goodDetail.getDetailPhotoList(), context);
                twoViewHolder.recy_photo.setAdapter(adapter);
            }
            // Detail text is set only when it is non-empty; otherwise the TextView keeps what it
            // already showed.
            if (goodDetail != null && !TextUtils.isEmpty(goodDetail.getDetail())) {
                twoViewHolder.tv_details_text.setText(goodDetail.getDetail());
            }
        }


    }

    /**
     * Configures the banner and starts it on every header bind. setImages(photoUrls).start() must
     * come after all the other settings, which is why it is the last call.
     */
    private void initBanner(Banner banner) {

        //设置banner的样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new MyLoader(context, 2));
        //设置间隔时间
        banner.setDelayTime(3000);
        // 是否开启轮播
        banner.isAutoPlay(true);
        // 设置指示器的位置
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.setImages(photoUrls).start();
    }

    /**
     * Stops the current timer and drops the reference, so a second call does nothing.
     * onBindViewHolder calls it before each new timer, and the host can call it when leaving the
     * screen.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The listener is stored only; the header's click lambdas read it at click time.
     */
    public void setOnServiceClickListener(OnServiceClickListener listener) {
        this.serviceClickListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareClickListener = listener;
    }

    /**
     * Receives the new SKU index before this adapter rebinds.
     */
    public void setOnSkuSelectListener(OnSkuSelectListener listener) {
        this.skuSelectListener = listener;
    }

    public interface OnSkuSelectListener {
        void onSkuSelected(View v, int position);
    }


    public interface OnServiceClickListener {
        void onServiceClick(View v, int pos);
    }

    public interface OnShareClickListener {
        void onShareClick(View v, int pos);
    }


    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }


    /**
     * Header row views, filled by ButterKnife.bind in the constructor. The fields are
     * package-private so the binding class in this package can assign them.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_goods_label)
        TextView tv_goods_label;
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;
        @BindView(R.id.tv_goods_suggestprice)
        TextView tv_goods_suggestprice;
        @BindView(R.id.tv_goods_sales)
        TextView tv_goods_sales;
        @BindView(R.id.tv_goods_sendtime)
        TextView tv_goods_sendtime;
        @BindView(R.id.recy_label)
        RecyclerView recy_label;
        @BindView(R.id.tv_buy_count)
        TextView tv_buy_count;
        @BindView(R.id.recy_buy_photos)
        RecyclerView recy_buy_photos;
        @BindView(R.id.tv_hour)
        TextView tv_hour;
        @BindView(R.id.tv_min)
        TextView tv_min;
        @BindView(R.id.tv_sec)
        TextView tv_sec;
        @BindView(R.id.ll_rush_time)
        LinearLayout ll_rush_time;
        @BindView(R.id.ll_share)
        LinearLayout ll_share;
        @BindView(R.id.rl_service_dialog)
        RelativeLayout rl_service_dialog;
        @BindView(R.id.rl_rush_time)
        RelativeLayout rl_rush_time;
        @BindView(R.id.tv_end_day)
        TextView tv_end_day;
        @BindView(R.id.fr_rush_time)
        FrameLayout fr_rush_time;
        @BindView(R.id.ll_send_time)
        LinearLayout ll_send_time;
        @BindView(R.id.ll_invite)
        LinearLayout ll_invite;
        @BindView(R.id.iv_invitation)
        ImageView iv_invitation;
        @BindView(R.id.tv_service_text)
        TextView tv_service_text;
        @BindView(R.id.recy_price)
        RecyclerView recy_price;
        @BindView(R.id.ll_goods_label)
        LinearLayout ll_goods_label;
        @BindView(R.id.iv_goodsdetail_inspection)
        ImageView iv_goodsdetail_inspection;

        public OneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Detail row views: the photo list, its container, and the detail text.
     */
    class TwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_photo)
        RecyclerView recy_photo;
        @BindView(R.id.ll_textphoto)
        LinearLayout ll_textphoto;
        @BindView(R.id.tv_details_text)
        TextView tv_details_text;

        public TwoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds one RecyclerView, bound in the constructor like the other holders.
     */
    class ThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_commend)
        RecyclerView recy_commend;

        public ThreeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }


}
