/*
 * Combines four callback roles over one payload, and code chooses the handler in two of them; the
 * session-task and legacy paths ignore code. As a session task it forwards the payload, itself a
 * session task, to MediaSessionStub.h0 and returns that result.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a captured value to a fixed static handler for each implemented callback interface.
 * {@code code} selects the handler for {@link ListenerSet.Event} and
 * {@link MediaSessionImpl.RemoteControllerTask}.
 */
public final class MultiEventTask
    implements ListenerSet.Event,
           MediaSessionLegacyStub.SessionTask,
           MediaSessionImpl.RemoteControllerTask,
           MediaSessionStub.SessionTask {

  public final int code;
  public final Object payload;

  public MultiEventTask(Object payload, int code) {
    this.code = code;
    this.payload = payload;
  }

  @Override
  public void invoke(Object target) {
    // Code 0 treats the payload as PlayerInfo; any other code, including 2, uses the legacy
    // handler.
    switch (code) {
      case 0: MediaControllerImplBase.j((PlayerInfo) payload, (Player.Listener) target); break;
      default: MediaControllerImplLegacy.i((MediaControllerImplLegacy.ControllerInfo) payload, (Player.Listener) target); break;
    }
  }

  @Override
  public Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
    return MediaSessionStub.h0((MediaSessionStub.SessionTask) payload, session, controller, seq);
  }

  @Override
  public void run(MediaSession.ControllerCb controller, int seq) {
    // Here code 2 picks MediaSessionImpl.h and every other value, 0 included, picks the
    // PlaybackException handler. So code 0 with a PlayerInfo payload works for listeners but
    // throws ClassCastException on this path.
    switch (code) {
      default: MediaSessionImpl.PlayerListener.d((PlaybackException) payload, controller, seq); break;
      case 2: MediaSessionImpl.h((MediaSessionImpl) payload, controller, seq); break;
    }
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.d((MediaSessionLegacyStub) payload, controller);
  }
}
