/*
 * Two-field task implementing four callback interfaces; each run overload reads the fields as
 * different types, so an instance works only for the interface whose types it was built with.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;

import java.util.List;

public final class MultiSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final Object first;
    public final Object second;

    public MultiSessionTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        // Needs a MediaSessionLegacyStub and a Rating.
        MediaSessionLegacyStub.q((MediaSessionLegacyStub) this.first, (Rating) this.second, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // Needs two PlayerWrapper objects; here both fields share the same type.
        MediaSessionImpl.j((PlayerWrapper) this.first, (PlayerWrapper) this.second, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // Needs a MediaControllerImplBase and a List.
        MediaControllerImplBase.p((MediaControllerImplBase) this.first, (List) this.second, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        // Needs SessionCommands and Player.Commands, applied to the controller passed as the
        // argument rather than to a stored one.
        MediaControllerStub.m((SessionCommands) this.first, (Player.Commands) this.second, mediaControllerImplBase);
    }
}
