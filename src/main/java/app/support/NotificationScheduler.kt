/*
 * Schedules and cancels local show reminders as broadcasts to LocalNotificationReceiver, using the
 * show id as the pending-intent request code. scheduleShowAlarm builds an intent carrying the
 * title, body, ids and a serialized target class. It sets an alarm ten minutes before the show
 * starts, but only if alarms are enabled, the show is still ahead and no pending intent exists yet
 * for that id. cancelShowAlarm finds the same pending intent by id and cancels both the alarm and
 * the intent.
 */
package app.support

import android.app.ActivityOptions
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.core.AppPreferences
import app.text.concatThree
import app.timetable.TimetableFragment
import app.util.formatDate
import app.util.joinWithBullets
import app.util.time.DatePattern
import com.lorvinix.lorvinix.model.domain.Show
import com.lorvinix.lorvinix.view.LocalNotificationReceiver
import dispatcher.DispatcherProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class NotificationScheduler @Inject constructor(
    val context: Context,
    val preferenceManager: AppPreferences,
    val venueActivityManager: VenueActivityRepository,
    val dispatcherProvider: DispatcherProvider
) {
    val alarmManager: AlarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    val job: CompletableJob = Job()
    val scope = CoroutineScope(dispatcherProvider.mainDispatcher() + job)

    fun hasPendingIntent(id: Int, intent: Intent): Boolean {
        // behavior is fixed to Broadcast, so only the getBroadcast lookup below is ever taken.
        val behavior = ComponentType.Broadcast
        // Only looks up an existing pending intent, never creates one
        val flags = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or
            PendingIntent.FLAG_NO_CREATE
        val pendingIntent = when (behavior) {
            ComponentType.Activity -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val options = ActivityOptions.makeBasic()
                        .setPendingIntentCreatorBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                    PendingIntent.getActivity(context, id, intent, flags, options.toBundle())
                } else {
                    PendingIntent.getActivity(context, id, intent, flags)
                }
            }
            ComponentType.Broadcast -> PendingIntent.getBroadcast(context, id, intent, flags)
            ComponentType.Service -> PendingIntent.getService(context, id, intent, flags)
        }
        return pendingIntent != null
    }

    fun cancelShowAlarm(show: Show) {
        val intent = Intent(context, LocalNotificationReceiver::class.java)
        // Pending-intent matching compares the intent's component and action but not its extras,
        // so this bare intent finds the alarm scheduled with all the extras.
        if (hasPendingIntent(show.id, intent)) {
            val pendingIntent = PendingIntentFactory
                .createPendingIntent(ComponentType.Broadcast, context, show.id, intent)
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }

    fun scheduleShowAlarm(show: Show) {
        val calendar = Calendar.getInstance()
        calendar.time = show.startTime

        val alarmCalendar = Calendar.getInstance()
        alarmCalendar.time = calendar.time
        // Moves the alarm ten minutes earlier. For example, a start time of 20:00 gives an alarm
        // at 19:50.
        alarmCalendar.add(Calendar.MINUTE, -10)

        calendar.time = alarmCalendar.time

        // Notification alarm
        val notificationIntent = Intent(context, LocalNotificationReceiver::class.java).apply {
            putExtra("NOTIFICATION_TITLE_KEY", show.name)

            val bodyItems = arrayOf(
                show.stage.name,
                concatThree(
                    show.startTime.formatDate(DatePattern.HOUR_MIN),
                    " - ",
                    show.endTime.formatDate(
                        DatePattern.HOUR_MIN
                    )
                )
            )
            putExtra(
                "NOTIFICATION_BODY_KEY",
                bodyItems.toList().joinWithBullets()
            )

            putExtra("NOTIFICATION_ID_KEY", show.id)
            putExtra(
                "NOTIFICATION_VENUE_ACTIVITY_KEY",
                show.venueActivityId
            )

            // The target class is passed as Java-serialized bytes. If serialization throws, the
            // stack trace is printed and the extra is simply not added.
            val targetActivity = TimetableFragment::class.java
            val bos = ByteArrayOutputStream()
            try {
                ObjectOutputStream(bos).run {
                    writeObject(targetActivity)
                    flush()
                }

                val bytes = bos.toByteArray()
                putExtra("NOTIFICATION_TARGET_ACTIVITY_KEY", bytes)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // A missing preference counts as enabled.
        val alarmsEnabled = preferenceManager.preferences
            .getBoolean("SHOW_FESTIVAL_ALARMS", true)
        // This checks the show's start time, not the alarm time ten minutes earlier.
        val isFuture = show.startTime.after(Date())

        // Schedule the intent if
        // - User's allowed alarm
        // - Show start time after current time
        // - No alarm is pending for the show yet

        if (
            alarmsEnabled
            && isFuture
            && !hasPendingIntent(show.id, notificationIntent)
        ) {

            val pendingIntent = PendingIntentFactory.createPendingIntent(
                ComponentType.Broadcast,
                context,
                show.id,
                notificationIntent
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                var setAlarm = true
                // From Android S on, the exact alarm is skipped without any message when
                // exact-alarm permission is missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    setAlarm = alarmManager.canScheduleExactAlarms()
                }

                if (setAlarm) {
                    // The same pending intent serves as both the alarm's show intent and its
                    // operation.
                    alarmManager.setAlarmClock(
                        AlarmManager.AlarmClockInfo(calendar.timeInMillis, pendingIntent),
                        pendingIntent
                    )
                }
            } else {
                // Below Android M, a plain RTC_WAKEUP alarm is set instead of an alarm clock.
                alarmManager.set(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        }
    }
}
