/*
 * Lets one payload serve five callback roles: a surface consumer, a listener event, a controller
 * task, a remote controller task and a legacy session task. Only the remote controller task reads
 * code; the other four ignore it.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.view.Surface;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

/**
 * Forwards a captured value to a fixed static handler for each implemented callback interface.
 * {@code code} selects the handler for {@link MediaSessionImpl.RemoteControllerTask}.
 */
public final class SwitchableTaskHolder
    implements ListenerSet.Event,
           MediaControllerStub.ControllerTask,
           MediaSessionImpl.RemoteControllerTask,
           MediaSessionLegacyStub.SessionTask,
           Consumer {

  public final int code;
  /**
   * It is cast to Surface, PlayerInfo, Bundle, ImmutableList, SessionError or
   * MediaSessionLegacyStub depending on the path, so each instance is usable only where its cast
   * succeeds.
   */
  public final Object payload;

  public SwitchableTaskHolder(Object payload, int code) {
    this.code = code;
    this.payload = payload;
  }

  @Override
  public void accept(Object value) {
    MediaSessionStub.b((Surface) payload, (PlayerWrapper) value);
  }

  @Override
  public void invoke(Object target) {
    MediaControllerImplBase.D((PlayerInfo) payload, (Player.Listener) target);
  }

  @Override
  public void run(MediaControllerImplBase controller) {
    MediaControllerStub.j((Bundle) payload, controller);
  }

  @Override
  public void run(MediaSession.ControllerCb controller, int seq) {
    // Code 2 passes a SessionError; every other value, such as 0 or 1, passes an ImmutableList.
    switch (code) {
      default: MediaSessionImpl.G((ImmutableList) payload, controller, seq); break;
      case 2: MediaSessionImpl.o((SessionError) payload, controller, seq); break;
    }
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
    MediaSessionLegacyStub.r((MediaSessionLegacyStub) payload, controller);
  }
}
