/*
 * One mode plus one object, usable as a listener event, a remote controller task, a remote session
 * task or a legacy session task. invoke() and the controller-callback run() each choose a handler
 * by the mode. The remote-session and legacy-session overloads ignore the mode and read only the
 * object. The object's type must fit both the mode and the interface the instance is used through.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

public final class M_2 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    // Selects the action that invoke() and run() perform.
    public final int a;
    public final Object b;

    public M_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.a) {
            case 1:
                MediaControllerImplBase.J((PlayerInfo) this.b, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.z((MediaControllerImplLegacy.ControllerInfo) this.b, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.a) {
            // Only mode 3 carries a SessionError. Any other mode, including 1, expects an
            // ImmutableList.
            case 3:
                MediaSessionImpl.g((SessionError) this.b, controllerCb, i);
                return;
            default:
                MediaSessionImpl.a((ImmutableList) this.b, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.c((MediaControllerImplBase) this.b, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.p((MediaSessionLegacyStub) this.b, controllerInfo);
    }
}
