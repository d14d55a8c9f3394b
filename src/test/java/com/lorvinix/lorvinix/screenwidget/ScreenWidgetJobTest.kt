package com.lorvinix.lorvinix.screenwidget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost.idle
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/**
 * Job 23: the home-screen widget shows the song of the day once the system asks it to update, and
 * again every day, for every widget placed.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ScreenWidgetJobTest : StandInTest() {

    @Test
    fun theWidgetShowsTheSongOfTheDay() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, ScreenWidgetProvider::class.java)
        widgets.setAllowedToBindAppWidgets(true)
        val id = 1
        AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(id, provider)
        // The system's broadcasts to the first widget placed: enabled, then update.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        waitFor { widgets.getViewFor(id)?.let { texts(it) }?.takeIf { "Harbour Lights" in it } }
        assertEquals(listOf("Harbour Lights", "Aurora Lane"), texts(widgets.getViewFor(id)))
        assertNotEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(R.id.progress_bar).visibility)

        // A second widget placed, then the daily alarm that the first one set goes off: every
        // widget shows the song of the day.
        AppWidgetManager.getInstance(app).bindAppWidgetIdIfAllowed(2, provider)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        waitFor { widgets.getViewFor(2)?.let { texts(it) }?.takeIf { "Harbour Lights" in it } }
    }

    /** The last widget removed, its daily refresh alarm no longer wakes the device. */
    @Test
    fun removingTheLastWidgetStopsItsDailyAlarm() {
        val app = RuntimeEnvironment.getApplication()
        val provider = ComponentName(app, ScreenWidgetProvider::class.java)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        idle()
        assertEquals(1, alarms.scheduledAlarms.size)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(provider))
        idle()
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
