/*
 * Shows a one-button message dialog whose title and button text can be overridden. The
 * constructors store the texts and onCreate applies them. The title and button text replace the
 * layout's own text only when non-empty, while the message is set in every case. Clicking the
 * button calls the sure listener, if one was set, and then dismisses the dialog.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class SureMessageDialog extends Dialog {
    String title,message,sureText;
    private TextView sureButton,titleView,messageView;

    /**
     * Leaves sureText null, so the button keeps the text from the layout.
     */
    public SureMessageDialog(Context context,String title,String message){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.message = message;
    }
    public SureMessageDialog(Context context,String title,String message,String sureText){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.message = message;
        this.sureText = sureText;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure_message);
        titleView = findViewById(R.id.tv_title);
        // Skipped for a null or empty title, so the layout's default title stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        messageView = findViewById(R.id.tv_msg);
        messageView.setText(message);
        sureButton = findViewById(R.id.tv_sure);
        // As with the title, an empty or null sureText leaves the layout's button text unchanged.
        if (!TextUtils.isEmpty(sureText)){
            sureButton.setText(sureText);
        }
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sureListener!=null){
                    sureListener.onSure();
                }
                dismiss();
            }
        });
    }

    private SureListener sureListener;

    public interface SureListener{
        void onSure();
    }

    /**
     * The listener is read at click time, so it can be set before or after the dialog is shown;
     * passing null leaves the button only dismissing.
     */
    public void setOnSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }
}
