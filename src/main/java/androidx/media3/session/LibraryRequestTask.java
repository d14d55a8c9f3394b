/*
 * Carries a paged library request until a session task queue runs it with a session, controller
 * and sequence number.
 */
package androidx.media3.session;

/**
 * Forwards the captured library request arguments to a fixed static handler of
 * {@link MediaSessionStub}.
 */
public final class LibraryRequestTask
    implements MediaSessionStub.SessionTask {

  public final String query;
  public final int page;
  public final int pageSize;
  public final MediaLibraryService.LibraryParams params;

  /**
   * Swapping page and query at a call site fails to compile, but swapping page and pageSize, both
   * int, would not.
   */
  public LibraryRequestTask(int page, String query, int pageSize, MediaLibraryService.LibraryParams params) {
    this.query = query;
    this.page = page;
    this.pageSize = pageSize;
    this.params = params;
  }

  @Override
  public final Object run(
      MediaSessionImpl session, MediaSession.ControllerInfo controller, int seq) {
    // The session must be a MediaLibrarySessionImpl or the cast throws.
    return MediaSessionStub.T(
        query, page, pageSize, params, (MediaLibrarySessionImpl) session, controller, seq);
  }
}
