package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Consumer;

/**
 * Forwards a captured value and flag to a fixed static handler for each implemented callback
 * interface.
 */
public final class BooleanPlayerTask
    implements MediaControllerImplBase.RemoteSessionTask,
           Consumer {

  /**
   * accept needs an AudioAttributes payload and run needs a MediaControllerImplBase, so calling
   * the other one throws ClassCastException. flag goes to both.
   */
  public final Object payload;
  public final boolean flag;

  public BooleanPlayerTask(Object payload, boolean flag) {
    this.payload = payload;
    this.flag = flag;
  }

  @Override
  public void accept(Object value) {
      MediaSessionStub.o0((AudioAttributes) payload, flag, (PlayerWrapper) value);
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
      MediaControllerImplBase.i((MediaControllerImplBase) payload, flag, iSession, seq);
  }
}
