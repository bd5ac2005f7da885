// Stands in for the barcode server: a small in-process replacement that issues OTP seeds per device and checks codes against them.
package com.alipay.android.phone.inside.commonservice;

import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alipay.android.phone.inside.barcode.rpc.BarcodePayRpcFacadeForAlipay;
import com.alipay.android.phone.inside.barcode.rpc.BarcodePayRpcFacadeForSdk;
import com.alipay.android.phone.inside.barcode.rpc.GetServerTimeResPB;
import com.alipay.android.phone.inside.barcode.rpc.InvalidRpcRequestPB;
import com.alipay.android.phone.inside.barcode.rpc.InvalidRpcResultPB;
import com.alipay.android.phone.inside.barcode.rpc.MobileDeviceFacadeForAlipay;
import com.alipay.android.phone.inside.barcode.rpc.MobileDeviceFacadeForSdk;
import com.alipay.android.phone.inside.barcode.rpc.QueryBuyerReq;
import com.alipay.android.phone.inside.barcode.rpc.QueryBuyerResWrapper;
import com.alipay.android.phone.inside.barcode.rpc.TaoQueryBuyerReq;
import com.alipay.android.phone.inside.barcode.rpc.otp.InitDeviceResultPB;
import com.alipay.android.phone.inside.barcode.rpc.otp.MobileTokenReq2PB;
import com.alipay.android.phone.inside.barcode.rpc.unauth.InsideSdkCloseRequest;
import com.alipay.android.phone.inside.barcode.rpc.unauth.InsideSdkCloseResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LocalRpcServer implements BarcodePayRpcFacadeForAlipay, BarcodePayRpcFacadeForSdk,
        MobileDeviceFacadeForAlipay, MobileDeviceFacadeForSdk {
    static final String KEY_CHANNEL_INDEX = "CHANNEL_INDEX";
    /** The pay channels a code can be made for: index, full name, assigned channel, tips. */
    private static final String[][] CHANNELS = {
            {"1", "Account balance", "balance", "Pay from the balance"},
            {"2", "Bank card", "bankcard", "Pay by the bound card"},
            {"3", "Credit", "pcredit", "Pay now, settle next month"}};

    private static final LocalRpcServer INSTANCE = new LocalRpcServer();

    /** A device (terminal id) the server knows, with its user and seed; seed is null once unauthorized. */
    static class Device {
        String userId;
        String seed;
    }

    private final Map<String, Device> devices = new ConcurrentHashMap<String, Device>();
    private final Set<String> voidCodes = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> ackedCodes = Collections.synchronizedSet(new HashSet<String>());
    private final SecureRandom random = new SecureRandom();

    public static LocalRpcServer getInstance() {
        return INSTANCE;
    }

    /** Auth granted by the user in the cashier: the device gets a new seed for that user. */
    public synchronized String authorize(String tid, String userId) {
        Device device = new Device();
        device.userId = userId;
        device.seed = newSeed();
        devices.put(tid, device);
        return device.seed;
    }

    public long serverTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public JSONObject channel(int i) throws JSONException {
        String[] c = CHANNELS[i];
        JSONObject json = new JSONObject();
        json.put("channelIndex", c[0]);
        json.put("channelFullName", c[1]);
        json.put("assignedChannel", c[2]);
        json.put("channelTips", c[3]);
        return json;
    }

    /** The channel after the assigned one (the first one for an unknown channel). */
    public JSONObject nextChannel(String assignedChannel) throws JSONException {
        int next = 0;
        for (int i = 0; i < CHANNELS.length; i++) {
            if (CHANNELS[i][2].equals(assignedChannel)) {
                next = (i + 1) % CHANNELS.length;
            }
        }
        return channel(next);
    }

    @Override
    public InitDeviceResultPB initDeviceEncrypted2(MobileTokenReq2PB req) {
        InitDeviceResultPB result = new InitDeviceResultPB();
        Device device = req.tid == null ? null : devices.get(req.tid);
        if (device == null) {
            result.resultCode = "2502"; // unknown terminal id
        } else if (device.seed == null) {
            result.resultCode = "2503"; // not authorized
        } else {
            synchronized (this) {
                device.seed = newSeed();
            }
            result.success = true;
            result.resultCode = "1000";
            result.userId = device.userId;
            result.enctryptedFactors = device.seed;
            result.serverTime = String.valueOf(serverTimeSeconds());
        }
        return result;
    }

    @Override
    public GetServerTimeResPB getServerTime() {
        GetServerTimeResPB res = new GetServerTimeResPB();
        res.success = true;
        res.resultCode = "1000";
        res.serverTime = String.valueOf(serverTimeSeconds());
        return res;
    }

    @Override
    public InsideSdkCloseResult unauth(InsideSdkCloseRequest request) {
        InsideSdkCloseResult result = new InsideSdkCloseResult();
        Device device = request.tid == null ? null : devices.get(request.tid);
        if (device != null && device.seed != null) {
            device.seed = null;
            result.success = true;
        } else {
            result.errorCode = "NOT_AUTHORIZED";
            result.errorMsg = "no auth for this device";
        }
        return result;
    }

    @Override
    public InvalidRpcResultPB codeInvalid(InvalidRpcRequestPB req) {
        InvalidRpcResultPB result = new InvalidRpcResultPB();
        Device device = req.tid == null ? null : devices.get(req.tid);
        if (device != null && TextUtils.equals(device.userId, req.userId)
                && ownerOf(req.shakeCode, null) == device) {
            voidCodes.add(req.shakeCode);
            result.success = true;
            result.resultCode = "SUCCESS";
        } else {
            result.success = false;
            result.resultCode = "CODE_NOT_MATCH";
            result.resultMsg = "code is not one of this device";
        }
        return result;
    }

    @Override
    public QueryBuyerResWrapper queryPayResult(QueryBuyerReq req) {
        String channelIndex = null;
        try {
            channelIndex = new JSONObject(req.extInfos).optString(KEY_CHANNEL_INDEX, null);
        } catch (Exception e) {
            // no ext info: every channel is tried
        }
        return query(req.dynamicId, channelIndex);
    }

    @Override
    public QueryBuyerResWrapper queryTaoPayResult(TaoQueryBuyerReq req) {
        Map<String, String> ext = req.getExtInfo();
        return query(req.getDynamicId(), ext == null ? null : ext.get(KEY_CHANNEL_INDEX));
    }

    @Override
    public void payResultAck(String dynamicId) {
        if (ownerOf(dynamicId, null) != null) {
            ackedCodes.add(dynamicId);
        }
    }

    @Override
    public void taoPayResultAck(TaoQueryBuyerReq req) {
        payResultAck(req.getDynamicId());
    }

    /** Nothing is paid through this server, so a live code waits for payment. */
    private QueryBuyerResWrapper query(String code, String channelIndex) {
        QueryBuyerResWrapper res = new QueryBuyerResWrapper();
        res.dynamicId = code;
        res.success = true;
        res.resultCode = "1000";
        if (ownerOf(code, channelIndex) == null || voidCodes.contains(code)) {
            res.status = "INVALID_CODE";
        } else if (ackedCodes.contains(code)) {
            res.status = "CLOSED";
        } else {
            res.status = "WAIT_PAY";
        }
        return res;
    }

    /** The authorized device whose seed makes this code within the last few time steps. */
    private Device ownerOf(String code, String channelIndex) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        List<String> channels = new ArrayList<String>();
        if (channelIndex != null) {
            channels.add(channelIndex);
        } else {
            channels.add("");
            for (String[] c : CHANNELS) {
                channels.add(c[0]);
            }
        }
        long step = serverTimeSeconds() / SecurityGuardManager.OTP_STEP_SECONDS;
        for (Device device : devices.values()) {
            String seed = device.seed;
            if (seed == null) {
                continue;
            }
            for (long s = step - 2; s <= step + 1; s++) {
                for (String channel : channels) {
                    if (code.equals(SecurityGuardManager.otp(seed, s, "0", channel))) {
                        return device;
                    }
                }
            }
        }
        return null;
    }

    private String newSeed() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
