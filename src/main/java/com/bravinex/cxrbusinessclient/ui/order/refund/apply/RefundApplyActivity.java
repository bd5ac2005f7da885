/*
 * Screen for applying for a refund on an order. It reads a GetRefundMoneyRequest from the launch
 * intent and asks the presenter for the refund amount. The user then picks a cause, writes a
 * description and attaches up to three photos. Submitting takes two steps: tapping commit uploads
 * the local photo paths, and the uploadPhotos view callback collects the returned URLs and only
 * then calls submitRefund, which checks the cause and description and sends the request.
 * photoPaths, photoUrls, refundCauses and returnCause are shared by the click handlers, the picker
 * callbacks and these view callbacks. presenter is set by the component injection in initView, so
 * initData relies on initView running first.
 */
package com.bravinex.cxrbusinessclient.ui.order.refund.apply;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.baselib.bean.event.EventBean;
import com.bravinex.baselib.net.YCException;
import com.bravinex.baselib.utils.ToastUtils;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.adapter.PhotoAdapter;
import com.bravinex.cxrbusinessclient.common.bean.UploadPhotoBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.GetRefundMoneyRequest;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundCauseBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.RefundOrderMoneyBean;
import com.bravinex.cxrbusinessclient.ui.order.bean.UploadRefundDataRequest;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.injection.RefundApplyComponentImpl;
import com.bravinex.cxrbusinessclient.ui.order.refund.apply.injection.RefundApplyModule;
import com.bravinex.version_compat.ImagePicker;
import com.bravinex.version_compat.MessageHelper;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 * */
public class RefundApplyActivity extends YCBaseActivity<RefundApplyContract.View2, RefundApplyPresenter> implements RefundApplyContract.View2 {
    /**
     * Key under which start stores the parcelable request and initListener reads it back.
     */
    private static final String EXTRA_REQUEST = "request";
    @BindView(R.id.tv_refund_money_count)
    TextView tv_refund_money_count;
    @BindView(R.id.rl_refund_cause)
    RelativeLayout rl_refund_cause;
    @BindView(R.id.edit_refund_instruction)
    EditText edit_refund_instruction;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_refundcause)
    TextView tv_refundcause;
    @BindView(R.id.recy_image)
    RecyclerView recy_image;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_all)
    RelativeLayout ll_all;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private PopupWindow popupWindow;
    private ImagePicker photoPicker;
    private GetRefundMoneyRequest refundRequest;
    /**
     * Absolute local paths of the picked photos, in pick order. They are uploaded on commit, and
     * the add button caps them at three.
     */
    private final List<String> photoPaths = new ArrayList<>();
    /**
     * Remote URLs from the latest photo upload, rebuilt in uploadPhotos just before submitRefund
     * reads them.
     */
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Numeric value of the chosen cause, parsed from RefundCauseBean.getValue; it stays 0 until
     * the picker sets it.
     */
    private int returnCause;
    /**
     * Replaced by showRefundCauses; while it is empty the cause picker does not open.
     */
    private List<RefundCauseBean> refundCauses = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_refund;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only for an Application context, because starting an activity
     * from a non-activity context needs a new task.
     */
    public static void start(Context context, GetRefundMoneyRequest request) {
        Intent intent = new Intent(context, RefundApplyActivity.class);
        intent.putExtra(EXTRA_REQUEST, request);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Builds the refund component from the app-wide AppComponent and injects this activity,
        // which supplies presenter.
        RefundApplyComponentImpl.builder().appComponent(YCAppContext.getInstance2().getAppComponent())
                .refundApplyModule(new RefundApplyModule()).build().inject(this);
    }

    @Override
    protected void initListener() {
        tv_back.setText("申请售后");
        recy_image.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        // initData passes this request to loadRefundMoney, and submitRefund reads its order id and
        // items.
        refundRequest = getIntent().getParcelableExtra(EXTRA_REQUEST);
    }

    @Override
    protected void initData() {
        // The amount comes back later through showRefundMoney.
        presenter.loadRefundMoney(refundRequest);
        presenter.setImmersive();

        // Each picked or captured file adds its path and rebuilds the photo list; a null file is
        // ignored.
        photoPicker = new ImagePicker(this, new ImagePicker.PickCallback() {
            @Override
            public void onPicked(int requestCode, File file) {
                if (file == null) {
                    return;
                }
                photoPaths.add(file.getAbsolutePath());
                // Despite its name, this call only sets a new PhotoAdapter over photoPaths, so the
                // new photo shows up.
                setupImmersionBar();
            }
        });
        photoPicker.setMessageHandler(new ImagePicker.MessageHandler() {
            @Override
            public boolean handle(Context context, String message) {
                // Only the camera-permission message gets the settings dialog. Any other message
                // is shown as plain text and the handler returns false.
                if (!"请手动开启相机权限".equals(message)) {
                    MessageHelper.showMessage(context.getApplicationContext(), message);
                    return false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(RefundApplyActivity.this);
                builder.setTitle("帮助");
                builder.setMessage("当前应用缺少必要权限");
                builder.setNegativeButton("退出", null);
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's permission settings page through XXPermissions.
                        XXPermissions.gotoPermissionSettings(RefundApplyActivity.this);
                    }
                });
                builder.show();
                return true;
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_refund_cause, R.id.iv_add, R.id.tv_commit})
    public void onViewClicked(View view) {
        // Closes the soft keyboard before any of the four clicks is handled, so it is gone before
        // a picker or popup opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        switch (view.getId()) {
            // Commit needs at least one photo. With photos, they are uploaded first and
            // submitRefund runs later from the uploadPhotos callback. With none, only a toast is
            // shown and nothing is checked or sent.
            case R.id.tv_commit:
                //提交
                if (photoPaths.size() > 0) {
                    presenter.setAttached(true);
                    presenter.uploadPhotos(photoPaths);
                } else {
                    ToastUtils.showShort("请提供申请退款图片");
                }
                break;
            case R.id.rl_refund_cause:
                showRefundCausePicker();
                break;
            case R.id.iv_add:
                // Three is the cap: with 0 to 2 photos the chooser opens, and at 3 only a toast
                // appears.
                if (photoPaths.size() < 3) {
                    showPhotoDialog(view);
                } else {
                    ToastUtils.showShort("需要上传的图片已达上限");
                }
                break;
            case R.id.ll_back:
                //返回
                finish();
                break;
        }
    }

    /**
     * Sets a new PhotoAdapter on every call rather than updating the old one, so the list matches
     * the current photoPaths.
     */
    private void setupImmersionBar() {
        PhotoAdapter adapter = new PhotoAdapter(photoPaths);
        recy_image.setAdapter(adapter);
    }

    /**
     * Runs only from the photo-upload result. It stops with a toast if the cause text or the
     * description is empty, then builds the request from the launch request, the uploaded URLs,
     * the cause and the description.
     */
    private void submitRefund() {
        if (TextUtils.isEmpty(tv_refundcause.getText().toString())) {
            ToastUtils.showShort("请选择退款类型");
            return;
        }
        if (TextUtils.isEmpty(edit_refund_instruction.getText().toString())) {
            ToastUtils.showShort("请填写退款说明");
            return;
        }

        // The item list mirrors refundRequest's items one to one: two items in give two Items out,
        // with the same skuIds and counts.
        List<UploadRefundDataRequest.Items> request = new ArrayList<>();
        for (int i = 0; i < refundRequest.getItems().size(); i++) {
            UploadRefundDataRequest.Items items = new UploadRefundDataRequest.Items();
            items.setSkuId(refundRequest.getItems().get(i).getSkuId());
            items.setNum(refundRequest.getItems().get(i).getNum());
            request.add(items);
        }
        UploadRefundDataRequest uploadRefund = new UploadRefundDataRequest();
        uploadRefund.setOrderId(refundRequest.getOrderId());
        uploadRefund.setItems(request);
        uploadRefund.setPhotos(photoUrls);
        // The cause goes out as a string; a chosen value of 2 is sent as "2".
        uploadRefund.setReturnCause(returnCause + "");
        uploadRefund.setDescription(edit_refund_instruction.getText().toString());
        presenter.setAttached(true);
        presenter.submitRefund(uploadRefund);
    }

    @Override
    public void showRefundMoney(RefundOrderMoneyBean data) {
        tv_refund_money_count.setText(data.getTotalPrice());
    }

    @Override
    public void uploadPhotos(List<UploadPhotoBean> photoResults) {
        // Cleared first, so a second commit never sends URLs from an earlier upload along with the
        // new ones. Two uploaded photos give exactly two URLs.
        photoUrls.clear();
        for (int i = 0; i < photoResults.size(); i++) {
            photoUrls.add(photoResults.get(i).getImgUrl());
        }
        // The submission is chained from here, so the refund is sent only after the photo upload
        // has returned.
        submitRefund();
    }

    @Override
    public void showRefundCauses(List<RefundCauseBean> refundCause) {
        // Keeps the given list itself; showRefundCausePicker reads labels and values from it by
        // index.
        this.refundCauses = refundCause;
    }

    @Override
    public void onRefundSubmitted(boolean success) {
        // On success, posts an EventBean with code 524583 on the default EventBus. The activity
        // finishes whether the submit succeeded or not.
        if (success) {
            ToastUtils.showShort("申请退款成功");
            EventBus.getDefault().post(new EventBean(524583));
        } else {
            ToastUtils.showShort("申请退款失败");
        }
        finish();
    }

    @Override
    public void showError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onStatusCode(int status) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void handleError(YCException e) {
        ToastUtils.showShort(e.getMsg());
    }

    /**
     * Builds labels in the same order as refundCauses, so the picker index options1 maps straight
     * back to a cause. For example, picking the second label reads refundCauses.get(1).getValue().
     */
    private void showRefundCausePicker() {
        final List<String> labels = new ArrayList<>();
        for (int i = 0; i < refundCauses.size(); i++) {
            labels.add(refundCauses.get(i).getLabel());
        }
        // With no causes loaded yet, no picker is shown and the tap does nothing.
        if (labels.isEmpty()) return;
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(RefundApplyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String cause = labels.get(options1);
                tv_refundcause.setText(cause);
                // getValue must hold an integer string; Integer.parseInt throws
                // NumberFormatException for anything else.
                returnCause = Integer.parseInt(refundCauses.get(options1).getValue());
            }
        }).setSelectOptions(0).setOutSideCancelable(false).build();
        // Single-level picker, so only options1 matters; setSelectOptions(0) preselects the first
        // cause.
        pvOptions.setPicker(labels);
        pvOptions.setTitleText("退款原因");
        pvOptions.show();
    }

    /**
     * Shows a full-width popup at the bottom with album, camera and cancel choices, and dims the
     * window while it is open.
     */
    private void showPhotoDialog(View view) {
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.get_photo_dialog, null);
        TextView tv_photo_album = (TextView) contentView.findViewById(R.id.tv_photo_album);
        TextView tv_take_photo = (TextView) contentView.findViewById(R.id.tv_take_photo);
        RelativeLayout ll_dismiss = (RelativeLayout) contentView.findViewById(R.id.ll_dismiss);
        //取消
        ll_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button resets alpha to 1 before dismissing. The dismiss listener resets it
                // as well, which covers outside taps and the back key.
                setWindowAlpha(1f);
                popupWindow.dismiss();
            }
        });
        //相册
        tv_photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册选择图片
                photoPicker.pickImage();
                // The picker is launched before the popup is dismissed; its result comes back
                // through the PickCallback set in initData.
                setWindowAlpha(1f);
                popupWindow.dismiss();
            }
        });
        //拍照
        tv_take_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //拍照
                photoPicker.takePhotoWithoutCrop();
                setWindowAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // The fade animation runs on the content view each time the popup opens.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
        contentView.startAnimation(anim);
        //获取窗口大小
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The width is the screen width in pixels; a height of -1 is MATCH_PARENT.
        popupWindow = new PopupWindow(contentView, screenWidth, -1);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //点击外部popueWindow消失
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        // A background drawable, together with setOutsideTouchable, lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // Dims the activity to 120/255 ≈ 0.47 opacity while the popup is showing.
        setWindowAlpha(120f / 255f);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Anchored to the root layout ll_all at bottom centre, with no offset.
        popupWindow.showAtLocation(ll_all, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Changes the alpha of the whole activity window, which fades everything behind the popup.
     */
    private void setWindowAlpha(float v) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = v;
        getWindow().setAttributes(lp);
    }
}
