/*
 * Contract for getting and setting a campaign string, a one-time init, and activity lifecycle
 * hooks.
 */
package com.bravotro.corelogic.func.appsflyer;

public interface AppsFlyerApi {
    public String getCampaign();

    public void setCampaign(String campaign);

    public void init();

    public void onStart();

    public void onStop();

    public void onPause();

    public void onResume();
}
