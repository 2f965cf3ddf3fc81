// Stand-in for the tark ad plug-in SDK's IRainbowDataCollector (com.bravotro.tark.yw.api), which is
// not served: where the client records its ad events, each with and without params.
package com.bravotro.tark.yw.api;

import java.util.Map;

public interface IRainbowDataCollector {
    void recordAdFeaturePV(int adType);

    void recordAdFeaturePV(int adType, Map<String, Object> params);

    void recordAdShouldShow(int adType);

    void recordAdShouldShow(int adType, Map<String, Object> params);

    void recordAdShouldShowUnique(int adType);

    void recordAdShouldShowUnique(int adType, Map<String, Object> params);

    void recordAdShown(int adType);

    void recordAdShown(int adType, Map<String, Object> params);

    void recordAdShownUnique(int adType);

    void recordAdShownUnique(int adType, Map<String, Object> params);

    void recordAdLoadFail(int adType);

    void recordAdLoadFail(int adType, Map<String, Object> params);

    void recordAdClick(int adType);

    void recordAdClick(int adType, Map<String, Object> params);

    void recordAdClose(int adType);

    void recordAdClose(int adType, Map<String, Object> params);
}
