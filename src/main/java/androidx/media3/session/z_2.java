/*
 * Adapts one stored object to five callback interfaces. Each one casts it to the type its static
 * target takes: MediaMetadata, MediaControllerImplBase, VideoSize, Rating or MediaItem, or
 * SessionPositionInfo. Only the SessionTask path reads the selector a, and the others ignore it.
 * An instance is therefore usable only through the interface matching the object it was built
 * with.
 */
package androidx.media3.session;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class z_2 implements ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, Consumer {
    public final int a;
    public final Object b;

    public z_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The PlayerWrapper arrives as the argument, and b supplies the metadata.
        MediaSessionStub.c((MediaMetadata) this.b, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.v((MediaControllerImplBase) this.b, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.b((VideoSize) this.b, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Selector 3 treats b as a Rating, and every other value, including 0 to 2, treats it as a
        // MediaItem.
        switch (this.a) {
            case 3:
                return MediaSessionStub.i0((Rating) this.b, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.x((MediaItem) this.b, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // b holds the SessionPositionInfo, and the controller arrives as the argument.
        MediaControllerStub.l((SessionPositionInfo) this.b, mediaControllerImplBase);
    }
}
