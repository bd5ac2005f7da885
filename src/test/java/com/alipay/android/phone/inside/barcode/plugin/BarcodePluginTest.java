/*
 * Drives BarcodePlugin only through ServiceExecutor service names and checks the seed and pay code
 * lifecycle. A seed can be stored, checked and deleted; with a seed, code generation returns an
 * 18-digit pay code, and without one it answers UNAUTH. Authorizing a user yields a seed whose
 * codes the query service reports as WAIT_PAY, while unauthorizing, acknowledging or invalidating
 * a code changes that status. Channel switching, server time sync and preload are checked as well.
 * The private helpers build each service's parameters, as JSON or as a Bundle depending on the
 * service, and unwrap the field each test reads.
 */
package com.alipay.android.phone.inside.barcode.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alipay.android.phone.inside.cashier.CashierPlugin;
import com.alipay.android.phone.inside.framework.LauncherApplication;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;
import com.alipay.android.phone.inside.storage.pref.EncryptPrefUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registers the plug-in with the host stand-in and runs each service by its name, as the host does. */
@RunWith(RobolectricTestRunner.class)
public class BarcodePluginTest {

    @Before
    public void startHost() {
        // Runs before each test: the application is set first, then both plugins are registered so
        // their services can be reached by name.
        LauncherApplication.setInstance(RuntimeEnvironment.getApplication());
        ServiceExecutor.registerPlugin(new BarcodePlugin());
        ServiceExecutor.registerPlugin(new CashierPlugin());
    }

    private static Object call(String service, Object params) throws Exception {
        return ServiceExecutor.startServiceForResult(service, params);
    }

    /**
     * Auth data is a query string with a fixed scope and the user id; an empty id is expected to
     * fail.
     */
    private static Bundle auth(String userId) throws Exception {
        return (Bundle) call(BarcodePlugin.SERVICE_AUTH,
                new JSONObject().put("authBizData", "scope=auth_inside&user_id=" + userId));
    }

    private static Bundle genCode(String policy) throws Exception {
        return (Bundle) call(BarcodePlugin.SERVICE_GEN_CODE, new JSONObject().put("policy", policy));
    }

    /**
     * Asserts SUCCESS first, so a test that needs a code fails here rather than on a missing
     * payCode.
     */
    private static String payCode() throws Exception {
        Bundle result = genCode("DEFAULT");
        assertEquals("SUCCESS", result.getString("resultCode"));
        return result.getBundle("barcode").getString("payCode");
    }

    /**
     * Asks for the status of one code; dynamicId carries the code and the answer is a JSON object
     * with a status field.
     */
    private static String queryStatus(String code) throws Exception {
        Bundle params = new Bundle();
        params.putString("dynamicId", code);
        params.putBoolean("isForAlipay", true);
        return ((JSONObject) call(BarcodePlugin.SERVICE_QUERY_CODE, params)).getString("status");
    }

    private static Bundle seedBundle(String seed) {
        Bundle params = new Bundle();
        params.putString("otp_seed", seed);
        return params;
    }

    private static String checkCode() throws Exception {
        return ((Bundle) call(BarcodePlugin.SERVICE_CHECK_CODE, new JSONObject())).getString("resultCode");
    }

    @Test
    public void updateSeedStoresSeedAndRefusesNone() throws Exception {
        // An empty Bundle has no otp_seed and is refused with false; a seed is stored and then
        // reported by the status check.
        assertEquals(false, call(BarcodePlugin.SERVICE_UPDATE_SEED, new Bundle()));
        assertEquals(true, call(BarcodePlugin.SERVICE_UPDATE_SEED, seedBundle("5eed0001")));
        assertEquals(true, call(BarcodePlugin.SERVICE_CHECK_STATUS, new Bundle()));
    }

    @Test
    public void genCodeTurnsStoredSeedIntoCode() throws Exception {
        call(BarcodePlugin.SERVICE_UPDATE_SEED, seedBundle("5eed0002"));
        // A stored seed yields a pay code of exactly 18 digits.
        assertTrue(payCode().matches("\\d{18}"));

        call(BarcodePlugin.SERVICE_DELETE_SEED, new Bundle());
        Bundle result = genCode("DEFAULT");
        assertEquals("UNAUTH", result.getString("resultCode"));
        // Without a seed the barcode Bundle is still present but holds no payCode.
        assertFalse(result.getBundle("barcode").containsKey("payCode"));
    }

    @Test
    public void checkCodeFollowsStoredSeed() throws Exception {
        call(BarcodePlugin.SERVICE_UPDATE_SEED, seedBundle("5eed0003"));
        assertEquals("SUCCESS", checkCode());
        call(BarcodePlugin.SERVICE_DELETE_SEED, new Bundle());
        assertEquals("UNAUTH", checkCode());
    }

    @Test
    public void deleteSeedRemovesSeed() throws Exception {
        call(BarcodePlugin.SERVICE_UPDATE_SEED, seedBundle("5eed0004"));
        Bundle result = (Bundle) call(BarcodePlugin.SERVICE_DELETE_SEED, new Bundle());
        assertTrue(result.getBoolean("success"));
        assertEquals(false, call(BarcodePlugin.SERVICE_CHECK_STATUS, new Bundle()));
    }

    @Test
    public void authGivesSeedWhoseCodesServerAccepts() throws Exception {
        // Deletes any seed first so the test starts unauthorized, whatever earlier tests stored.
        call(BarcodePlugin.SERVICE_DELETE_SEED, new Bundle());
        assertEquals("UNAUTH", genCode("DEFAULT").getString("resultCode"));
        // An empty user id gives FAILED, read under the code key rather than resultCode.
        assertEquals("FAILED", auth("").getString("code"));

        Bundle auth = auth("u1001");
        assertEquals("SUCCESS", auth.getString("code"));
        Bundle barcode = genCode("DEFAULT").getBundle("barcode");
        assertFalse(barcode.getString("channelFullName").isEmpty());
        // The code made from the auth seed is live on the server side, so its status is WAIT_PAY.
        assertEquals("WAIT_PAY", queryStatus(barcode.getString("payCode")));
    }

    @Test
    public void unAuthMakesServerRefuseCodes() throws Exception {
        auth("u1002");
        String code = payCode();
        assertEquals("WAIT_PAY", queryStatus(code));

        assertEquals("SUCCESS", ((Bundle) call(BarcodePlugin.SERVICE_UN_AUTH, new JSONObject())).getString("resultCode"));
        // Unauthorizing voids codes already issued, and the second unauthorize call fails.
        assertEquals("INVALID_CODE", queryStatus(code));
        assertEquals("FAILED", ((Bundle) call(BarcodePlugin.SERVICE_UN_AUTH, new JSONObject())).getString("resultCode"));
    }

    @Test
    public void queryCodeTellsLiveCodeFromUnknownOne() throws Exception {
        auth("u1003");
        assertEquals("WAIT_PAY", queryStatus(payCode()));
        // An 18-digit code that was never issued is unknown, so it is INVALID_CODE.
        assertEquals("INVALID_CODE", queryStatus("123456789012345678"));
    }

    @Test
    public void ackCodeClosesCode() throws Exception {
        auth("u1004");
        String code = payCode();
        Bundle params = new Bundle();
        params.putString("dynamicId", code);
        params.putBoolean("isForAlipay", true);
        call(BarcodePlugin.SERVICE_ACK_CODE, params);
        assertEquals("CLOSED", queryStatus(code));
    }

    @Test
    public void codeInvalidVoidsCodeOfThisUser() throws Exception {
        Bundle missing = (Bundle) call(BarcodePlugin.SERVICE_CODE_INVALID, new JSONObject().put("alipayUserId", "u1005"));
        // Without havanaId and shakeCode the call is a parameter error.
        assertEquals("PARAMS_ERROR", missing.getString("resultCode"));

        auth("u1005");
        String code = payCode();
        JSONObject params = new JSONObject().put("havanaId", "h1").put("shakeCode", code);
        // The params are copied through their JSON text, so putting u9 into the copy leaves params
        // without a user id for the next call.
        Bundle other = (Bundle) call(BarcodePlugin.SERVICE_CODE_INVALID, new JSONObject(params.toString()).put("alipayUserId", "u9"));
        assertEquals("FAILED", other.getString("resultCode"));
        Bundle result = (Bundle) call(BarcodePlugin.SERVICE_CODE_INVALID, params.put("alipayUserId", "u1005"));
        assertEquals("SUCCESS", result.getString("resultCode"));
        assertEquals("INVALID_CODE", queryStatus(code));
    }

    @Test
    public void switchChannelSetsChannelOfNextCodes() throws Exception {
        auth("u1006");
        Bundle first = (Bundle) call(BarcodePlugin.SERVICE_SWITCH_CHANNEL, new JSONObject());
        assertEquals("SUCCESS", first.getString("resultCode"));
        String channel = new JSONObject(first.getString("resultValue")).getString("channelFullName");
        // LAST_SELECT makes the next code use the channel the switch just chose.
        assertEquals(channel, genCode("LAST_SELECT").getBundle("barcode").getString("channelFullName"));

        Bundle second = (Bundle) call(BarcodePlugin.SERVICE_SWITCH_CHANNEL, new JSONObject());
        // Each switch moves to a different channel than the one before.
        assertNotEquals(channel, new JSONObject(second.getString("resultValue")).getString("channelFullName"));
    }

    @Test
    public void serverTimeSyncStoresOffset() throws Exception {
        // A stale offset of 999 is stored first, so the check proves the sync overwrote it.
        EncryptPrefUtil.putString("alipay_inside_keys", "server_timespan", "999");
        Bundle result = (Bundle) call(BarcodePlugin.SERVICE_AYNC_SERVER_TIME, new Bundle());
        assertTrue(result.getBoolean("success"));
        long span = Long.parseLong(EncryptPrefUtil.getString("alipay_inside_keys", "server_timespan", null));
        // The stored offset must be within 1 of zero, so host and server clocks agree.
        assertTrue(Math.abs(span) <= 1);
    }

    @Test
    public void preLoadAnswersSuccess() throws Exception {
        assertEquals("SUCCESS", ((Bundle) call(BarcodePlugin.SERVICE_PRE_LOAD, new JSONObject())).getString("resultCode"));
    }
}
