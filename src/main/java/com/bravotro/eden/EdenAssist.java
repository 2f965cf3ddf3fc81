package com.bravotro.eden;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Host-supplied configuration for the Eden code: context, debug and enabled flags, keys, channel
 * and user ids, and an onEvent sink that receives path events. Subclasses implement the abstract
 * getters, and the protected defaults give port numbers, the API version, empty lists and null
 * values. getIdentifier reads the shared "token_recommendchannel" preferences that the service
 * also uses.
 */
public abstract class EdenAssist {

    private final String baseUrl = "";
    private final int apiVersion = 1;
    /**
     * The standard HTTP and HTTPS ports, returned by getHttpPort and getHttpsPort unless a
     * subclass overrides them.
     */
    private final int httpPort = 80, httpsPort = 443;


    public abstract String getAppKey();

    abstract protected Context getContext();

    abstract protected boolean isDebug();

    abstract protected boolean isEnabled();

    public abstract String getChannel();

    protected abstract String getChannelId();

    public abstract String getUserId();

    /**
     * EdenProcessor sends "eden_path_first" and "eden_path_pageactive" events here, with maps of
     * path, times and offset.
     */
    protected abstract void onEvent(String eventId, Map<String, Object> map);

    protected abstract void init();

    /**
     * A stored "identifier" wins. Otherwise the channel id is used, then the MD5 of a random UUID,
     * then a fixed fallback. The computed value is returned without being saved, so with no stored
     * identifier and an empty channel id each call gives a new random hash.
     */
    protected String getIdentifier() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("token_recommendchannel", Context.MODE_PRIVATE);
        String identifier = sharedPreferences.getString("identifier", null);

        if (identifier == null) {
            // fall back to the channel id, which may be empty
            String ch = getChannelId();
            if (TextUtils.isEmpty(ch)) {

                ch = Md5Util.md5(UUID.randomUUID().toString());
            }

            if (TextUtils.isEmpty(ch)) {
                // Last resort if hashing also gave an empty result.
                ch = "000000";
            }
            identifier = ch;
        }
        return identifier;
    }

    protected String getAppName() {
        return "";
    }

    protected abstract String getAppId();

    protected String getHost() {
        return "";
    }

    protected int getHttpPort() {
        return httpPort;
    }

    protected int getHttpsPort() {
        return httpsPort;
    }

    protected int getVersion() {
        return apiVersion;
    }

    /**
     * A fresh empty list on each call, so a caller may add to it without affecting other callers.
     */
    protected List<String> getChannels() {
        return new ArrayList<>();
    }

    protected boolean isTestMode() {
        return false;
    }

    protected String getSource() {
        return null;
    }

    protected String getSecret() {
        return null;
    }

    protected String getProductId() {
        return null;
    }

    protected String getSignature() {
        return null;
    }

    protected List<PathInfo> getPaths() {
        return null;
    }

    protected String getExtra() {
        return null;
    }
}
