/*
 * Single-target object implementing four callback interfaces, each casting the target to its own
 * type. The single-argument invoke uses variant 0 for MediaMetadata and anything else for
 * PlayerInfo. The controller-callback run uses 4 for a PendingIntent and anything else for
 * PlaybackParameters. The iteration-finished invoke and the session run ignore the variant and
 * need a legacy controller or a SurfaceCallback.
 */
package androidx.media3.session;

import android.app.PendingIntent;

import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayerEventTask implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent, MediaSessionImpl.RemoteControllerTask {
    // Picks which call invoke(Object) and run(ControllerCb, int) make.
    public final int variant;
    public final Object target;

    public PlayerEventTask(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The variant numbering differs between the two switches, so a value meaningful in one may
        // select the default branch in the other.
        switch (this.variant) {
            case 0:
                MediaControllerImplBase.F0((MediaMetadata) this.target, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.P0((PlayerInfo) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        // The FlagSet supplied by ListenerSet is passed through unchanged along with the listener.
        MediaControllerImplLegacy.w((MediaControllerImplLegacy) this.target, (Player.Listener) obj, flagSet);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.variant) {
            case 4:
                MediaSessionImpl.E((PendingIntent) this.target, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.h((PlaybackParameters) this.target, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // The target must be a SurfaceCallback; the call goes to that class's static d helper.
        MediaControllerImplBase.SurfaceCallback.d((MediaControllerImplBase.SurfaceCallback) this.target, iMediaSession, i);
    }
}
