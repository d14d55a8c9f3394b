/*
 * Implements three callback interfaces over the same two untyped fields, so what the fields must
 * hold depends on which method the caller uses. The Consumer path needs a legacy controller and a
 * LegacyPlayerInfo. The remote session path needs a controller with a MediaMetadata or a
 * MediaItem. The remote controller path needs a SessionCommand and a Bundle.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Consumer;

public final class MetadataItemTask implements MediaControllerImplBase.RemoteSessionTask, Consumer, MediaSessionImpl.RemoteControllerTask {
    // Picks which call run(IMediaSession, int) makes.
    public final int variant;
    public final Object first;
    public final Object second;

    public MetadataItemTask(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // Both fields are fixed at construction; only the listener varies per call.
        MediaControllerImplLegacy.LegacyPlayerInfo legacyPlayerInfo = (MediaControllerImplLegacy.LegacyPlayerInfo) this.second;
        MediaController.Listener listener = (MediaController.Listener) obj;
        MediaControllerImplLegacy.s((MediaControllerImplLegacy) this.first, legacyPlayerInfo, listener);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // Variant 0 sends MediaMetadata through X and any other value sends a MediaItem through I;
        // accept and the controller-callback run ignore the variant.
        switch (this.variant) {
            case 0:
                MediaControllerImplBase.X((MediaControllerImplBase) this.first, (MediaMetadata) this.second, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.I((MediaControllerImplBase) this.first, (MediaItem) this.second, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.b((SessionCommand) this.first, (Bundle) this.second, controllerCb, i);
    }
}
