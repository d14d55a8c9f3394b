/*
 * Runs a home-screen widget that shows a song of the day fetched from the API. onUpdate starts one
 * fetch per widget and shows the song through showSong; on an error it shows a progress bar whose
 * tap sends a KEY_REFRESH broadcast carrying that widget's id. onReceive answers such a broadcast
 * by refetching for that one widget, with SongConsumer showing the result. onEnabled schedules a
 * daily KEY_REFRESH alarm and onDisabled cancels it, and an id-less refresh sends every widget
 * through onUpdate. A preference flag keeps the add and remove analytics events to one per change.
 */
package com.lorvinix.lorvinix.screenwidget

import com.lorvinix.lorvinix.model.domain.Song
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.AppPreferences
import app.core.applySchedulers
import app.core.composeSingle
import app.core.composeWithDrmRetry
import dagger.hilt.android.AndroidEntryPoint
import app.logging.LogDispatcher
import app.support.BitmapLoader
import app.support.ComponentType
import app.support.PendingIntentFactory
import app.widget.ScreenWidgetInjectingProvider
import app.widget.TelvaNixSongMapper
import app.widget.TelvaNixToSongMapper
import app.widget.WidgetBitmapLoadCallback
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
open class ScreenWidgetProvider : ScreenWidgetInjectingProvider() {

    @Inject
    lateinit var songRepository: ApiClient

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var preferenceStore: AppPreferences

    /**
     * onReceive sets this only after super.onReceive has returned, so onEnabled and onUpdate,
     * which super dispatches, still see the earlier value, which is -1 on a fresh provider
     * instance.
     */
    var widgetId = -1

    companion object {
        /** The request code of the widget's daily refresh alarm and its song tap. */
        const val REQUEST_CODE = 6484
    }

    /**
     * Builds fresh RemoteViews with only the progress bar shown and clickable, so this update
     * takes the layout's default texts and art in place of whatever the widget showed.
     */
    private fun bindRefreshButton(widgetId: Int, context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = RemoteViews(context.packageName, R.layout.view_widget)

        // Addressed to javaClass, so a subclass provider receives its own refresh broadcasts.
        val intent = Intent(context, javaClass)
        intent.action = "KEY_REFRESH"
        intent.putExtra("KEY_WIDGET_ID", widgetId)

        // The widget id is the request code, so each widget's button and the daily alarm keep
        // pending intents of their own: a shared one holds the extras last given
        // (FLAG_UPDATE_CURRENT), the id of one widget.
        val pendingIntent = PendingIntentFactory.createPendingIntent(ComponentType.Broadcast, context, widgetId, intent)
        remoteViews.run {
            setViewVisibility(R.id.progress_bar, View.VISIBLE)
            setOnClickPendingIntent(R.id.progress_bar, pendingIntent)
        }
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * Runs when the last widget is removed. The cancel intent has the same action, target class
     * and request code as the alarm's, and extras play no part in matching pending intents, so it
     * finds the alarm without the widget id.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        analytics.logEvent("remove_widget", Bundle())
        preferenceStore.preferences.edit().putBoolean("IS_WIDGET_PRESENTED", false).apply()

        val intent = Intent(context, javaClass)
        intent.action = "KEY_REFRESH"
        val pendingIntent = PendingIntentFactory.createPendingIntent(ComponentType.Broadcast, context, REQUEST_CODE, intent)
        val am: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pendingIntent)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // Called from super.onReceive before onReceive assigns widgetId, this reads the provider's
        // earlier value, -1 on a fresh instance, so the alarm's broadcast takes onReceive's
        // id-less branch.
        val widgetId = widgetId
        val intent = Intent(context, javaClass)
        intent.action = "KEY_REFRESH"
        intent.putExtra("KEY_WIDGET_ID", widgetId)
        val pendingIntent = PendingIntentFactory.createPendingIntent(ComponentType.Broadcast, context, REQUEST_CODE, intent)

        val timeZone = TimeZone.getTimeZone("GMT+8")
        val mAlarmSender = pendingIntent

        // Daily refresh starting at 00:15 (GMT+8) of the next day.
        val mCalendar: Calendar = Calendar.getInstance()
        mCalendar.timeInMillis = System.currentTimeMillis()
        // Changing the time zone keeps the instant and recomputes the fields in GMT+8. Example:
        // 14:40:33 on the 5th becomes 00:15:00 on the 5th, then +1 day gives 00:15 on the 6th.
        // MILLISECOND is never set, so the current milliseconds carry over.
        mCalendar.timeZone = timeZone
        mCalendar.set(Calendar.SECOND, 0)
        mCalendar.set(Calendar.MINUTE, 15)
        // HOUR is on the 12-hour clock, and AM gives hour 0.
        mCalendar.set(Calendar.HOUR, 0)
        mCalendar.set(Calendar.AM_PM, Calendar.AM)
        mCalendar.add(Calendar.DAY_OF_MONTH, 1)

        val interval = AlarmManager.INTERVAL_DAY
        val am: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP wakes the device to deliver the broadcast. Repeating alarms are inexact on
        // newer Android, so the refresh can drift from 00:15.
        am.setRepeating(AlarmManager.RTC_WAKEUP, mCalendar.timeInMillis, interval, mAlarmSender)
    }

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent) {
        // The standard widget broadcasts are dispatched here, before the widget id is read.
        super.onReceive(context, intent)

        widgetId = intent.getIntExtra("KEY_WIDGET_ID", -1)

        // equals on a null action gives false, so a broadcast without an action skips both
        // branches.
        if (intent.action.equals("KEY_REFRESH") && widgetId != -1) {
            songRepository.fetchSongOfTheDay()
                .applySchedulers()
                .composeWithDrmRetry()
                .composeSingle()
                .flatMap(TelvaNixToSongMapper())
                .subscribe(
                    SongConsumer(this, context!!, widgetId),
                    {
                        // On failure the refresh button comes back so the user can retry.
                        bindRefreshButton(widgetId, context!!)
                        LogDispatcher.info(ScreenWidgetProvider::class.java.simpleName, it.localizedMessage)
                    }
                )
        } else if (intent.action.equals("KEY_REFRESH")) {
            // The daily alarm's refresh carries no widget id: every widget of this provider is
            // refreshed.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Only ids of widgets bound to this provider class are passed to onUpdate.
            onUpdate(context!!, appWidgetManager, appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass)))
        }
    }

    @SuppressLint("CheckResult")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, ids: IntArray) {
        // The flag is false until the first update after the widget is added, and onDisabled
        // resets it, so add_widget is logged once each time the widget goes from absent to
        // present.
        if (!preferenceStore.preferences.getBoolean("IS_WIDGET_PRESENTED", false)) {
            val args = Bundle()
            analytics.logEvent("add_widget", args)
            preferenceStore.preferences.edit().putBoolean("IS_WIDGET_PRESENTED", true).apply()
        }

        // Each widget gets its own fetch and handlers, so a failure turns on the refresh button
        // only on that widget.
        for (appWidgetId in ids) {
            songRepository.fetchSongOfTheDay()
                .applySchedulers()
                .composeWithDrmRetry()
                .composeSingle()
                .flatMap(TelvaNixSongMapper())
                .subscribe(
                    { showSong(context, appWidgetManager, appWidgetId, it) },
                    {
                        bindRefreshButton(appWidgetId, context)
                        LogDispatcher.info(ScreenWidgetProvider::class.java.simpleName, it.localizedMessage)
                    }
                )
        }
    }

    /**
     * Shows the song of the day on the widget: its title and artist at once, its artwork once the
     * bitmap arrives; a tap opens the song in the app.
     */
    fun showSong(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, it: Song) {
        // A null title or nickname becomes empty text rather than being left out.
        val songTitle = it.name.orEmpty()
        val userName = it.user?.profile?.nickname.orEmpty()
        val hasLyrics = !TextUtils.isEmpty(it.lyrics)
        val hasSynopsis = !TextUtils.isEmpty(it.synopsis)
        val isLike = it.isLike
        val songName = it.name
        val songUser = it.user
        val duration = it.length
        val exclusive = it.exclusive
        val aiUsage = it.aiUsage
        val isLikelyAi = it.isLikelyAi
        val fansArchiveTitle = it.user?.lordeRio?.fansName
        val albumTitle = it.album?.name

        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtra("SONG_KEY", it)
        // Every widget uses the same request code here, so all their taps share one pending intent
        // and open the song it was given last.
        val pendingIntent = PendingIntentFactory.createPendingIntent(
            ComponentType.Activity,
            context,
            REQUEST_CODE,
            intent
        )

        val remoteViews = RemoteViews(context.packageName, R.layout.view_widget)
        remoteViews.run {
            setTextViewText(R.id.text_song_title, songTitle)
            setTextViewText(R.id.text_user_name, userName)
            setViewVisibility(R.id.progress_bar, View.GONE)
            setOnClickPendingIntent(R.id.layout_widget, pendingIntent)
        }

        bindRefreshButton(appWidgetId, context)
        // The song shows at once, with the layout's placeholder art until the
        // artwork arrives.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

        // Each call makes its own loader, whose callback gets the same RemoteViews so it can
        // update the widget again with the artwork. A song without an image never fetches, and the
        // placeholder stays.
        val bitmapLoader = BitmapLoader()
        bitmapLoader.listener = WidgetBitmapLoadCallback(remoteViews, appWidgetManager, appWidgetId, bitmapLoader)
        it.image?.let(bitmapLoader::fetchUrl)
    }
}
