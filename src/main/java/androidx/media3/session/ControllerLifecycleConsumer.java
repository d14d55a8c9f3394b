package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards the captured controller together with each listener to a fixed static handler of
 * {@link MediaControllerImplBase}.
 */
public final class ControllerLifecycleConsumer
    implements Consumer<MediaController.Listener>, ListenerSet.Event<Player.Listener> {

  /**
   * One captured controller serves both interfaces, and each call forwards it with the given
   * listener, so the instance can be reused across listeners.
   */
  public final MediaControllerImplBase controller;

  public ControllerLifecycleConsumer(MediaControllerImplBase controller) {
    this.controller = controller;
  }

  @Override
  public void accept(MediaController.Listener listener) {
    MediaControllerImplBase.U0(controller, listener);
  }

  @Override
  public void invoke(Player.Listener listener) {
    MediaControllerImplBase.Z0(controller, listener);
  }
}
