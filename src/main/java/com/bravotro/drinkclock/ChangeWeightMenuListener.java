/*
 * Adapts a support-library PopupMenu item click into a call on
 * ChangeWeightActivity.handleMenuItemClick, whose boolean result is passed back as the menu's
 * handled flag.
 */
package com.bravotro.drinkclock;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class ChangeWeightMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final ChangeWeightActivity activity;
    /**
     * Private, so listeners come only from create, which hands them out as the interface type.
     */
    private ChangeWeightMenuListener(ChangeWeightActivity activity) {
        this.activity = activity;
    }
    public static PopupMenu.OnMenuItemClickListener create(ChangeWeightActivity activity) {
        return new ChangeWeightMenuListener(activity);
    }
    @Override public boolean onMenuItemClick(MenuItem item) {
        return activity.handleMenuItemClick(item);
    }
}
