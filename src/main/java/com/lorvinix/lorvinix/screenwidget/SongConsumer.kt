package com.lorvinix.lorvinix.screenwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.functions.Consumer

/**
 * Success handler for refresh broadcasts: the refreshed song of the day shows on the widget that
 * asked for it.
 */
class SongConsumer(
    private val provider: ScreenWidgetProvider,
    private val context: Context,
    private val widgetId: Int
) : Consumer<Song> {

    override fun accept(it: Song) {
        provider.showSong(context, AppWidgetManager.getInstance(context), widgetId, it)
    }
}
