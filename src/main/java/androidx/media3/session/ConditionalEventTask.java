/*
 * Wraps one payload so it can act as a listener event, a legacy session task, a remote controller
 * task or a controller player task. Each method passes the payload and its own arguments to a
 * fixed static handler. Each method casts the payload to a different type, so an instance works
 * only through the interface matching the value it was built with; any other call throws
 * ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a captured value to a fixed static handler for each implemented callback interface.
 * {@code code} selects the handler for {@link ListenerSet.Event}.
 */
public final class ConditionalEventTask
    implements ListenerSet.Event,
           MediaSessionLegacyStub.SessionTask,
           MediaSessionImpl.RemoteControllerTask,
           MediaSessionStub.ControllerPlayerTask {

  public final int code;
  public final Object payload;

  public ConditionalEventTask(Object payload, int code) {
    this.code = code;
    this.payload = payload;
  }

  @Override
  public void invoke(Object target) {
    // Only code 0 picks the first handler; every other value, such as 1 or -1, falls to the legacy
    // one.
    switch (code) {
      case 0: MediaControllerImplBase.L((PlaybackException) payload, (Player.Listener) target); break;
      default: MediaControllerImplLegacy.A((MediaControllerImplLegacy.ControllerInfo) payload, (Player.Listener) target); break;
    }
  }

  @Override
  public void run(MediaSession.ControllerCb controller, int seq) {
    MediaSessionImpl.e((Bundle) payload, controller, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.n((MediaSessionLegacyStub) payload, controller);
  }

  @Override
  public void run(PlayerWrapper player, MediaSession.ControllerInfo controller) {
    MediaSessionStub.b0((Consumer) payload, player, controller);
  }
}
