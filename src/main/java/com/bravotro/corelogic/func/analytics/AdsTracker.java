/*
 * Turns each step of a placement's ad into an Analytics event named for the step and labelled with
 * the placement id. The should-show and can-show steps append the extra map as text: placement 3
 * with {a=b} gives "3 {a=b}", and a null map gives "3 null".
 */
package com.bravotro.corelogic.func.analytics;

import java.util.Map;

/**
 * Records each step of a placement's ad: should show, can show, shown, clicked, closed.
 */
public class AdsTracker {

    private final Analytics analytics;

    public AdsTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    public void recordAdsShouldShow(int placementId, Map<String, String> extra) {
        analytics.logEvent("ads_should_show", placementId + " " + extra);
    }

    public void recordAdsCanShow(int placementId, Map<String, String> extra) {
        analytics.logEvent("ads_can_show", placementId + " " + extra);
    }

    public void recordAdsShown(int placementId) {
        analytics.logEvent("ads_shown", String.valueOf(placementId));
    }

    public void recordAdsClicked(int placementId) {
        analytics.logEvent("ads_clicked", String.valueOf(placementId));
    }

    public void recordAdsClosed(int placementId) {
        analytics.logEvent("ads_closed", String.valueOf(placementId));
    }
}
