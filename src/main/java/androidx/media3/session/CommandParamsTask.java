/*
 * Two-field task shared by the session side and the controller side; the same pair of untyped
 * objects is cast differently depending on which run method is invoked.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.PlaybackParameters;

public final class CommandParamsTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final Object first;
    public final Object second;

    public CommandParamsTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // On this path the pair must be a SessionCommand and a Bundle, and the object
        // MediaSessionStub.m0 returns goes back to the caller.
        return MediaSessionStub.m0((SessionCommand) this.first, (Bundle) this.second, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // On this path the pair must be a MediaControllerImplBase and PlaybackParameters.
        MediaControllerImplBase.j1((MediaControllerImplBase) this.first, (PlaybackParameters) this.second, iMediaSession, i);
    }
}
