/*
 * One object plus a mode, usable as three kinds of task. Each run overload casts the object to the
 * type its chosen handler needs and adds the arguments its caller supplies. The session-task
 * overload reads no mode. The other two pick between two handlers by the mode. The creator must
 * therefore pair the mode and the object with the interface the instance will be run through.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.AudioAttributes;

import com.google.common.collect.ImmutableList;

public final class I_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    // Selects the action that the run methods perform.
    public final int a;
    /**
     * The runtime type must fit both the path and the mode: an ImmutableList for the session task,
     * a Bundle or AudioAttributes for the controller callback, or a MediaControllerImplBase or
     * SurfaceCallback for the remote session.
     */
    public final Object b;

    public I_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // The mode is not checked here, so any instance run as a session task must hold an
        // ImmutableList. The handler's return value is passed back unchanged.
        return MediaSessionStub.t((ImmutableList) this.b, mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.a) {
            // Only mode 2 carries a Bundle. Every other mode, including 0, is treated as
            // AudioAttributes.
            case 2:
                MediaSessionImpl.v((Bundle) this.b, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.f((AudioAttributes) this.b, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.y((MediaControllerImplBase) this.b, iMediaSession, i);
                return;
            // Every mode other than 0, including 2, reaches this branch and needs a
            // SurfaceCallback in b.
            default:
                MediaControllerImplBase.SurfaceCallback.c((MediaControllerImplBase.SurfaceCallback) this.b, iMediaSession, i);
                return;
        }
    }
}
