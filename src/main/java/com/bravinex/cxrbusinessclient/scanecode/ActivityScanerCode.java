// Stand-in for the camera QR scanner screen (the camera is a device, not rebuilt here): the scanned text is typed in and returned like a decode.
package com.bravinex.cxrbusinessclient.scanecode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.scanecode.common.TimeoutScheduler;

/**
 * Scanner screen started for a result: hands back "result_type" (1 decoded, 2 failed) and
 * "result_string" (the decoded text). Finishes by itself after five idle minutes.
 */
public class ActivityScanerCode extends AppCompatActivity {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private TimeoutScheduler timeoutScheduler;
    private EditText etScanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_scaner_code);
        timeoutScheduler = new TimeoutScheduler(this);
        etScanCode = (EditText) findViewById(R.id.et_scan_code);
        findViewById(R.id.btn_scan_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDecoded(etScanCode.getText().toString().trim());
            }
        });
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (timeoutScheduler != null) {
            timeoutScheduler.reset();
        }
    }

    private void onDecoded(String text) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(text)) {
            bundle.putInt(RESULT_TYPE, RESULT_FAILED);
            bundle.putString(RESULT_STRING, "");
        } else {
            VibratorUtils.vibrate(this, 200);
            bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
            bundle.putString(RESULT_STRING, text);
        }
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        timeoutScheduler.release();
        super.onDestroy();
    }
}
