/*
 * Remote session task that carries an index and a list for a given controller, and forwards them
 * with the session binder and int to MediaControllerImplBase.r0.
 */
package androidx.media3.session;

import java.util.List;

public final class ListSessionTask implements MediaControllerImplBase.RemoteSessionTask {
    public final MediaControllerImplBase controller;
    public final int index;
    public final List items;

    /**
     * The controller is the last constructor argument but the first argument to r0.
     */
    public ListSessionTask(int index, List list, MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
        this.index = index;
        this.items = list;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.r0(this.controller, this.index, this.items, iMediaSession, i);
    }
}
