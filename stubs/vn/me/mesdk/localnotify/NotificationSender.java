package vn.me.mesdk.localnotify;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Small working replacement for the publisher SDK's local notifications: one alarm on Android's
 * AlarmManager that broadcasts to the app's package.
 */
public class NotificationSender {
    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    public NotificationSender(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent().setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
    }

    public void setAlarm(long delayMillis) {
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
    }

    public void cancel() {
        alarmManager.cancel(pendingIntent);
    }
}
