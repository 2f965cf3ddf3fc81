/*
 * Same routing as the support-library listener, but for the framework android.widget.PopupMenu:
 * the captured activity and the clicked item go to the static handlePopupMenuItemClick, whose
 * result becomes the handled flag.
 */
package com.bravotro.drinkclock;

import android.view.MenuItem;
import android.widget.PopupMenu;

final class ChangeWeightPopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final ChangeWeightActivity activity;
    private ChangeWeightPopupMenuListener(final ChangeWeightActivity activity) {
        this.activity = activity;
    }
    public static PopupMenu.OnMenuItemClickListener create(final ChangeWeightActivity activity) {
        return new ChangeWeightPopupMenuListener(activity);
    }
    @Override public boolean onMenuItemClick(MenuItem item) {
        return ChangeWeightActivity.handlePopupMenuItemClick(activity, item);
    }

}
