/*
 * Shows a reminder popup with three buttons, logging an analytics event tagged with the current
 * A/B test name on display and on each click. Drink opens LaunchActivity, snooze calls
 * NotificationUtils.snoozeNotification, and never-today sets reminder type 0; each branch then
 * finishes the popup.
 */
package com.bravotro.drinkclock;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bravotro.corelogic.corebase;
import com.bravotro.drinkclock.bbase.AbTestUtils;
import com.bravotro.drinkclock.notification.NotificationUtils;
import com.bravotro.drinkclock.utils.ReminderUtils;
import com.bravotro.drinkclock.utils.SystemUiUtils;

public class PopupDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_dialog);
        corebase.analytics()
                .logEvent("/DT/POPUP_DIALOG_SHOW", AbTestUtils.getAbName());
        findViewById(R.id.popup_drink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                corebase.analytics().logEvent("/DT/POPUP_DIALOG_CLICK_DRINK", AbTestUtils.getAbName());
                startActivity(new Intent(PopupDialogActivity.this, LaunchActivity.class));
                SystemUiUtils.collapseStatusBar(PopupDialogActivity.this);
                finish();
            }
        });
        findViewById(R.id.popup_snooze).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                corebase.analytics().logEvent("/DT/POPUP_DIALOG_CLICK_SNOOZE", AbTestUtils.getAbName());
                NotificationUtils.snoozeNotification(PopupDialogActivity.this);
                SystemUiUtils.collapseStatusBar(PopupDialogActivity.this);
                finish();
            }
        });
        findViewById(R.id.popup_never_today).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                corebase.analytics().logEvent("/DT/POPUP_DIALOG_CLICK_NEVER_TODAY", AbTestUtils.getAbName());

                // Both settings are written before updateReminderNotification and showNotification
                // run, so those calls see the new type and timestamp; unlike the other buttons,
                // this one does not collapse the status bar.
                SettingsUtils.setReminderType(0);
                SettingsUtils.setSaveNotificationTypeTime(System.currentTimeMillis());
                ReminderUtils.updateReminderNotification();
                NotificationUtils.showNotification(PopupDialogActivity.this);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // nothing to do
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN is sent once the app's UI is no longer visible, so the popup
        // finishes rather than staying in the back stack.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            finish();
        }
    }
}
