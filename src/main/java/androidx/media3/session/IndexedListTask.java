/*
 * Task with two constructors that fill the same fields for two different uses: an int plus an
 * ImmutableList for the controller-stub callback, or a controller plus an int for the remote
 * session call.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

public final class IndexedListTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask {
    public final int number;
    public final Object payload;

    public IndexedListTask(int number, ImmutableList immutableList) {
        this.number = number;
        this.payload = immutableList;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // Works only for instances built with the ImmutableList constructor; otherwise the payload
        // cast fails.
        MediaControllerStub.g(this.number, (ImmutableList) this.payload, mediaControllerImplBase);
    }

    public IndexedListTask(MediaControllerImplBase mediaControllerImplBase, int number) {
        this.payload = mediaControllerImplBase;
        this.number = number;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // Needs the controller constructor, since payload is cast to MediaControllerImplBase.
        MediaControllerImplBase.Z((MediaControllerImplBase) this.payload, this.number, iMediaSession, i);
    }
}
