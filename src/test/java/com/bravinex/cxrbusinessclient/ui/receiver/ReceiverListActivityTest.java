/*
 * Drives ReceiverListActivity for a logged-in StandInSession account through adding and editing
 * receivers. The list starts UpdateReceiverActivity for a result. save() builds that screen from
 * the recorded intent, fills it in, submits it and passes RESULT_OK back to the list by hand,
 * because Robolectric doesn't return results on its own. The tests then wait for the rows to
 * change, and rowText lays out the RecyclerView to read a row's text.
 */
package com.bravinex.cxrbusinessclient.ui.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.receiver.update.UpdateReceiverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The receiver list: adding and editing a receiver goes to the server and shows in the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class ReceiverListActivityTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
        // The first test expects this account's list to start with one row.
        session.login("13900000001");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void addedAndEditedReceiversShowInTheList() throws Exception {
        ReceiverListActivity list = Robolectric.buildActivity(ReceiverListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recy_address);
        StandInSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // ll_bottom is the add bar; its click starts the add screen for a result, which save()
        // picks up.
        list.findViewById(R.id.ll_bottom).performClick();
        save(list, "王收货", "13700000002");
        StandInSession.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("13700000002", rowText(rows, 1, R.id.tv_user_message));

        // Opens the edit of the row just added, at position 1, and save then gives it a new phone
        // number.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_edit).performClick();
        save(list, "王收货", "13700000003");
        StandInSession.await(() -> "13700000003".equals(rowText(rows, 1, R.id.tv_user_message)));
        // Still two rows, so the edit replaced the row instead of adding one.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void aReceiverAddedFromTheEmptyPageBringsBackTheAddBar() throws Exception {
        session.login("13900000002");   // a new account, with no receivers yet
        ReceiverListActivity list = Robolectric.buildActivity(ReceiverListActivity.class).setup().get();
        View addBar = list.findViewById(R.id.ll_bottom);
        // A GONE add bar is how the empty page shows.
        StandInSession.await(() -> addBar.getVisibility() == View.GONE);

        ArrayList<View> emptyPageButton = new ArrayList<>();
        // The empty page's button is found by its label; FIND_VIEWS_WITH_TEXT matches text that
        // contains the label, ignoring case, and get(0) throws if nothing matched.
        list.getWindow().getDecorView().findViewsWithText(emptyPageButton, "添加收货人", View.FIND_VIEWS_WITH_TEXT);
        emptyPageButton.get(0).performClick();
        save(list, "王收货", "13700000002");
        RecyclerView rows = list.findViewById(R.id.recy_address);
        StandInSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // The add bar comes back once the list is no longer empty.
        assertEquals(View.VISIBLE, addBar.getVisibility());
    }

    /** Opens the add/edit screen the list started, fills it in, saves, and hands the result back. */
    private static void save(ReceiverListActivity list, String name, String mobile) throws Exception {
        // Takes the intent the list started for a result, along with its request code, which
        // receiveResult needs below.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        UpdateReceiverActivity edit = Robolectric.buildActivity(UpdateReceiverActivity.class, started).setup().get();
        EditText phone = edit.findViewById(R.id.edit_user_phone);
        // type counts as 1 when absent, and then the wait ends at once; for any other type the
        // wait lasts until the screen has loaded the phone of the receiver it edits.
        StandInSession.await(() -> started.getIntExtra("type", 1) == 1 || phone.length() > 0);
        ((EditText) edit.findViewById(R.id.edit_user_name)).setText(name);
        phone.setText(mobile);
        edit.findViewById(R.id.tv_sure).performClick();
        // The wait ends when the screen has called finish after the save.
        StandInSession.await(edit::isFinishing);
        // receiveResult matches the started intent to its request code and calls the list's
        // onActivityResult with RESULT_OK and no data.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        // Idling the main looper first applies posted adapter updates; the measure and layout then
        // create views for the visible positions, and a position without a holder yields null so
        // that await keeps polling.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
