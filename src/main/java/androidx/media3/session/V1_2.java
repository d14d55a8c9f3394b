/*
 * Runnable that captures a target, controller info and a string, then forwards them by mode. Mode
 * 0 calls the legacy library stub, and every other mode calls the library session implementation.
 */
package androidx.media3.session;

public final class V1_2 implements Runnable {
    // Selects the action that run() performs.
    public final int a;
    public final MediaSession.ControllerInfo b;
    public final String c;
    /**
     * The constructor takes this target first but stores it last. Its type must match the mode:
     * the legacy stub for 0, the library session otherwise.
     */
    public final Object d;

    public V1_2(Object obj, MediaSession.ControllerInfo controllerInfo, String str, int i) {
        this.a = i;
        this.d = obj;
        this.b = controllerInfo;
        this.c = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // The locals copy the fields and do not change the values passed.
                MediaSession.ControllerInfo controllerInfo = this.b;
                String str = this.c;
                MediaLibraryServiceLegacyStub.c((MediaLibraryServiceLegacyStub) this.d, controllerInfo, str);
                return;
            // Every mode other than 0 requires d to be a MediaLibrarySessionImpl.
            default:
                MediaSession.ControllerInfo libraryControllerInfo = this.b;
                String libraryStr = this.c;
                MediaLibrarySessionImpl.P((MediaLibrarySessionImpl) this.d, libraryControllerInfo, libraryStr);
                return;
        }
    }
}
