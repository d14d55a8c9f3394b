/*
 * Task carrying a boolean and an int, which either applies them to a PlayerWrapper through
 * MediaSessionStub.p or sends them to a controller callback through PlayerListener.k.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class FlagIndexTask implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final boolean flag;
    public final int number;

    public FlagIndexTask(boolean flag, int number) {
        this.flag = flag;
        this.number = number;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        int number = this.number;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        MediaSessionStub.p(this.flag, number, playerWrapper);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        boolean flag = this.flag;
        // PlayerListener.k takes the number before the flag, the opposite order from
        // MediaSessionStub.p.
        MediaSessionImpl.PlayerListener.k(this.number, flag, controllerCb, i);
    }
}
