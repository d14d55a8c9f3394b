/*
 * Binds one controller so it can be passed wherever a per-listener consumer or an end-of-iteration
 * listener event is expected. Both methods hand the stored controller and the listener to static
 * handlers.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards the captured controller together with each listener to a fixed static handler of
 * {@link MediaControllerImplBase}.
 */
public final class ControllerListenerConsumer
    implements Consumer<MediaController.Listener>, ListenerSet.IterationFinishedEvent<Player.Listener> {

  public final MediaControllerImplBase controller;

  public ControllerListenerConsumer(MediaControllerImplBase controller) {
    this.controller = controller;
  }

  @Override
  public void accept(MediaController.Listener listener) {
    MediaControllerImplBase.w(controller, listener);
  }

  @Override
  public void invoke(Player.Listener listener, FlagSet flags) {
    // The flags argument is passed on as received, without inspection.
    MediaControllerImplBase.B0(controller, listener, flags);
  }
}
