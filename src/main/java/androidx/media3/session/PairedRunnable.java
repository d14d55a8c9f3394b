package androidx.media3.session;

/**
 * Runs one of two static handlers on the two captured values, chosen by {@code code}.
 */
public final class PairedRunnable
    implements Runnable {

  public final int code;
  public final Object first;
  public final Object second;

  public PairedRunnable(Object first, Object second, int code) {
    this.code = code;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    // Code 0 expects a MediaSessionImpl and a ControllerInfo. Any other code expects a
    // MediaSessionLegacyStub and a PlayerWrapper; otherwise the casts throw.
    switch (code) {
      case 0: MediaSessionImpl.x((MediaSessionImpl) first, (MediaSession.ControllerInfo) second); break;
      default: MediaSessionLegacyStub.t((MediaSessionLegacyStub) first, (PlayerWrapper) second); break;
    }
  }
}
