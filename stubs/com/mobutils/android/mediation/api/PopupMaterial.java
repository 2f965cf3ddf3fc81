// Stand-in for the ad mediation SDK's popup material (com.mobutils.android.mediation.api), which is
// not served: a plain popup that can be shown, clicked and closed, with no ad behind it.
package com.mobutils.android.mediation.api;

public class PopupMaterial implements IPopupMaterial {

    private final int spaceId;
    private boolean shown;
    private boolean destroyed;
    private OnMaterialClickListener clickListener;
    private OnMaterialCloseListener closeListener;

    public PopupMaterial(int spaceId) {
        this.spaceId = spaceId;
    }

    public int getSpaceId() {
        return spaceId;
    }

    /**
     * A popup is used once: it expires when shown or destroyed.
     */
    @Override
    public boolean isExpired() {
        return shown || destroyed;
    }

    @Override
    public void showAsPopup() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /**
     * The user taps the popup.
     */
    public void click() {
        if (clickListener != null) {
            clickListener.onMaterialClick();
        }
    }

    /**
     * The user closes the popup.
     */
    public void close() {
        if (closeListener != null) {
            closeListener.onMaterialClose();
        }
    }

    @Override
    public void setOnMaterialClickListener(OnMaterialClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setOnMaterialCloseListener(OnMaterialCloseListener listener) {
        closeListener = listener;
    }
}
