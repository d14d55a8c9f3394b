/*
 * Provides one static method per controller notification, each with an empty body, so a call takes
 * its callback, sequence number and payload and sends nothing. The methods share no state and need
 * no call order, and null arguments cause no error because no parameter is ever read.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

/** No-op default implementations of {@link MediaSession.ControllerCb} methods. */
public final class ControllerCallbackSender {

  /**
   * Unlike the other methods it declares no RemoteException, so callers need no try block for it.
   */
  public static void sendEmpty(MediaSession.ControllerCb callback, int seq) {}

  /**
   * Every other method declares RemoteException although its empty body never throws it; as a
   * checked exception it still forces each caller to catch or declare it.
   */
  public static void sendError(MediaSession.ControllerCb callback, int seq, SessionError sessionError)
      throws RemoteException {}

  /**
   * The sessionResult is not inspected, so success and error results are dropped alike.
   */
  public static void sendSessionResult(
      MediaSession.ControllerCb callback, int seq, SessionResult sessionResult) throws RemoteException {}

  public static void sendLibraryResult(
      MediaSession.ControllerCb callback, int seq, LibraryResult result) throws RemoteException {}

  /**
   * A null oldPlayer, allowed by the annotation, behaves like any other value since neither player
   * is read.
   */
  public static void sendPlayerChanged(
      MediaSession.ControllerCb callback, int seq, @Nullable PlayerWrapper oldPlayer,
      PlayerWrapper newPlayer) throws RemoteException {}

  /**
   * Neither flag nor oldMediaItemIndex changes the outcome; for example canUpdateMediaItem true
   * with isMediaItemChanged true and index 3 still sends nothing.
   */
  public static void sendPositionInfoChanged(
      MediaSession.ControllerCb callback,
      int seq,
      SessionPositionInfo playerPositionInfo,
      boolean canUpdateMediaItem,
      boolean isMediaItemChanged,
      int oldMediaItemIndex) throws RemoteException {}

  /**
   * The reason is an int limited only by the annotation; any value, valid or not, is accepted and
   * ignored.
   */
  public static void sendTimelineChanged(
      MediaSession.ControllerCb callback, int seq, Timeline timeline, @Player.TimelineChangeReason int reason)
      throws RemoteException {}

  public static void sendPlaylistMetadataChanged(
      MediaSession.ControllerCb callback, int seq, MediaMetadata playlistMetadata) throws RemoteException {}

  public static void sendLoadingChanged(
      MediaSession.ControllerCb callback, int seq, boolean isLoading) throws RemoteException {}

  public static void sendShuffleModeEnabled(
      MediaSession.ControllerCb callback, int seq, boolean shuffleModeEnabled) throws RemoteException {}

  /**
   * No field of params is read, so a null params does not throw here.
   */
  public static void sendTrackSelectionParameters(
      MediaSession.ControllerCb callback, int seq, TrackSelectionParameters params)
      throws RemoteException {}

  public static void sendAudioAttributes(
      MediaSession.ControllerCb callback, int seq, AudioAttributes audioAttributes)
      throws RemoteException {}

  public static void sendVideoSizeChanged(
      MediaSession.ControllerCb callback, int seq, VideoSize size) throws RemoteException {}

  public static void sendTracksChanged(
      MediaSession.ControllerCb callback, int seq, Tracks tracks) throws RemoteException {}

  public static void sendDeviceInfo(
      MediaSession.ControllerCb callback, int seq, DeviceInfo deviceInfo) throws RemoteException {}

  /**
   * Volume is not range-checked; a negative value, or muted true with a nonzero volume, passes
   * through silently.
   */
  public static void sendDeviceVolumeChanged(
      MediaSession.ControllerCb callback, int seq, int volume, boolean muted) throws RemoteException {}

  /**
   * Both command sets are ignored, so no controller is told of new command sets by this method.
   */
  public static void sendAvailableCommands(
      MediaSession.ControllerCb callback,
      int seq,
      SessionCommands sessionCommands,
      Player.Commands playerTextCommands) throws RemoteException {}

  public static void sendAvailablePlayerCommands(
      MediaSession.ControllerCb callback, int seq, Player.Commands playerCommands) throws RemoteException {}

  /**
   * The layout list is never iterated, so an empty, null or duplicate-filled list behaves the
   * same.
   */
  public static void sendCustomLayout(
      MediaSession.ControllerCb callback, int seq, List<CommandButton> layout)
      throws RemoteException {}

  public static void sendExtras(MediaSession.ControllerCb callback, int seq, Bundle extras)
      throws RemoteException {}

  /**
   * A null sessionActivity is permitted by the annotation and, like any other value, has no
   * effect.
   */
  public static void sendSessionActivity(
      MediaSession.ControllerCb callback, int seq, @Nullable PendingIntent sessionActivity)
      throws RemoteException {}

  /**
   * Increments of zero or negative milliseconds are not rejected.
   */
  public static void sendSeekBackIncrement(MediaSession.ControllerCb callback, int seq, long backIncrementMs)
      throws RemoteException {}

  public static void sendSeekForwardIncrement(
      MediaSession.ControllerCb callback, int seq, long forwardIncrementMs)
      throws RemoteException {}

  public static void sendCustomCommandResult(
      MediaSession.ControllerCb callback, int seq, SessionCommand command, Bundle result)
      throws RemoteException {}

  /**
   * parentId, itemCount and params are all unread; a null params is permitted.
   */
  public static void sendChildrenChanged(
      MediaSession.ControllerCb callback,
      int seq,
      String parentId,
      int itemCount,
      @Nullable MediaLibraryService.LibraryParams params) throws RemoteException {}

  public static void sendChildrenList(
      MediaSession.ControllerCb callback, int seq, List<MediaItem> result)
      throws RemoteException {}

  /**
   * As with the children notification, query and itemCount are not checked, and a null params
   * changes nothing.
   */
  public static void sendSearchResultsChanged(
      MediaSession.ControllerCb callback,
      int seq,
      String query,
      int itemCount,
      @Nullable MediaLibraryService.LibraryParams params) throws RemoteException {}

  public static void sendPlaybackSuppressionReason(
      MediaSession.ControllerCb callback, int seq, @Player.PlaybackSuppressionReason int suppressedReason)
      throws RemoteException {}

  public static void sendIntValueChanged(MediaSession.ControllerCb callback, int seq, int value)
      throws RemoteException {}

  public static void sendMediaItemTransition(
      MediaSession.ControllerCb callback, int seq, @Nullable MediaItem mediaItem,
      @Player.MediaItemTransitionReason int reason) throws RemoteException {}

  public static void sendMediaMetadataChanged(
      MediaSession.ControllerCb callback, int seq, MediaMetadata mediaMetadata) throws RemoteException {}

  /**
   * A null playerError with any playerState is accepted and ignored.
   */
  public static void sendPlayerError(
      MediaSession.ControllerCb callback, int seq, @Player.State int playerState,
      @Nullable PlaybackException playerError) throws RemoteException {}

  public static void sendPlayerErrorChanged(
      MediaSession.ControllerCb callback, int seq, @Nullable PlaybackException playerError)
      throws RemoteException {}

  public static void sendIsPlayingChanged(
      MediaSession.ControllerCb callback, int seq, boolean isPlaying) throws RemoteException {}

  public static void sendPlaybackParametersChanged(
      MediaSession.ControllerCb callback, int seq, PlaybackParameters playbackParameters)
      throws RemoteException {}

  /**
   * The old and new positions are not compared, so equal positions are not filtered out here.
   */
  public static void sendPositionDiscontinuity(
      MediaSession.ControllerCb callback,
      int seq,
      Player.PositionInfo oldPosition,
      Player.PositionInfo newPosition,
      @Player.DiscontinuityReason int discontinuityReason) throws RemoteException {}

  /**
   * Neither change flag decides anything; both true and both false give the same empty result.
   */
  public static void sendPlayerStateChanged(
      MediaSession.ControllerCb callback,
      int seq,
      PlayerInfo playerInfo,
      Player.Commands commands,
      boolean hasCurrentMediaItemChanged,
      boolean hasMediaMetadataChanged) throws RemoteException {}

  public static void sendPlayWhenReadyChanged(
      MediaSession.ControllerCb callback, int seq, boolean playWhenReady, int reason)
      throws RemoteException {}

  public static void sendRenderedFirstFrame(MediaSession.ControllerCb callback, int seq)
      throws RemoteException {}

  /**
   * A speed of zero or below is not rejected.
   */
  public static void sendPlaybackSpeed(MediaSession.ControllerCb callback, int seq, float speed)
      throws RemoteException {}
}
