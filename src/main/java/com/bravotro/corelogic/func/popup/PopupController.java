/*
 * Contract for popup materials: loading one from a material config, preloading, getting the
 * current popup, and showing a given one.
 */
package com.bravotro.corelogic.func.popup;

import com.mobutils.android.mediation.api.IPopupMaterial;
import com.bravotro.corelogic.base.AccountConfig;

public interface PopupController {
    public IPopupMaterial getPopup();

    public void loadMaterial(AccountConfig.MaterialBean materialBean);

    public void preload();

    public void showPopup(IPopupMaterial popupMaterial);

}
