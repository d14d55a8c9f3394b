package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards a captured int value to a fixed static handler for each implemented callback
 * interface.
 */
public final class IntListenerTask
    implements ListenerSet.Event,
           Consumer {

  /**
   * index goes unchanged to both handlers with no range check here; accept needs a PlayerWrapper
   * and invoke a Player.Listener.
   */
  public final int index;

  public IntListenerTask(int index) {
    this.index = index;
  }

  @Override
  public void accept(Object value) {
      MediaSessionStub.s(index, (PlayerWrapper) value);
  }

  @Override
  public void invoke(Object target) {
      MediaControllerImplBase.F(index, (Player.Listener) target);
  }
}
