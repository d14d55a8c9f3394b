/*
 * Attaches a request body provider to a platform UrlRequest builder, so the provider's callbacks
 * run on the supplied executor.
 */
package androidx.media3.datasource;

import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public final class p {
    public static void a(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }
}
