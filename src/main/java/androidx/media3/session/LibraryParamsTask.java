/*
 * Session task that stores a string, two ints and library parameters, and when run forwards them,
 * with the session, the controller and the int argument, to MediaSessionStub.g0, returning its
 * result.
 */
package androidx.media3.session;

public final class LibraryParamsTask implements MediaSessionStub.SessionTask {
    public final MediaLibraryService.LibraryParams params;
    public final String text;
    public final int firstNumber;
    public final int secondNumber;

    public LibraryParamsTask(int firstNumber, String str, int secondNumber, MediaLibraryService.LibraryParams libraryParams) {
        this.text = str;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.params = libraryParams;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        MediaLibraryService.LibraryParams libraryParams = this.params;
        // The session is cast to MediaLibrarySessionImpl, so this task must run against a library
        // session or it throws ClassCastException.
        return MediaSessionStub.g0(this.text, this.firstNumber, this.secondNumber, libraryParams, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }
}
