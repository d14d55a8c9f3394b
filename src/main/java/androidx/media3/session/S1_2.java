/*
 * Static fallback media library operations, each returning a future. Most complete at once with
 * error code -6 without consulting the callback, and one completes with a void success. f chains a
 * real lookup: the callback's onGetItem future feeds, through R1_2, into h. h either notifies the
 * controller of changed children and succeeds, or converts the lookup result into an error.
 */
package androidx.media3.session;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class S1_2 {
    public static ListenableFuture a(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, @IntRange(from = 0) int page, @IntRange(from = 1) int pageSize, @Nullable MediaLibraryService.LibraryParams libraryParams) {
        // The future is already completed with error -6, whatever the page, pageSize or other
        // arguments are.
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture f(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, @Nullable MediaLibraryService.LibraryParams libraryParams) {
        // The callback's lookup runs first. transformFutureAsync applies R1_2 only once that
        // future completes, so the returned future finishes after both stages, and a failed lookup
        // future propagates without reaching h.
        return Util.transformFutureAsync(callback.onGetItem(mediaLibrarySession, controllerInfo, str), new R1_2(mediaLibrarySession, controllerInfo, str, libraryParams));
    }

    public static ListenableFuture c(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, @Nullable MediaLibraryService.LibraryParams libraryParams) {
        // Gives the same immediate error -6 for a call that takes no id.
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture d(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, @IntRange(from = 0) int page, @IntRange(from = 1) int pageSize, @Nullable MediaLibraryService.LibraryParams libraryParams) {
        // Has the same signature and result as a; the two differ only by name.
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture b(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str) {
        // Immediate error -6 for a call that takes only an id.
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture e(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, @Nullable MediaLibraryService.LibraryParams libraryParams) {
        // Immediate error -6 for an id with optional params.
        return Futures.immediateFuture(LibraryResult.ofError(-6));
    }

    public static ListenableFuture g(MediaLibraryService.MediaLibrarySession.Callback callback, MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str) {
        // Unlike its siblings, completes with a void success result, still without consulting the
        // callback.
        return Futures.immediateFuture(LibraryResult.ofVoid());
    }

    // A browsable item notifies the controller of changed children; otherwise an error result is returned.
    public static ListenableFuture h(MediaSession.ControllerInfo controllerInfo, MediaLibraryService.MediaLibrarySession mediaLibrarySession, String str, MediaLibraryService.LibraryParams libraryParams, LibraryResult libraryResult) throws Exception {
        int errorCode;
        // All four checks must hold: code 0, a non-null value, a non-null isBrowsable and that
        // flag true. The null checks come before unboxing, so a missing flag falls to the error
        // path instead of throwing. A success value that is not a MediaItem would fail the cast.
        if (libraryResult.resultCode == 0 && libraryResult.value != null && ((MediaItem) libraryResult.value).mediaMetadata.isBrowsable != null && ((MediaItem) libraryResult.value).mediaMetadata.isBrowsable.booleanValue()) {
            // Controllers reporting version 0 are not notified, yet they still receive the void
            // success below.
            if (controllerInfo.getControllerVersion() != 0) {
                // Integer.MAX_VALUE is passed as the child count, together with the id and params
                // captured by R1_2.
                mediaLibrarySession.notifyChildrenChanged(controllerInfo, str, Integer.MAX_VALUE, libraryParams);
            }
            return Futures.immediateFuture(LibraryResult.ofVoid());
        }
        int resultCode = libraryResult.resultCode;
        // A success code that reaches this point means the item was null or not browsable, so it
        // is replaced by -3. For example, code 0 with isBrowsable false gives error -3, while a
        // failed lookup with code -2 is passed through as error -2.
        if (resultCode == 0) {
            errorCode = -3;
        } else {
            errorCode = resultCode;
        }
        return Futures.immediateFuture(LibraryResult.ofError(errorCode));
    }
}
