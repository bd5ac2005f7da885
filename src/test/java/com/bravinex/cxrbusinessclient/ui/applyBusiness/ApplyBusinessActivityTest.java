/*
 * Exercises ApplyBusinessActivity, the shop application form, against a fresh StandInSession that
 * setUp starts and tearDown stops. filledForm logs a number in, grants the location permission,
 * fills the text fields, feeds back the map picker's result and a camera photo through the
 * screen's own callback, then picks the first shop type from the server's list. The tests then
 * enter an invite code and wait for the status mark that the server lookup drives. Finally they
 * check the commit path: the pending result screen, the wrong-code mark, or a confirmation dialog
 * for a shortened code.
 */
package com.bravinex.cxrbusinessclient.ui.applyBusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravinex.cxrbusinessclient.R;
import com.bravinex.cxrbusinessclient.YCAppContext;
import com.bravinex.cxrbusinessclient.dialog.InviteCodeDialog;
import com.bravinex.cxrbusinessclient.ui.StandInSession;
import com.bravinex.cxrbusinessclient.ui.businessCommitResult.BusinessCommitSuccessActivity;
import com.bravinex.version_compat.ImagePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** A new account applies for a shop with the salesperson's invite code and sees it pending. */
@RunWith(RobolectricTestRunner.class)
@Config(application = YCAppContext.class)
public class ApplyBusinessActivityTest {
    private StandInSession session;

    @Before
    public void setUp() throws Exception {
        session = new StandInSession();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void applicationWithInviteCodeIsPendingOnTheResultScreen() throws Exception {
        ApplyBusinessActivity apply = filledForm("13911112222");
        ((EditText) apply.findViewById(R.id.edit_invite_code)).setText("INV007");
        // The status mark shows only after the code lookup answers, so committing before it would
        // submit without a checked code.
        StandInSession.await(() -> apply.findViewById(R.id.iv_search_status).getVisibility() == View.VISIBLE);

        // Idling the main looper before the click lets queued work run, so the commit tap is not
        // swallowed by the screen's click debounce.
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.btn_commit).performClick();
        // The form finishes once the commit is accepted; only then is the result screen's intent
        // read.
        StandInSession.await(apply::isFinishing);
        Intent result = shadowOf(apply).getNextStartedActivity();
        assertEquals(BusinessCommitSuccessActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is built from the intent the form started, so it shows the status the
        // form passed on.
        BusinessCommitSuccessActivity screen = Robolectric.buildActivity(BusinessCommitSuccessActivity.class, result).setup().get();
        assertEquals("审核中", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_reset_applybussiness).getVisibility());   // 重新认证 is for refused ones
    }

    @Test
    public void anUnknownInviteCodeIsMarkedWrong() throws Exception {
        // No filledForm here: the invite-code lookup needs only a logged-in session and the
        // screen, not a complete form.
        session.login("13911113333");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ApplyBusinessActivity apply = Robolectric.buildActivity(ApplyBusinessActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.edit_invite_code)).setText("NOPE99");
        ImageView mark = apply.findViewById(R.id.iv_search_status);
        StandInSession.await(() -> mark.getVisibility() == View.VISIBLE);
        // getCreatedFromResId tells which drawable resource the mark was loaded from; ic_false is
        // the wrong-code mark.
        assertEquals(R.mipmap.ic_false, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shopTypePickedLastEnablesCommitAndAShortenedCodeIsAskedAbout() throws Exception {
        ApplyBusinessActivity apply = filledForm("13911114444");
        View commit = apply.findViewById(R.id.btn_commit);
        // With every field filled and the shop type picked last, the commit button must be
        // clickable and fully opaque; the alpha is compared with zero tolerance.
        assertTrue("the commit button stayed faded", commit.isClickable());
        assertEquals(1f, commit.getAlpha(), 0f);

        // A valid code, then cut below five characters: the ✓ goes and the commit asks first.
        EditText code = apply.findViewById(R.id.edit_invite_code);
        code.setText("INV007");
        StandInSession.await(() -> apply.findViewById(R.id.iv_search_status).getVisibility() == View.VISIBLE);
        code.setText("INV0");
        // Checked at once with no wait: the mark hides on the text change itself, not after a
        // server answer.
        assertEquals(View.GONE, apply.findViewById(R.id.iv_search_status).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is shown through the looper, so it is read after idling; a different dialog
        // type would fail the instanceof check.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("the form was submitted without asking: " + ask, ask instanceof InviteCodeDialog && ask.isShowing());
        assertEquals("当前邀请码填写不正确。是否确认提交？", ((TextView) ask.findViewById(R.id.tv_msg)).getText().toString());
    }

    /** A new merchant's shop form with every field but the invite code filled in, the shop type last. */
    private ApplyBusinessActivity filledForm(String mobile) throws Exception {
        // Login comes before the activity is built, so the screen starts with the session's token.
        session.login(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The shadow LocationManager reports the GPS provider as on, so the form is built with
        // location available as well as permitted.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ApplyBusinessActivity apply = Robolectric.buildActivity(ApplyBusinessActivity.class).setup().get();

        ((EditText) apply.findViewById(R.id.edit_name)).setText("新开便利店");
        ((EditText) apply.findViewById(R.id.edit_username)).setText("赵店长");
        ((EditText) apply.findViewById(R.id.edit_user_address)).setText("2 号铺");
        // The map picker hands back the chosen address (clicks are debounced until the looper runs).
        shadowOf(Looper.getMainLooper()).idle();
        apply.findViewById(R.id.tv_address).performClick();
        // getNextStartedActivityForResult keeps the request, so receiveResult can answer with the
        // same intent and request code.
        Intent map = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The address comes back as the map picker returns it: name, then latitude and longitude
        // as strings.
        shadowOf(apply).receiveResult(map, Activity.RESULT_OK, new Intent()
                .putExtra("selectAddress", "文一西路 200 号").putExtra("lat", "30.28").putExtra("lon", "120.11"));
        // The camera's photo reaches the screen's picker callback.
        File photo = new File(apply.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // photoPicker and its listener are private fields read by reflection; renaming either
        // breaks this test at run time, not at compile time.
        ImagePicker picker = ReflectionHelpers.getField(apply, "photoPicker");
        ImagePicker.PickCallback callback = ReflectionHelpers.getField(picker, "listener");
        // onPicked with a CAMERA result hands the three-byte file to the form as if the camera had
        // returned it.
        callback.onPicked(ImagePicker.ResultType.CAMERA, photo);
        // The business type comes from the server's list, picked in the picker dialog.
        StandInSession.await(() -> {
            apply.findViewById(R.id.edit_style).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Picks the first row of the dialog's list; the view argument is null and the position and
        // id are both zero.
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return apply;
    }

    /**
     * Depth-first search of the view tree for the first ListView, returning null when there is
     * none, which would make the type pick in filledForm throw a NullPointerException.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
