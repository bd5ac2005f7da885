/*
 * Shows the notice text in a scrollable view. The two bracketed agreement titles at the end of the
 * text become tappable links, and each opens OtherH5Activity with a different type extra. Back
 * press and outside taps are blocked, so the user must press agree or disagree. Either button
 * calls the optional PrivacyListener and then dismisses.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.ui.h5.OtherH5Activity;

public class PrivacyAgreementDialog extends Dialog {

    private TextView contentView;
    private TextView agreeView;
    private TextView disagreeView;
    private TextView titleView;
    String message;
    private PrivacyListener listener;
    private Context context;
    /**
     * The link offsets below count back from the end of this text. Its last 23 characters must
     * stay as two 11-character bracketed titles joined by one character; editing the tail shifts
     * the links.
     */
    String privacyText = "亲，感谢您使用鲜品汇平台服务！\n\n我们依据相关法律法规的要求，更新了《鲜品汇平台服务协议》和《鲜品汇隐私保护协议》，特向您说明如下：\n\n1、为向您提供交易相关基本功能，我们会收集使用必要的信息；\n2、为保障您的账号于使用安全，您需要授权我们读取本机识别码，您有权拒绝或取消授权，取消后不会影响您使用我们提供的其他服务；\n3、为在鲜品汇首页向您展示所在位置附近仓的商品内容，您需要授权我们获取您的位置权限，您有权拒绝或取消授权，取消后不会影响您使用我们提供的其他服务；\n4、我们会采取业界先进的安全措施保护您的信息安全；\n5、未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n6、您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。\n\n为了便于您阅读，请您点击下列协议链接，完整阅读全文：\n《鲜品汇平台服务协议》和《鲜品汇隐私保护协议》";

    public PrivacyAgreementDialog(Context context){
        super(context, R.style.sign_dialog);
        this.context = context;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_conceal);

        setCanceledOnTouchOutside(false);
        // Together with the line above, this forces an explicit choice.
        setCancelable(false);

        contentView = (TextView) findViewById(R.id.tv_msg);
        // This is replaced below by LinkMovementMethod, which extends ScrollingMovementMethod.
        // That keeps scrolling working and also makes the links respond.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        SpannableStringBuilder spannableString = new SpannableStringBuilder(privacyText);
        // First link spans from length-23 up to length-12, which is the 11 characters of the first
        // bracketed title, brackets included.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                // The line above makes the tap highlight transparent. This one opens
                // OtherH5Activity with type 1.
                Intent i = new Intent(context, OtherH5Activity.class);
                i.putExtra("type", 1);
                context.startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link style uses a fixed color and no underline, overriding the TextView's
                // default link look.
                ds.setColor(Color.parseColor("#FF3781CA"));
                ds.setUnderlineText(false);
            }
        }, privacyText.length() - 23, privacyText.length() - 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second link spans from length-11 to the end, which is the last bracketed title.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ((TextView) view).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                Intent i = new Intent(context, OtherH5Activity.class);
                // Same target activity, with type 3 instead of 1.
                i.putExtra("type", 3);
                context.startActivity(i);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#FF3781CA"));
                ds.setUnderlineText(false);
            }
        }, privacyText.length() - 11, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan.onClick only fires with this movement method set; without it, taps on the
        // links do nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(spannableString);
        agreeView = (TextView) findViewById(R.id.tv_agree);
        disagreeView = (TextView) findViewById(R.id.tv_unagree);

        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog dismisses either way.
                if (listener != null) {
                    listener.onAgree();
                }
                PrivacyAgreementDialog.this.dismiss();
            }
        });

        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisagree();
                }
                PrivacyAgreementDialog.this.dismiss();
            }
        });
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    /**
     * Agree and disagree each fire once per tap, just before dismissal.
     */
    public interface PrivacyListener {
        void onAgree();
        void onDisagree();
    }
}
