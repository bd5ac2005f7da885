package cn.lorrolor.manager;

import android.content.Context;

import cn.lorrolor.utils.base.GlobalUtilFactory;

import com.lorrolor.xnchatui.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The chat session: the logged-in user, the token its requests carry, and the servers of the site
 * (trail_server: HTTP API, mqtt_server: message broker), read from the chat settings.
 */
public class SDKCoreManager {
    /** The system property that, when set, names the chat's HTTP server instead of the settings. */
    public static final String TRAIL_SERVER_PROPERTY = "chat.http.url";
    private static final SDKCoreManager instance = new SDKCoreManager();

    private final Map<String, String> servers = new HashMap<>();
    private String token;
    private String userId;
    private String userName;

    public static SDKCoreManager getInstance() {
        return instance;
    }

    /**
     * Reads the settings once; servers already set stay.
     */
    public synchronized void init(Context context) {
        GlobalUtilFactory.appContext = context.getApplicationContext();
        if (GlobalUtilFactory.siteId == null) {
            GlobalUtilFactory.siteId = context.getString(R.string.nt_chat_siteid);
        }
        if (!servers.containsKey("trail_server")) {
            servers.put("trail_server", System.getProperty(TRAIL_SERVER_PROPERTY, context.getString(R.string.nt_chat_trail_server)));
        }
        if (!servers.containsKey("mqtt_server")) {
            servers.put("mqtt_server", context.getString(R.string.nt_chat_mqtt_server));
        }
    }

    /**
     * Starts a session for the user; the chat servers take its token. The sign-in server is not
     * part of this app, so the token is made here.
     */
    public synchronized void login(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        this.token = UUID.randomUUID().toString();
    }

    public synchronized void logout() {
        userId = null;
        userName = null;
        token = null;
    }

    public synchronized boolean isLogin(String userId, String userName) {
        return token != null && userId != null && userId.equals(this.userId)
                && (userName == null || userName.equals(this.userName));
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getServer(String siteId) {
        return servers;
    }
}
