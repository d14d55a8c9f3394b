/*
 * Turns a scheduled broadcast into a visible notification. onReceive reads the title, body, id and
 * venue activity extras, and rebuilds the tap target from a serialized Class carried as a byte
 * array. It then wraps an Intent for that target in a PendingIntent. A TimetableFragment target is
 * sent to HomeActivity with the venue activity ID as an extra instead. On API 26 and above the
 * local channel is created on first use, before the notification is posted.
 */
package com.lorvinix.lorvinix.view

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import app.support.ComponentType
import app.support.PendingIntentFactory
import app.timetable.TimetableFragment
import app.ui.AndroidCompat
import app.ui.NotificationChannels

class LocalNotificationReceiver: BroadcastReceiver() {

  lateinit var notificationManager: NotificationManager

  /**
   * Shows a scheduled local notification. A TimetableFragment target opens HomeActivity with the timetable shown.
   */
  override fun onReceive(context: Context, intent: Intent) {

    notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val extras = intent.extras

    val title = extras?.getString("NOTIFICATION_TITLE_KEY")

    // Without a title nothing is shown; the body may be null and is then passed on as null content
    // text.
    title ?: return

    val body = extras?.getString("NOTIFICATION_BODY_KEY")

    extras ?: return

    // The id is both the notification id and the PendingIntent request code, so a later broadcast
    // with the same id replaces the shown notification; a missing extra falls back to a fixed
    // default.
    val id = extras.getInt("NOTIFICATION_ID_KEY", 23846)

    val venueActivityID = extras.getString("NOTIFICATION_VENUE_ACTIVITY_KEY") ?: return

    val targetClassByteList = intent.getByteArrayExtra("NOTIFICATION_TARGET_ACTIVITY_KEY")

    // A missing extra becomes an empty stream, so the ObjectInputStream constructor fails on the
    // absent stream header with an IOException, which selects the HomeActivity fallback.
    val targetClassInputStream = ByteArrayInputStream(targetClassByteList ?: ByteArray(0))

    // Deserialize the target class (an activity or TimetableFragment), falling back to HomeActivity when it can't be read
    var objectInputStream: ObjectInputStream? = null
    val targetActivityClass: Class<*> = try {
      objectInputStream = object : ObjectInputStream(targetClassInputStream) {
        // Classes are loaded without running their static initializers. Any class other than
        // TimetableFragment or an Activity subclass is rejected with InvalidClassException, which
        // is an IOException and so also ends in the HomeActivity fallback.
        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
          val resolved = Class.forName(desc.name, false, LocalNotificationReceiver::class.java.classLoader)
          if (resolved != TimetableFragment::class.java && !Activity::class.java.isAssignableFrom(resolved)) {
            throw InvalidClassException(desc.name, "Unsupported notification target")
          }
          return resolved
        }
      }
      objectInputStream.readObject() as Class<*>
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
      HomeActivity::class.java
    } catch (e: IOException) {
      e.printStackTrace()
      HomeActivity::class.java
    } finally {
      try {
        // objectInputStream is still null when the constructor threw, so close is skipped in that
        // case.
        objectInputStream?.close()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }

    val targetActivityIntent: Intent

    if (targetActivityClass == TimetableFragment::class.java) {
      targetActivityIntent = Intent(context, HomeActivity::class.java)
      targetActivityIntent.putExtra("KEY_SHOW_TIMETABLE", venueActivityID)
    } else {
      targetActivityIntent = Intent(context, targetActivityClass)
    }

    val pendingIntent: PendingIntent? =
      PendingIntentFactory.createPendingIntent(ComponentType.Activity, context, id, targetActivityIntent)

    val builder = NotificationCompat.Builder(context, "sv_local_notification")
      .setSmallIcon(R.drawable.ic_stat_sv_small_white)
      .setContentIntent(pendingIntent)
      .setShowWhen(false)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setContentTitle(title)
      .setContentText(body)
      .setAutoCancel(true)

    val notification = builder.build()

    // create channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Posting on API 26+ needs the channel to exist, so it is created only when the lookup finds
      // none.
      if (NotificationChannels.getLocalNotificationChannel(notificationManager) == null) {
        val localNoti = AndroidCompat.createTimetableChannel()

        notificationManager.createNotificationChannel(localNoti)
      }
    }

    // show
    notificationManager.notify(id, notification)
  }
}
