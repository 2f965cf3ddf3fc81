/*
 * Tests the buttons of the reminder popup activity, built after setting reminder type 2. Drink
 * starts LaunchActivity, snooze schedules an alarm ten minutes ahead, and never-today saves type 0
 * and drops the time text from the notification. Every button also finishes the popup. The last
 * test shows that type 0 holds only on the day it was saved. With the save time moved back a day,
 * getReminderType reports 2 again, and firing the scheduled alarm opens the popup anew.
 */
package com.bravotro.drinkclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.bravotro.drinkclock.notification.NotificationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupDialogActivityTest {

    private PopupDialogActivity popup;

    @Before
    public void setUp() {
        // Type 2 is the value the last test expects to return once the never-today choice has
        // expired.
        SettingsUtils.setReminderType(2);
        popup = Robolectric.buildActivity(PopupDialogActivity.class).setup().get();
    }

    @Test
    public void drinkOpensTheApp() {
        popup.findViewById(R.id.popup_drink).performClick();
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void snoozeSchedulesTheReminderTenMinutesLater() {
        long now = System.currentTimeMillis();
        popup.findViewById(R.id.popup_snooze).performClick();
        long at = shadowOf((AlarmManager) popup.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm().triggerAtTime;
        // The window [now + 10 min, now + 11 min) allows for time spent between reading now and
        // the click.
        assertTrue(at >= now + 10 * 60_000L && at < now + 11 * 60_000L);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void neverTodayStoresTypeZeroAndDropsTheTimeFromTheNotification() {
        popup.findViewById(R.id.popup_never_today).performClick();
        assertEquals(0, SettingsUtils.getReminderType());
        assertFalse(SettingsUtils.isShowReminderNotificationTime());
        Notification notification = shadowOf((NotificationManager) popup.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(NotificationUtils.NOTIFICATION_ID);
        // No EXTRA_TEXT means the notification was posted again without the reminder time.
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(popup.isFinishing());
    }

    @Test
    public void neverTodayHoldsForThatDayOnlyAndTheReminderComesBackTheNextDay() throws Exception {
        long now = System.currentTimeMillis();
        // A window from one hour ago to one hour ahead puts the current time inside it.
        SettingsUtils.setStartReminderTime(now - 3600_000L);
        SettingsUtils.setEndReminderTime(now + 3600_000L);
        popup.findViewById(R.id.popup_never_today).performClick();
        assertEquals(0, SettingsUtils.getReminderType());

        // the next day: the change was made yesterday
        SettingsUtils.setSaveNotificationTypeTime(now - 24 * 3600_000L);
        assertEquals(2, SettingsUtils.getReminderType());
        NotificationUtils.showNotification(popup);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow returns the earliest scheduled alarm; send() fires its PendingIntent as the
        // alarm itself would.
        shadowOf((AlarmManager) popup.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PopupDialogActivity.class.getName(),
                shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
    }
}
