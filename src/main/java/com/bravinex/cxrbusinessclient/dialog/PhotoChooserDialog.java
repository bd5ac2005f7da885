/*
 * Lets the user choose between the album and taking a photo. Each choice calls the matching method
 * on an optional PhotoChooserListener and then dismisses. A tap on the dismiss area closes the
 * dialog without any callback. The constructor's title and message do not reach any view.
 */
package com.bravinex.cxrbusinessclient.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;

public class PhotoChooserDialog extends Dialog {

    private TextView albumView;
    private TextView takePhotoView;
    String title;
    String message;
    private RelativeLayout dismissLayout;
    private PhotoChooserListener listener;

    public PhotoChooserDialog(Context context, String title, String message){
        super(context, R.style.sign_dialog);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_photo_dialog);
        albumView = (TextView) findViewById(R.id.tv_photo_album);
        takePhotoView = (TextView) findViewById(R.id.tv_take_photo);
        // This area is a tap-to-close zone alongside the two choices.
        dismissLayout = (RelativeLayout) findViewById(R.id.ll_dismiss);
        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoChooserDialog.this.dismiss();
            }
        });

        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback runs before dismiss; with no listener set, the tap just closes the
                // dialog.
                if (listener != null) {
                    listener.onAlbum();
                }
                PhotoChooserDialog.this.dismiss();
            }
        });

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as the album button: notify the listener if present, then close.
                if (listener != null) {
                    listener.onTakePhoto();
                }
                PhotoChooserDialog.this.dismiss();
            }
        });
    }

    public void setListener(PhotoChooserListener listener) {
        this.listener = listener;
    }

    /**
     * One method per choice, called once per tap on its button.
     */
    public interface PhotoChooserListener {
        void onAlbum();
        void onTakePhoto();
    }
}
