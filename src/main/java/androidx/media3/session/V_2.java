/*
 * Holds a controller and one Parcelable that is a PendingIntent for the controller-listener path
 * or a Surface for the remote-session path. The field is typed Parcelable so that one field can
 * hold either.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Parcelable;
import android.view.Surface;

import androidx.media3.common.util.Consumer;

public final class V_2 implements MediaControllerImplBase.RemoteSessionTask, Consumer {
    /**
     * The value is cast on use, so it must be a PendingIntent if the instance is accepted and a
     * Surface if it is run.
     */
    public final Parcelable b;
    public final MediaControllerImplBase a;

    public V_2(MediaControllerImplBase mediaControllerImplBase, Parcelable parcelable) {
        this.a = mediaControllerImplBase;
        this.b = parcelable;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        MediaControllerImplBase.H(this.a, (PendingIntent) this.b, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) {
        // The surface is sent with the session binder and int supplied by the caller.
        MediaControllerImplBase.E0(this.a, (Surface) this.b, iMediaSession, i);
    }
}
