/*
 * Gates one interstitial placement behind a list of AdsLimit rules, and every rule must allow a
 * show. checkAndRequestAds preloads a material once the material manager's token request succeeds.
 * checkAndShowAds records tracking events, reuses a cached unexpired material or fetches one, and
 * shows it as a popup. Each real show bumps every rule's show counter and notifies the listener.
 * Each checkAndShowAds call, allowed or not, reports one opportunity to every rule.
 */
package com.bravotro.drinkclock.bbase.ads;

import com.mobutils.android.mediation.api.IPopupMaterial;
import com.mobutils.android.mediation.api.LoadMaterialCallBack;
import com.mobutils.android.mediation.api.OnMaterialClickListener;
import com.mobutils.android.mediation.api.OnMaterialCloseListener;
import com.bravotro.corelogic.corebase;
import com.bravotro.corelogic.func.hades.HadesClient;
import com.bravotro.drinkclock.bbase.AbTestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LimitAds {

    public static final String ABTEST = "abtest";

    /**
     * Rules are checked in insertion order, and checking stops at the first rule that refuses.
     */
    private List<AdsLimit> mAdsLimitList = new ArrayList<>();

    private OnAdsShownListener mOnAdsShownListener;

    private String shareKey;
    private int placementId;

    /**
     * Filled by either token callback. checkAndShowAds clears it after every successful token
     * callback.
     */
    private IPopupMaterial mCacheAds;

    LimitAds(String shareKey, int placementId) {
        this.shareKey = shareKey;
        this.placementId = placementId;
    }

    public void addAdsLimit(AdsLimit adsLimit) {
        mAdsLimitList.add(adsLimit);
    }

    public void removeAdsLimit(AdsLimit adsLimit) {
        mAdsLimitList.remove(adsLimit);
    }

    public void setOnAdsShownListener(OnAdsShownListener listener) {
        mOnAdsShownListener = listener;
    }

    private void notifyAdsShown() {
        if (mOnAdsShownListener != null) {
            mOnAdsShownListener.onAdsShown(placementId);
        }
    }

    /**
     * 是否可以展示广告
     */
    public boolean checkCanShowEnterAds() {
        // An empty list allows every show.
        for (AdsLimit limit : mAdsLimitList) {
            if (!limit.canShow()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提前请求广告
     */
    public void checkAndRequestAds() {
        if (checkCanShowEnterAds()) {
            corebase.getMaterialManager().requestToken(new HadesClient.TokenCallback() {

                @Override
                public void OnSuccess() {
                    // Nothing is fetched while a fresh material is cached. Otherwise one is taken
                    // from the manager, and if none is ready a load starts without a callback, so
                    // a later show can find it.
                    if (mCacheAds == null || mCacheAds.isExpired()) {
                        mCacheAds = corebase.getMaterialManager().getPopupMaterial(placementId);
                        if (mCacheAds == null || mCacheAds.isExpired()) {
                            corebase.getMaterialManager().requestMaterial(placementId);
                        }
                    }
                }

                @Override
                public void OnTokenFail() {

                }

                @Override
                public void OnError() {

                }
            });
        }
    }

    /**
     * 检查条件并显示广告
     */
    public void checkAndShowAds() {
        if (checkCanShowEnterAds()) {
            // The map is final so that both the should-show record here and the can-show record in
            // the callback carry the same abtest name.
            final Map<String, String> map = new HashMap<>();
            String abName = AbTestUtils.getAbName();
            map.put(ABTEST, abName);
            corebase.getAdsTracker().recordAdsShouldShow(placementId, map);
            corebase.getMaterialManager().requestToken(new HadesClient.TokenCallback() {

                @Override
                public void OnSuccess() {
                    corebase.getAdsTracker().recordAdsCanShow(placementId, map);
                    corebase.log(AdsHelper.TAG, "[" + shareKey + "] start show ads.");
                    // Three cases: the cached material is still fresh; a fresh one is ready in the
                    // manager; or neither, in which case the show waits until the load finishes.
                    if (mCacheAds == null || mCacheAds.isExpired()) {
                        mCacheAds = corebase.getMaterialManager().getPopupMaterial(placementId);
                        if (mCacheAds == null || mCacheAds.isExpired()) {
                            corebase.getMaterialManager().requestMaterial(placementId, new LoadMaterialCallBack() {
                                @Override
                                public void onFinished() {
                                    // The manager is read again instead of mCacheAds, which the
                                    // success path clears right after starting the load.
                                    IPopupMaterial material = corebase.getMaterialManager().getPopupMaterial(placementId);
                                    if (material != null && !material.isExpired()) {
                                        showInterstitialAds(material);
                                    }
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                        } else {
                            showInterstitialAds(mCacheAds);
                        }
                    } else {
                        showInterstitialAds(mCacheAds);
                    }
                    // Cleared even when the show is still waiting on a load, so the next call
                    // fetches from the manager again.
                    mCacheAds = null;
                }

                @Override
                public void OnTokenFail() {
                }

                @Override
                public void OnError() {

                }
            });
        }
        // Runs on every call, outside the token callback and whether or not the limits allowed a
        // show, so opportunity counters advance once per attempt.
        adsLimitOpportunity();
    }

    private void showInterstitialAds(final IPopupMaterial material) {
        // Counters and the listener are updated before the popup appears, and only for a non-null,
        // unexpired material.
        if (material != null && !material.isExpired()) {
            adsLimitShow();
            notifyAdsShown();
            material.setOnMaterialCloseListener(new OnMaterialCloseListener() {
                @Override
                public void onMaterialClose() {
                    corebase.getAdsTracker().recordAdsClosed(placementId);
                    try {
                        // A failure while destroying is printed and swallowed, so it does not
                        // propagate out of the close listener.
                        material.destroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            material.setOnMaterialClickListener(new OnMaterialClickListener() {
                @Override
                public void onMaterialClick() {
                    corebase.getAdsTracker().recordAdsClicked(placementId);
                }
            });
            corebase.getAdsTracker().recordAdsShown(placementId);
            material.showAsPopup();
        }
    }

    private void adsLimitShow() {
        for (AdsLimit limit : mAdsLimitList) {
            if (limit != null) {
                limit.showIncrease();
            }
        }
    }

    private void adsLimitOpportunity() {
        for (AdsLimit limit : mAdsLimitList) {
            if (limit != null) {
                limit.opportunityIncrease();
            }
        }
    }

}
