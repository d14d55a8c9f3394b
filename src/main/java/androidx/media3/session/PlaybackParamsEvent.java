/*
 * Wraps one PlaybackParameters value so it can be delivered either to a PlayerWrapper as a
 * Consumer or to a Player.Listener as a ListenerSet event.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class PlaybackParamsEvent implements ListenerSet.Event, Consumer {
    public final PlaybackParameters parameters;

    public PlaybackParamsEvent(PlaybackParameters playbackParameters) {
        this.parameters = playbackParameters;
    }

    /**
     * Both paths receive the same stored parameters; only the receiving object changes.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaSessionStub.Y(this.parameters, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.R(this.parameters, (Player.Listener) obj);
    }
}
