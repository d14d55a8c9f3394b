package androidx.media3.session;

/**
 * Forwards the captured controller to one of two static handlers of
 * {@link MediaControllerImplBase}, chosen by {@code code}.
 */
public final class ControllerSessionTask
    implements MediaControllerImplBase.RemoteSessionTask {

  public final int code;
  public final MediaControllerImplBase controller;

  public ControllerSessionTask(MediaControllerImplBase controller, int code) {
    this.code = code;
    this.controller = controller;
  }

  @Override
  public final void run(IMediaSession iSession, int seq) {
    // Code 0 selects the first handler and any other value the second; iSession and seq are
    // forwarded unchanged.
    switch (code) {
      case 0: MediaControllerImplBase.h1(controller, iSession, seq); break;
      default: MediaControllerImplBase.k1(controller, iSession, seq); break;
    }
  }
}
