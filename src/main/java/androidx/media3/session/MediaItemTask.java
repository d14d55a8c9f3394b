/*
 * Holds one value usable as a listener event, a legacy session task or a session task, and each
 * path casts it differently. Listeners need a legacy controller info, session tasks a MediaItem
 * and legacy tasks a MediaSessionLegacyStub, so an instance works only through the path matching
 * its payload.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a captured value to a fixed static handler for each implemented callback interface.
 */
public final class MediaItemTask
    implements ListenerSet.Event,
           MediaSessionLegacyStub.SessionTask,
           MediaSessionStub.SessionTask {

  public final Object payload;

  public MediaItemTask(Object payload) {
    this.payload = payload;
  }

  @Override
  public void invoke(Object target) {
    MediaControllerImplLegacy.d((MediaControllerImplLegacy.ControllerInfo) payload, (Player.Listener) target);
  }

  @Override
  public Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
    return MediaSessionStub.B((MediaItem) payload, session, controller, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.j((MediaSessionLegacyStub) payload, controller);
  }
}
