/*
 * Remote session task that forwards an IMediaSession and int to one of two static
 * MediaControllerImplBase methods for a fixed controller.
 */
package androidx.media3.session;

public final class ControllerConnectionTask implements MediaControllerImplBase.RemoteSessionTask {
    // Picks which call run() makes.
    public final int variant;
    public final MediaControllerImplBase controller;

    public ControllerConnectionTask(MediaControllerImplBase mediaControllerImplBase, int variant) {
        this.variant = variant;
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Variant 0 calls Q0; any other value calls t, so an unexpected variant quietly takes the
        // default path.
        switch (this.variant) {
            case 0:
                MediaControllerImplBase.Q0(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.t(this.controller, iMediaSession, i);
                return;
        }
    }
}
