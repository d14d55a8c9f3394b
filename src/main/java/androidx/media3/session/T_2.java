/*
 * Remote session task that holds a controller and a mode. When run, it passes the controller, the
 * session binder and the caller's int to one of three static handlers chosen by the mode.
 */
package androidx.media3.session;

public final class T_2 implements MediaControllerImplBase.RemoteSessionTask {
    // Selects the action that run() performs.
    public final int a;
    public final MediaControllerImplBase b;

    public T_2(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.a = i;
        this.b = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.H0(this.b, iMediaSession, i);
                return;
            // Mode 1 is checked explicitly; every mode other than 0 and 1 falls to the default
            // branch.
            case 1:
                MediaControllerImplBase.x0(this.b, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.n(this.b, iMediaSession, i);
                return;
        }
    }
}
