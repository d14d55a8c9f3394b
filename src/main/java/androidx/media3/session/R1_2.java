/*
 * Async continuation that captures a controller, a library session, an item id and library params.
 * When a LibraryResult arrives, it delegates to S1_2.h to turn that result into the final future.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class R1_2 implements AsyncFunction {
    /**
     * The constructor takes the session first but stores the controller in a and the session in b.
     * The fields keep the order that h expects.
     */
    public final MediaSession.ControllerInfo a;
    public final MediaLibraryService.MediaLibrarySession b;
    public final String c;
    public final MediaLibraryService.LibraryParams d;

    public R1_2(MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        this.a = controllerInfo;
        this.b = mediaLibrarySession;
        this.c = str;
        this.d = libraryParams;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) throws Exception {
        // The incoming object is cast to LibraryResult, so this function may only be chained onto
        // a future of that type.
        return S1_2.h(this.a, this.b, this.c, this.d, (LibraryResult) obj);
    }
}
