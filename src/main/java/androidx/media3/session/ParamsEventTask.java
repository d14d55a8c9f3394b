/*
 * Pairs two values usable either as a listener event, read as PlayerInfo and Integer, or as a
 * library session task, read as a media ID string and library params.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards two captured values to a fixed static handler for each implemented callback
 * interface.
 */
public final class ParamsEventTask
    implements ListenerSet.Event,
           MediaSessionStub.SessionTask {

  public final Object mediaId;
  public final Object extra;

  public ParamsEventTask(Object mediaId, Object extra) {
    this.mediaId = mediaId;
    this.extra = extra;
  }

  @Override
  public void invoke(Object target) {
      MediaControllerImplBase.a1((PlayerInfo) mediaId, (Integer) extra, (Player.Listener) target);
  }

  @Override
  public Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
      // The session argument must be a MediaLibrarySessionImpl, otherwise the cast throws before
      // the handler runs.
      return MediaSessionStub.R((String) mediaId, (MediaLibraryService.LibraryParams) extra, (MediaLibrarySessionImpl) session, controller, seq);
  }
}
