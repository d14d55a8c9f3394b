/*
 * Remote session task that binds a MediaControllerImplBase and, when run, passes it with the
 * session binder and int to L0 or z0.
 */
package androidx.media3.session;

public final class ControllerSessionTask3 implements MediaControllerImplBase.RemoteSessionTask {
    // Picks which call run() makes.
    public final int variant;
    public final MediaControllerImplBase controller;

    /**
     * The constructor takes the controller first and the variant second, the reverse of field
     * declaration order.
     */
    public ControllerSessionTask3(MediaControllerImplBase mediaControllerImplBase, int variant) {
        this.variant = variant;
        this.controller = mediaControllerImplBase;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        // Variant 0 runs L0; every other value runs z0.
        switch (this.variant) {
            case 0:
                MediaControllerImplBase.L0(this.controller, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.z0(this.controller, iMediaSession, i);
                return;
        }
    }
}
