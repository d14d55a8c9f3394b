/*
 * Two-field object usable as a Consumer, a ListenerSet event or a remote session task, with the
 * fields read as different types on each path, so an instance fits only the path whose types it
 * was built with.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class MultiEventTask2 implements MediaControllerImplBase.RemoteSessionTask, Consumer, ListenerSet.Event {
    public final Object first;
    public final Object second;

    public MultiEventTask2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // This path expects a MediaControllerImplBase and a SessionError.
        SessionError sessionError = (SessionError) this.second;
        MediaController.Listener listener = (MediaController.Listener) obj;
        MediaControllerImplBase.E((MediaControllerImplBase) this.first, sessionError, listener);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // This path expects a legacy ControllerInfo and a boxed Integer.
        Integer num = (Integer) this.second;
        Player.Listener listener = (Player.Listener) obj;
        MediaControllerImplLegacy.q((MediaControllerImplLegacy.ControllerInfo) this.first, num, listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // This path expects a MediaControllerImplBase and a List.
        MediaControllerImplBase.O((MediaControllerImplBase) this.first, (List) this.second, iMediaSession, i);
    }
}
