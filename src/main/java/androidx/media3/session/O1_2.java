/*
 * Stateless controller task that passes the controller it is given straight to a static handler.
 */
package androidx.media3.session;

public final class O1_2 implements MediaControllerStub.ControllerTask {
    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.k(mediaControllerImplBase);
    }
}
