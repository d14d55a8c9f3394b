/*
 * Runnable holding two untyped references and a variant; run casts them to the argument types of
 * the chosen static method, so the caller must supply objects that match the variant.
 */
package androidx.media3.session;

public final class DispatchRunnable implements Runnable {
    // Picks which call run() makes.
    public final int variant;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ConnectedControllersManager.d((MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second);
                return;
            case 1:
                MediaSessionImpl.w((MediaSessionImpl) this.first, (MediaSession.ControllerInfo) this.second);
                return;
            // Variants 0 and 1 expect a MediaSessionImpl and a ControllerInfo; any other value
            // expects a MediaSessionService and a MediaNotification.Provider.
            default:
                MediaSessionService.e((MediaSessionService) this.first, (MediaNotification.Provider) this.second);
                return;
        }
    }
}
