/*
 * Edits a free-text note and hands it back to the caller as an activity result. The note arrives
 * in the EXTRA_NOTE extra and is shown unless it equals the placeholder text. Commit returns the
 * edited text under the same key, while the back button and the back key both return RESULT_OK
 * with no extra, so a caller tells a cancel from a commit only by the missing extra.
 */
package com.bravinex.cxrbusinessclient.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravinex.baselib.base.YCBaseActivity;
import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.utils.MaxLengthInputFilter;

public class AddNoteActivity extends YCBaseActivity {


    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.edit_note)
    EditText edit_note;

    public final static String EXTRA_NOTE = "note";

    public static void start(Context context, String note) {
        context.startActivity(createIntent(context, note));
    }

    public static Intent createIntent(Context context, String note) {
        Intent intent = new Intent(context, AddNoteActivity.class);
        intent.putExtra(EXTRA_NOTE, note);
        // An Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_addnote;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        tv_back.setText("备注");

        // Replaces any filters set in the layout with a single MaxLengthInputFilter given 50.
        edit_note.setFilters(new InputFilter[]{
                new MaxLengthInputFilter(50)
        });

    }

    @Override
    protected void initData() {
        String note = getIntent().getStringExtra(EXTRA_NOTE);
        // A note equal to this placeholder text is not loaded, which leaves the field empty.
        if (!"备注信息".equals(note)) {
            edit_note.setText(note);
        }
    }

    @OnClick({R.id.tv_commit, R.id.ll_back})
    void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_NOTE, edit_note.getText().toString()));
                finish();
                break;
            case R.id.ll_back:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());
            finish();
            // Back bypasses super.onKeyDown, so the default back handling does not run; the
            // activity is finished here with the empty result instead.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
