package androidx.media3.session;

import java.util.List;

/**
 * Forwards a captured value and two int values to a fixed static handler for each implemented
 * callback interface.
 */
public final class IndexedRangeTask
    implements MediaControllerImplBase.RemoteSessionTask,
           MediaSessionStub.MediaItemPlayerTask {

  public final Object payload;
  public final int index;
  public final int code;

  /**
   * Here code does not pick a handler: it goes after index to both. The payload must be a
   * MediaControllerImplBase or a MediaSessionStub, matching the callback.
   */
  public IndexedRangeTask(Object payload, int index, int code) {
    this.code = code;
    this.payload = payload;
    this.index = index;
  }

  @Override
  public void run(IMediaSession iSession, int seq) {
      MediaControllerImplBase.A((MediaControllerImplBase) payload, index, code, iSession, seq);
  }

  @Override
  public void run(PlayerWrapper player, MediaSession.ControllerInfo controller, List mediaItems) {
      MediaSessionStub.l0((MediaSessionStub) payload, index, code, player, controller, mediaItems);
  }
}
