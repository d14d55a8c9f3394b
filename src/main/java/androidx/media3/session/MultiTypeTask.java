/*
 * Single-target object implementing four callback interfaces, with the target cast to a different
 * type in each method. Only invoke reads the variant: 1 selects l0 with PlayerInfo, and every
 * other value selects e0 with PlaybackParameters. The three run overloads ignore the variant and
 * need a legacy stub, an ImmutableList or a controller.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.google.common.collect.ImmutableList;

public final class MultiTypeTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    // Picks which call invoke() makes.
    public final int variant;
    public final Object target;

    /**
     * The target is untyped, so a wrong type for the method called later shows up only as
     * ClassCastException.
     */
    public MultiTypeTask(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.m((MediaSessionLegacyStub) this.target, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.d((ImmutableList) this.target, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        MediaControllerImplBase.b0((MediaControllerImplBase) this.target, iMediaSession, i);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Case 1 rather than 0 is the special value here; 0 and any other number go to e0.
        switch (this.variant) {
            case 1:
                MediaControllerImplBase.l0((PlayerInfo) this.target, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.e0((PlaybackParameters) this.target, (Player.Listener) obj);
                return;
        }
    }
}
