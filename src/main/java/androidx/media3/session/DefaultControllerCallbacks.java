/*
 * Supplies fixed answers for session callback methods. Connections are accepted, custom commands
 * and ratings report not supported, and resumption fails. Adding media items fails if any item
 * lacks a local configuration. Only the add-with-position method calls back into the supplied
 * callback, chaining onAddMediaItems into a start-position result; every other method ignores its
 * callback, session and controller arguments.
 */
package androidx.media3.session;

import android.content.Intent;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Default implementations of {@link MediaSession.Callback} methods. */
public final class DefaultControllerCallbacks {

  @Deprecated
  public static int defaultCommandResult(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      int command) {
    // Returns success for every command value, including unknown ones, without checking the
    // controller.
    return SessionResult.RESULT_SUCCESS;
  }

  public static MediaSession.ConnectionResult acceptConnection(
      MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
    // Nothing about the controller is consulted; every connection gets a result built from the
    // session alone.
    return new MediaSession.ConnectionResult.AcceptedResultBuilder(session).build();
  }

  public static void onConnectionClosed(
      MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {}

  public static ListenableFuture<SessionResult> handleCustomCommand(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      SessionCommand customCommand,
      Bundle args) {
    // The custom command and its args are not examined; every request completes at once with a
    // not-supported result rather than a failed future.
    return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static void onPostConnect(
      MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {}

  @UnstableApi
  public static void onPlayerCommandsChanged(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      Player.Commands commands) {}

  /** Fails unless every item has a local configuration. */
  public static ListenableFuture<List<MediaItem>> validateMediaItems(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      List<MediaItem> mediaItems) {
    // Stops at the first item whose local configuration is null. An empty list passes and is
    // returned as is. A null list throws NullPointerException from the loop instead of yielding a
    // failed future.
    for (MediaItem mediaItem : mediaItems) {
      if (mediaItem.localConfiguration == null) {
        return Futures.immediateFailedFuture(new UnsupportedOperationException());
      }
    }
    // The same list object is returned, so items are neither copied nor changed.
    return Futures.immediateFuture(mediaItems);
  }

  @UnstableApi
  public static ListenableFuture<MediaSession.MediaItemsWithStartPosition> addMediaItemsWithPosition(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      List<MediaItem> mediaItems,
      int startIndex,
      long startPositionMs) {
    ListenableFuture<List<MediaItem>> future =
        callback.onAddMediaItems(session, controller, mediaItems);
    // startIndex and startPositionMs are passed through unchanged and not checked against the
    // updated list; for example index 5 stays 5 even if onAddMediaItems returns two items.
    return Util.transformFutureAsync(
        future,
        updatedMediaItems ->
            Futures.immediateFuture(
                new MediaSession.MediaItemsWithStartPosition(
                    updatedMediaItems, startIndex, startPositionMs)));
  }

  @UnstableApi
  public static boolean handleMediaButton(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      Intent mediaButtonIntent) {
    return false;
  }

  @UnstableApi
  public static ListenableFuture<MediaSession.MediaItemsWithStartPosition> resumePlayback(
      MediaSession.Callback callback, MediaSession session, MediaSession.ControllerInfo controller) {
    // Returns an already failed future rather than throwing, so callers see the error only when
    // reading the result.
    return Futures.immediateFailedFuture(new UnsupportedOperationException());
  }

  public static ListenableFuture<SessionResult> setRatingResult(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      Rating rating) {
    return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
  }

  public static ListenableFuture<SessionResult> setMediaItemRating(
      MediaSession.Callback callback,
      MediaSession session,
      MediaSession.ControllerInfo controller,
      String mediaId,
      Rating rating) {
    return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
  }
}
