package androidx.media3.session;

/**
 * Forwards a captured value and int to a fixed static handler for each implemented callback
 * interface.
 */
public final class IndexedSessionTask
    implements MediaControllerImplBase.RemoteSessionTask,
           MediaSessionLegacyStub.SessionTask {

  /**
   * The payload must be a MediaControllerImplBase for the first run and a MediaSessionLegacyStub
   * for the second. code is forwarded as an argument and picks no handler.
   */
  public final Object payload;
  public final int code;

  public IndexedSessionTask(Object payload, int code) {
    this.payload = payload;
    this.code = code;
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
      MediaControllerImplBase.O0((MediaControllerImplBase) payload, (int) code, iSession, seq);
  }

  @Override
  public void run(MediaSession.ControllerInfo controller) {
      MediaSessionLegacyStub.v((MediaSessionLegacyStub) payload, controller, (int) code);
  }
}
