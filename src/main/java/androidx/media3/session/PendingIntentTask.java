/*
 * Task with two constructors over shared fields: an int and a PendingIntent for the
 * controller-stub callback, or a controller and an int for the remote session call. Each run
 * method casts target to the type its matching constructor stored.
 */
package androidx.media3.session;

import android.app.PendingIntent;

public final class PendingIntentTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final int number;
    public final Object target;

    public PendingIntentTask(int number, PendingIntent pendingIntent) {
        this.number = number;
        this.target = pendingIntent;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // Requires the PendingIntent constructor.
        MediaControllerStub.i(this.number, (PendingIntent) this.target, mediaControllerImplBase);
    }

    public PendingIntentTask(MediaControllerImplBase mediaControllerImplBase, int number) {
        this.target = mediaControllerImplBase;
        this.number = number;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // Requires the controller constructor, or the cast fails.
        MediaControllerImplBase.e1((MediaControllerImplBase) this.target, this.number, iMediaSession, i);
    }
}
