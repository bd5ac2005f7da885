/*
 * Registers the barcode feature's thirteen services with the inside framework under fixed string
 * names, so callers reach each one by name through the plugin. The constructor builds one instance
 * of each service and stores it in a map. Both lookup methods only read that map afterwards, so a
 * given name resolves to the same instance for the life of the plugin, unless a caller changes the
 * map returned by getServiceMap. The register and unregister callbacks do nothing, so there is no
 * setup or teardown order to respect beyond constructing the plugin.
 */
package com.alipay.android.phone.inside.barcode.plugin;

import com.alipay.android.phone.inside.barcode.plugin.service.AckCodeService;
import com.alipay.android.phone.inside.barcode.plugin.service.AuthService;
import com.alipay.android.phone.inside.barcode.plugin.service.CheckCodeService;
import com.alipay.android.phone.inside.barcode.plugin.service.CheckStatusService;
import com.alipay.android.phone.inside.barcode.plugin.service.CodeInvalidService;
import com.alipay.android.phone.inside.barcode.plugin.service.DeleteSeedService;
import com.alipay.android.phone.inside.barcode.plugin.service.GenCodeService;
import com.alipay.android.phone.inside.barcode.plugin.service.PreLoadService;
import com.alipay.android.phone.inside.barcode.plugin.service.QueryCodeService;
import com.alipay.android.phone.inside.barcode.plugin.service.ServerTimeAyncService;
import com.alipay.android.phone.inside.barcode.plugin.service.SwitchChannelService;
import com.alipay.android.phone.inside.barcode.plugin.service.UnAuthService;
import com.alipay.android.phone.inside.barcode.plugin.service.UpdateSeedService;
import com.alipay.android.phone.inside.framework.plugin.IInsidePlugin;
import com.alipay.android.phone.inside.framework.service.IInsideService;

import java.util.HashMap;
import java.util.Map;

public class BarcodePlugin implements IInsidePlugin {
    /**
     * Each constant is the key callers pass to getService, and each is registered to exactly one
     * service in the constructor; changing a value changes the name callers must use.
     */
    public static final String SERVICE_AYNC_SERVER_TIME = "BARCODE_PLUGIN_AYNC_SERCER_TIME";

    public static final String SERVICE_QUERY_CODE = "BARCODE_PLUGIN_QUERY_CODE";
    public static final String SERVICE_ACK_CODE   = "BARCODE_PLUGIN_ACK_CODE";

    public static final String SERVICE_GEN_CODE   = "BARCODE_PLUGIN_GEN_CODE";
    public static final String SERVICE_CHECK_CODE = "BARCODE_PLUGIN_CHECK_CODE";

    public static final String SERVICE_PRE_LOAD   = "BARCODE_PLUGIN_PRE_LOAD";
    public static final String SERVICE_DELETE_SEED   = "BARCODE_PLUGIN_DELETE_SEED";
    public static final String SERVICE_UPDATE_SEED   = "BARCODE_PLUGIN_UPDATE_SEED";
    public static final String SERVICE_CHECK_STATUS = "BARCODE_PLUGIN_CHECK_STATUS";
    public static final String SERVICE_AUTH = "BARCODE_PLUGIN_AUTH";
    public static final String SERVICE_UN_AUTH = "BARCODE_PLUGIN_UN_AUTH";
    public static final String SERVICE_SWITCH_CHANNEL = "BARCODE_PLUGIN_SWITCH_CHANNEL";
    public static final String SERVICE_CODE_INVALID = "BARCODE_PLUGIN_CODE_INVALID";
    
    /**
     * Name-to-service registry read by both lookup methods; it is filled only in the constructor
     * and is a plain unsynchronized HashMap.
     */
    final Map<String, IInsideService> mServices = new HashMap<String, IInsideService>();
    
    /**
     * Creates every service eagerly, so all of them exist before the first lookup; putting a name
     * twice would replace the earlier entry.
     */
    public BarcodePlugin() {
        mServices.put(SERVICE_AYNC_SERVER_TIME,new ServerTimeAyncService());
        mServices.put(SERVICE_QUERY_CODE,new QueryCodeService());
        mServices.put(SERVICE_GEN_CODE,new GenCodeService());
        mServices.put(SERVICE_ACK_CODE,new AckCodeService()); 
        mServices.put(SERVICE_CHECK_CODE,new CheckCodeService());
        mServices.put(SERVICE_PRE_LOAD, new PreLoadService());
        mServices.put(SERVICE_DELETE_SEED, new DeleteSeedService());
        mServices.put(SERVICE_UPDATE_SEED, new UpdateSeedService());
        mServices.put(SERVICE_CHECK_STATUS, new CheckStatusService());
        mServices.put(SERVICE_AUTH, new AuthService());
        mServices.put(SERVICE_SWITCH_CHANNEL, new SwitchChannelService());
        mServices.put(SERVICE_CODE_INVALID, new CodeInvalidService());
        mServices.put(SERVICE_UN_AUTH, new UnAuthService());
    }
    
    /**
     * Nothing to do on registration because all services were already created in the constructor.
     */
    @Override
    public void onRegisted(Object context) {
        
    }

    @Override
    public void onUnRegisted(Object context) {
        
    }

    @Override
    public Map<String, IInsideService> getServiceMap() {
        // Returns the live map itself rather than a copy, so any change a caller makes is seen by
        // later getService calls.
        return mServices;
    }

    @Override
    public IInsideService getService(String serviceName) {
        // Yields null for a name that was never registered, since HashMap.get returns null for a
        // missing key.
        return mServices.get(serviceName);
    }
}
