package com.bravinex.cxrbusinessclient;

import android.os.Bundle;

import com.alipay.android.phone.inside.barcode.plugin.BarcodePlugin;
import com.alipay.android.phone.inside.cashier.CashierPlugin;
import com.alipay.android.phone.inside.framework.LauncherApplication;
import com.alipay.android.phone.inside.framework.service.ServiceExecutor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The barcode plug-in's start command (see README): Robolectric is the Android under the host stand-in
 * (stubs/com/alipay/android/phone/inside). It does the host's part: hands the host's Application to
 * LauncherApplication and registers the barcode plug-in (and the host's cashier) with ServiceExecutor,
 * then runs auth for the user id given as -Dbarcode.user, generates a pay code and queries it, and
 * prints each answer.
 * Not named *Test, so `mvn test` leaves it out; run it with -Dtest=BarcodeLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeLauncher {

    @Test
    public void start() throws Exception {
        String user = System.getProperty("barcode.user");
        if (user == null) throw new IllegalArgumentException("give the user id: -Dbarcode.user=...");
        LauncherApplication.setInstance(RuntimeEnvironment.getApplication());
        ServiceExecutor.registerPlugin(new BarcodePlugin());
        ServiceExecutor.registerPlugin(new CashierPlugin());

        Object auth = ServiceExecutor.startServiceForResult(BarcodePlugin.SERVICE_AUTH,
                new JSONObject().put("authBizData", "scope=auth_inside&user_id=" + user));
        System.out.println("auth " + user + ": " + auth);
        Bundle code = (Bundle) ServiceExecutor.startServiceForResult(BarcodePlugin.SERVICE_GEN_CODE,
                new JSONObject().put("policy", "DEFAULT"));
        System.out.println("gen code: " + code);
        Bundle query = new Bundle();
        query.putString("dynamicId", code.getBundle("barcode").getString("payCode"));
        query.putBoolean("isForAlipay", true);
        System.out.println("query code: " + ServiceExecutor.startServiceForResult(BarcodePlugin.SERVICE_QUERY_CODE, query));
    }
}
