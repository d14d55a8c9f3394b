/*
 * Holds an int and either a SessionError or a Timeline, set by one of two constructors, and
 * forwards them to a controller handler or a player-listener handler.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;

public final class M1_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int a;
    /**
     * The first constructor stores a SessionError here and the second a Timeline. Each run
     * overload casts to only one of these, so the constructor used must match how the instance is
     * run.
     */
    public final Object b;

    public M1_2(int i, SessionError sessionError) {
        this.a = i;
        this.b = sessionError;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.n(this.a, (SessionError) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.j((Timeline) this.b, this.a, controllerCb, i);
    }

    /**
     * The parameter order is the reverse of the other constructor's, which lets the two overloads
     * with an int and one object coexist.
     */
    public M1_2(Timeline timeline, int i) {
        this.b = timeline;
        this.a = i;
    }
}
