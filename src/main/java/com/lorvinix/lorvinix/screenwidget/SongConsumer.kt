package com.lorvinix.lorvinix.screenwidget

import com.lorvinix.lorvinix.model.domain.Song
import io.reactivex.functions.Consumer

/**
 * Success handler for refresh broadcasts. The fetched song is discarded.
 */
class SongConsumer : Consumer<Song> {

    override fun accept(it: Song) {
        // The refreshed song needs no further handling here.
    }
}
