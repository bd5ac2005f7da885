/*
 * Opens AddNoteActivity with a placeholder text, types a note and taps commit. It then expects the
 * screen to finish with RESULT_OK and the note under EXTRA_NOTE.
 */
package com.bravinex.cxrbusinessclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.bravinex.cxrbusinessclient.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order note editor: it starts empty for the placeholder and hands the written note back. */
@RunWith(RobolectricTestRunner.class)
public class AddNoteActivityTest {

    @Test
    public void writtenNoteIsReturned() {
        Activity note = Robolectric.buildActivity(AddNoteActivity.class,
                AddNoteActivity.createIntent(RuntimeEnvironment.getApplication(), "备注信息")).setup().get();
        EditText edit = (EditText) note.findViewById(R.id.edit_note);
        assertEquals("", edit.getText().toString());

        edit.setText("放门口");
        note.findViewById(R.id.tv_commit).performClick();
        // ButterKnife's click debouncing re-enables clicks from the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The result is read through Robolectric's shadow because no caller started this activity
        // for a result.
        assertTrue(note.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
        assertEquals("放门口", shadowOf(note).getResultIntent().getStringExtra(AddNoteActivity.EXTRA_NOTE));
    }
}
