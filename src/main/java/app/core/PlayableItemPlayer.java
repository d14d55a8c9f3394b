/*
 * Adds a song, a playlist or an album to one fixed target playlist with a single API call.
 * playItem passes exactly one of the three ids. fetchPlayableRequest wraps the request with
 * applySchedulers, then IoMainSingleTransformer, then DoOnErrorSingleTransformer. It then
 * subscribes: results go to a PaginatorConsumer built with this instance, and errors go to
 * SyncErrorLogger.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import app.pager.PaginatorConsumer;

import com.lorvinix.lorvinix.model.domain.Album;
import com.lorvinix.lorvinix.model.domain.PlayableItem;
import com.lorvinix.lorvinix.model.domain.Playlist;
import com.lorvinix.lorvinix.model.domain.Song;

import io.reactivex.Single;

public final class PlayableItemPlayer {
    public final ApiManager service;
    public final Playlist playlist;
    public final MediaRepositories repository;
    /** Whether the playlist counts as liked; posted again after each add request succeeds. */
    public final MutableLiveData<Boolean> isLikePlaylist = new MutableLiveData<>();

    public PlayableItemPlayer(ApiManager service, Playlist playlist, MediaRepositories repository) {
        this.service = service;
        this.playlist = playlist;
        this.repository = repository;
    }

    /**
     * A PlayableItem that is not a Song, Playlist or Album sends no request at all.
     */
    public final void playItem(PlayableItem playable) {
        if (playable instanceof Song) {
            fetchPlayableRequest(playable.getId(), null, null);
        } else if (playable instanceof Playlist) {
            fetchPlayableRequest(null, playable.getId(), null);
        } else if (playable instanceof Album) {
            fetchPlayableRequest(null, null, playable.getId());
        }
    }

    @SuppressLint("CheckResult")
    public final void fetchPlayableRequest(String songId, String playlistId, String albumId) {
        // From playItem exactly one id is non-null; a direct caller may pass any combination.
        Single addRequest = this.service.addSongsToPlaylist(this.playlist.getId(), songId, playlistId, albumId);
        // applySchedulers is innermost and the error-printing wrapper is outermost, so errors from
        // every inner stage pass through it.
        Single request = MediaExtractorFactory.composeSingle(DrmKeysConsumer.composeWithDrmRetry(MediaExtractorsFactory.applySchedulers(addRequest)));
        // The Disposable is dropped, so the request can't be cancelled and runs to completion.
        request.subscribe(new PaginatorConsumer(this, 1), new SyncErrorLogger());
    }
}
