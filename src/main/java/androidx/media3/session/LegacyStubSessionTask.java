/*
 * Session task bound to a MediaSessionLegacyStub that calls either u or g on that stub with the
 * ControllerInfo it is run with.
 */
package androidx.media3.session;

public final class LegacyStubSessionTask implements MediaSessionLegacyStub.SessionTask {
    // Picks which call run() makes.
    public final int variant;
    public final MediaSessionLegacyStub stub;

    /**
     * The stub is fixed at construction and reused on every run; only the ControllerInfo changes
     * from call to call.
     */
    public LegacyStubSessionTask(MediaSessionLegacyStub mediaSessionLegacyStub, int variant) {
        this.variant = variant;
        this.stub = mediaSessionLegacyStub;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Variant 0 selects u; any other value selects g.
        switch (this.variant) {
            case 0:
                MediaSessionLegacyStub.u(this.stub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.g(this.stub, controllerInfo);
                return;
        }
    }
}
