package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Forwards two captured int values to a fixed static handler for each implemented callback
 * interface.
 */
public final class IntPairListenerTask
    implements ListenerSet.Event,
           Consumer {

  /**
   * Both ints go unchanged, index before code, to either handler, and neither value is checked
   * here.
   */
  public final int index;
  public final int code;

  public IntPairListenerTask(int index, int code) {
    this.index = index;
    this.code = code;
  }

  @Override
  public void accept(Object value) {
      MediaSessionStub.c0(index, code, (PlayerWrapper) value);
  }

  @Override
  public void invoke(Object target) {
      MediaControllerImplBase.s(index, code, (Player.Listener) target);
  }
}
