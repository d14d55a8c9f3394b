/*
 * Holds an int and one object and forwards them to a static handler. The handler depends on which
 * interface the task is run through, not on the int.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;

public final class L1_2 implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    /**
     * Passed as an argument to both handlers and never used to choose a branch.
     */
    public final int a;
    /**
     * Must be an ImmutableList when run as a controller task and a PlayerWrapper when run as a
     * remote controller task.
     */
    public final Object b;

    public L1_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.h(this.a, (ImmutableList) this.b, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.o(this.a, (PlayerWrapper) this.b, controllerCb, i);
    }
}
