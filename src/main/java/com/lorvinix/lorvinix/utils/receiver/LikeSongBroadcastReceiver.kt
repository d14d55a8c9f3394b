/*
 * Handles a broadcast that sets a song's like state. It reads the song id and the new state from
 * the intent, fetches that song through the API client, and passes the fetched song with the new
 * state to a like callback. Fields are injected inside onReceive, before any of them is read. The
 * fetch is kept in the injected disposable container, so it is not tied to this receiver call.
 */
package com.lorvinix.lorvinix.utils.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.ApiClient
import app.core.LikeSyncManager
import app.core.applySchedulers
import app.core.handleApiError
import app.core.mapApiResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.lifecycle.DisposableComponentImpl
import app.lifecycle.addTo
import app.likesong.LikeSongReceiverEntryPoint
import app.likesong.SongLikeCallback
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.notification.ResponseMapper
import app.presenter2.Function1Consumer
import app.support.CallbackConsumer
import com.lorvinix.lorvinix.model.domain.Song

@AndroidEntryPoint
class LikeSongBroadcastReceiver : BroadcastReceiver() {

    @Inject lateinit var apiManager: ApiClient
    @Inject lateinit var globalDisposableContainer: DisposableComponentImpl
    @Inject lateinit var eventLogger: LikeSyncManager

    /** The like store, under the name the like callback reads it by. */
    val userLikedItemsManager: LikeSyncManager
        get() = eventLogger

    override fun onReceive(context: Context, intent: Intent?) {
        // Hilt injects a receiver when it receives: the app component fills the fields above.
        (BroadcastReceiverComponentManager.generatedComponent(context) as LikeSongReceiverEntryPoint)
            .injectLikeSongReceiver(this)
        intent?.let {
            // With no song id the broadcast is dropped, and a missing like state counts as false.
            val songId = it.getStringExtra("LIKED_SONG_ID") ?: return
            val newLikeState = it.getBooleanExtra("NEW_LIKE_STATE", false)

            apiManager.fetchSong(songId)
                .mapApiResponse()
                .handleApiError()
                .applySchedulers()
                .subscribe(
                    CallbackConsumer(2) { SongLikeCallback(this, newLikeState)(it as Song) },
                    Function1Consumer(1, ResponseMapper(20)))
                .addTo(globalDisposableContainer)
        }
    }
}
