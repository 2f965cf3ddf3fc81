package com.android.utils.hades.adapter;

import com.android.utils.hades.sdk.HadesSdk;
import com.qihoo360.replugin.RePlugin;
import com.bravotro.tark.yw.api.IYWClient;

public class YWClientHolder {
    private static IYWClient client;

    /**
     * Never returns null. The no-op client is returned until a client is set.
     */
    public static IYWClient getClient() {
        return client != null ? client : NoOpYWClient.getInstance();
    }

    /**
     * Anything thrown during init is printed and swallowed, and the new client stays stored.
     */
    public static void setClient(IYWClient newClient) {
        try {
            client = newClient;
            initIfReady();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Init runs only when the config, client, host context and plugin context all exist and the
     * client is not yet initialized. Ad spaces are set up before init.
     */
    private static void initIfReady() {
        if (HadesSdk.getConfig() != null && client != null && !client.initialized() && HadesSdk.getContext() != null && RePlugin.fetchContext("com.bravotro.beita.plugin") != null) {
            YWMediationSource.initSpaces();
            client.init(HadesSdk.getContext(), RePlugin.fetchContext("com.bravotro.beita.plugin"), new YWConfigProvider());
        }
    }
}
