/*
 * Session task that stores an item list, an index and a long position, and when run passes them
 * with the session, controller and int to MediaSessionStub.e0, returning its result.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimedListSessionTask implements MediaSessionStub.SessionTask {
    public final List items;
    public final int index;
    public final long position;

    public TimedListSessionTask(ImmutableList immutableList, int index, long position) {
        this.items = immutableList;
        this.index = index;
        this.position = position;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The list is held as a List but cast back to ImmutableList here.
        return MediaSessionStub.e0((ImmutableList) this.items, this.index, this.position, mediaSessionImpl, controllerInfo, i);
    }
}
