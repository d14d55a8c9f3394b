package androidx.media3.session;

/**
 * Forwards the captured stub and index to one of two static handlers of {@link MediaSessionStub},
 * chosen by {@code code}.
 */
public final class StubPlayerTask
    implements MediaSessionStub.ControllerPlayerTask {

  public final int code;
  public final MediaSessionStub stub;
  public final int index;

  public StubPlayerTask(MediaSessionStub stub, int index, int code) {
    this.code = code;
    this.stub = stub;
    this.index = index;
  }

  @Override
  public final void run(PlayerWrapper player, MediaSession.ControllerInfo controller) {
    // Only 0 picks the first handler, and any other code falls to the default. stub and index are
    // passed unchanged either way.
    switch (code) {
      case 0: MediaSessionStub.f(stub, index, player, controller); break;
      default: MediaSessionStub.j(stub, index, player, controller); break;
    }
  }
}
