/*
 * Tests ExceptionHelper.toYCException, a DialogObserver subclass that records which callback each
 * outcome reaches, and DialogManager's loading dialog. Expected messages are read from the app's
 * string resources, so the checks follow the texts and not fixed strings. setUp pushes a real
 * Robolectric activity onto ActivityStack and tearDown removes it, so every test starts and ends
 * with the same stack.
 */
package com.bravinex.baselib.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;

import com.alibaba.fastjson.JSONException;
import com.bravinex.baselib.R;
import com.bravinex.baselib.bean.YCBaseBean;
import com.bravinex.baselib.utils.ActivityStack;
import com.bravinex.baselib.utils.DialogManager;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * How a request's outcome reaches the screen: ExceptionHelper's codes and DialogObserver's
 * split into success, business error and failure.
 */
@RunWith(RobolectricTestRunner.class)
public class NetErrorMappingTest {
    private Resources res;
    private Activity page;

    @Before
    public void setUp() {
        // The app's resources, used to compare messages with R.string texts.
        res = RuntimeEnvironment.getApplication().getResources();
        // the observers read the current page from the stack, as every YCBaseActivity pushes itself
        page = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.getInstance().pushActivity(page);
    }

    @After
    public void tearDown() {
        ActivityStack.getInstance().removeActivity(page);
    }

    @Test
    public void exceptionHelperMapsEachErrorClassToItsCodeAndText() {
        // JSON and Android parse errors both map to 11101, an IllegalArgumentException maps to
        // 11102, and any other exception falls through to 11103 with the generic text.
        check(ExceptionHelper.toYCException(new JSONException("bad json")), 11101, R.string.net_dataerror);
        check(ExceptionHelper.toYCException(new android.net.ParseException("bad")), 11101, R.string.net_dataerror);
        check(ExceptionHelper.toYCException(new IllegalArgumentException("bad arg")), 11102, R.string.net_parmtypeerror);
        check(ExceptionHelper.toYCException(new IllegalStateException("other")), 11103, R.string.net_error);
    }

    @Test
    public void dialogObserverSplitsResultCodes() {
        Recorder r = new Recorder();
        // Code 0 hands the data to onSuccess and leaves business untouched.
        r.onNext(bean(0, "ok", "payload"));
        assertEquals("payload", r.success);
        assertNull(r.business);

        r.onNext(bean(-1, "x", null));
        // The codes -1, -2 and -3 each carry a fixed text from resources in place of the server's
        // msg "x".
        check(r.business, -1, R.string.login_login);
        r.onNext(bean(-2, "x", null));
        check(r.business, -2, R.string.login_failure);
        r.onNext(bean(-3, "x", null));
        check(r.business, -3, R.string.net_parmerror);
        // Any other nonzero code keeps the server's own msg and passes code 5 through unchanged.
        r.onNext(bean(5, "库存不足", null));
        assertEquals(5, r.business.getCode());
        assertEquals("库存不足", r.business.getMsg());
    }

    @Test
    public void dialogObserverTurnsTransportErrorsIntoFailures() {
        Recorder r = new Recorder();
        // Transport errors go to onFailure in order, so failures.get(i) holds the i-th error;
        // status 503 and status 500 get different texts.
        r.onError(new SocketTimeoutException());
        assertEquals(res.getString(R.string.net_overtime), r.failures.get(0).getMsg());
        r.onError(httpError(503));
        assertEquals(res.getString(R.string.net_operation), r.failures.get(1).getMsg());
        r.onError(httpError(500));
        assertEquals(res.getString(R.string.net_server), r.failures.get(2).getMsg());
        r.onError(new UnknownHostException());
        assertEquals(res.getString(R.string.net_neterror), r.failures.get(3).getMsg());
        // anything else is a business error with ExceptionHelper's code
        r.onError(new JSONException("bad"));
        // The JSON error skips onFailure and reaches onBusinessError with ExceptionHelper's 11101.
        assertEquals(11101, r.business.getCode());
    }

    @Test
    public void aFailedRequestFinishesOnce() {
        // onFinish is where the screens hide their refresh spinners
        Recorder timedOut = new Recorder();
        timedOut.onError(new SocketTimeoutException());
        // onFinish must fire exactly once per failed request, both for a timeout and for an HTTP
        // error.
        assertEquals(1, timedOut.finished);
        Recorder refused = new Recorder();
        refused.onError(httpError(500));
        assertEquals(1, refused.finished);
    }

    @Test
    public void aSecondLoadingDialogReplacesTheFirst() {
        DialogManager.showLoading(page, "加载中");
        // Running the queued main-looper work lets whatever DialogManager scheduled take effect
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        DialogManager.showLoading(page, "提交中");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        // The assertion messages describe the failing outcome.
        assertFalse("the first dialog stayed on screen", first.isShowing());
        assertTrue("the second dialog was closed", second.isShowing());

        // dismissLoading takes no dialog argument; it closes the one that is showing.
        DialogManager.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
    }

    /**
     * Compares both the code and the message against the resource text.
     */
    private void check(YCException e, int code, int text) {
        assertEquals(code, e.getCode());
        assertEquals(res.getString(text), e.getMsg());
    }

    /**
     * Builds a reply of the kind the server sends.
     */
    private static YCBaseBean<String> bean(int code, String msg, String data) {
        YCBaseBean<String> bean = new YCBaseBean<>();
        bean.setCode(code);
        bean.setMsg(msg);
        bean.setData(data);
        return bean;
    }

    private static HttpException httpError(int code) {
        // Response.error builds a failed Retrofit response with the given status; the body is
        // empty because these tests look only at the status.
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    /**
     * Records every callback so that a test can see which branch ran: the last success, the last
     * business error, every failure in order, and a count of finishes.
     */
    private static class Recorder extends DialogObserver<String> {
        String success;
        YCException business;
        final List<YCException> failures = new ArrayList<>();
        int finished;

        Recorder() {
            super(false);
        }

        @Override
        protected void onSuccess(String value) {
            success = value;
        }

        @Override
        protected void onBusinessError(YCException exception) {
            business = exception;
        }

        @Override
        protected void onFailure(YCException exception) {
            failures.add(exception);
        }

        @Override
        protected void onFinish() {
            finished++;
        }
    }
}
