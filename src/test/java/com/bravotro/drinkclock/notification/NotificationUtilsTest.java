/*
 * Robolectric tests for NotificationUtils. showNotification posts a notification with the day's
 * total against the goal, and the next alarm sits in the shadow alarm manager. Sending that
 * alarm's PendingIntent can start PopupDialogActivity. setUp sets metric units, a goal of 2000,
 * 500 drunk, reminder type 2 and a reminder window from two hours ago to two hours ahead. The
 * tests then change one setting at a time from that state.
 */
package com.bravotro.drinkclock.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bravotro.drinkclock.OngoingNotifyConstants;
import com.bravotro.drinkclock.PopupDialogActivity;
import com.bravotro.drinkclock.SettingsUtils;
import com.bravotro.drinkclock.utils.DateFormatUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    private static final long HOUR = 3600_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager keeps the posted notifications by id.
     */
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        SettingsUtils.setUnits(0);
        SettingsUtils.setDailyGoal(2000);
        SettingsUtils.setTotalDrankWater(500);
        SettingsUtils.setReminderType(2);
        long now = System.currentTimeMillis();
        SettingsUtils.setStartReminderTime(now - 2 * HOUR);
        SettingsUtils.setEndReminderTime(now + 2 * HOUR);
    }

    private Notification posted() {
        return shadowOf(notifications).getNotification(NotificationUtils.NOTIFICATION_ID);
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // peekNextScheduledAlarm reads the next alarm without removing it.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
    }

    @Test
    public void notificationSaysTotalOfGoalAndTheReminderTimeOnlyWhenTheTypeAsks() throws Exception {
        NotificationUtils.showNotification(app);
        Notification notification = posted();
        // The title reads 500 drunk of the 2000 ml goal, in metric.
        assertEquals("Drank 500 of 2000 ml today", notification.extras.getString(Notification.EXTRA_TITLE));
        // The text names the next alarm's trigger time, formatted with the same DateFormatUtils
        // call.
        assertEquals("Next reminder at " + DateFormatUtils.formatTime(alarm().triggerAtTime),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the close action removes the notification
        notification.actions[0].actionIntent.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(posted());

        // With reminder type 0 the notification is still posted, but it carries no reminder text.
        SettingsUtils.setReminderType(0);
        NotificationUtils.showNotification(app);
        assertNull(posted().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void firedReminderOpensThePopupOnlyWhenDueInsideTheWindow() throws Exception {
        NotificationUtils.showNotification(app);
        // With type 2 and now inside the window, the fired alarm starts the popup activity.
        alarm().operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(PopupDialogActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // type 0 (never), then a window that has not begun
        SettingsUtils.setReminderType(0);
        // With type 0 the alarm is sent again and must start nothing.
        alarm().operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SettingsUtils.setReminderType(2);
        long now = System.currentTimeMillis();
        // The window is moved to start an hour from now, so now falls before it.
        SettingsUtils.setStartReminderTime(now + HOUR);
        SettingsUtils.setEndReminderTime(now + 2 * HOUR);
        alarm().operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity removes what it returns, and the popup was taken above. A single
        // null check therefore covers both later sends.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
