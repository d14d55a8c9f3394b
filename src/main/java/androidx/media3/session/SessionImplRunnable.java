package androidx.media3.session;

/**
 * Runs one of two static handlers of {@link MediaSessionImpl} on the captured session, chosen by
 * {@code code}.
 */
public final class SessionImplRunnable
    implements Runnable {

  public final int code;
  public final MediaSessionImpl session;

  public SessionImplRunnable(MediaSessionImpl session, int code) {
    this.code = code;
    this.session = session;
  }

  @Override
  public final void run() {
    // Code 0 selects the first handler, and every other value, not only 1, selects the second.
    switch (code) {
      case 0: MediaSessionImpl.p(session); break;
      default: MediaSessionImpl.s(session); break;
    }
  }
}
