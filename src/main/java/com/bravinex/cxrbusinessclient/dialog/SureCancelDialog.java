/*
 * Shows a two-button confirmation dialog with a title and a message. The constructor only stores
 * the texts. The layout is inflated and the views are found in onCreate, which Android runs on the
 * first show, so the view getters return null before that. Each button calls its listener, if one
 * was set, and then dismisses the dialog. Listeners are read at click time, so they can be set
 * before or after showing.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class SureCancelDialog extends Dialog {
    String title,message;
    private TextView okButton,cancelButton,titleView,messageView;
    private boolean alignLeft;

    /**
     * Every instance uses the sign_dialog style; the texts are kept until onCreate applies them.
     */
    public SureCancelDialog(Context context,String title,String message){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.message = message;
    }
    /**
     * Delegates to the three-argument constructor, then records whether the message should be
     * left-aligned.
     */
    public SureCancelDialog(Context context,String title,String message,boolean alignLeft){
        this(context,title,message);
        this.alignLeft = alignLeft;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sureandcancel);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        messageView = findViewById(R.id.tv_msg);
        // Only left alignment is applied here; when the flag is false, the gravity from the layout
        // stays in place.
        if (alignLeft){
            messageView.setGravity(Gravity.LEFT);
        }
        messageView.setText(message);
        okButton = findViewById(R.id.btn_ok);
        cancelButton = findViewById(R.id.btn_cancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okListener!=null){
                    okListener.OnOK();
                }
                // Dismisses even when no listener is set, so every click on OK closes the dialog.
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener!=null){
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * Null until onCreate has run, so call this after show when changing the button's text or
     * style.
     */
    public TextView getOkButton() {
        return okButton;
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public TextView getTitleView() {
        return titleView;
    }

    private OkListener okListener;
    private CancelListener cancelListener;

    public interface OkListener{
        void OnOK();
    }
    public interface CancelListener{
        void onCancel();
    }
    public void setOnOkListener(OkListener okListener){
        this.okListener = okListener;
    }
    /**
     * Overloads Dialog.setOnCancelListener with a different parameter type. This listener fires
     * only from the cancel button, not from a back press or an outside touch. A bare null argument
     * is ambiguous between the two overloads.
     */
    public void setOnCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
    }
}
