/*
 * Allows direct execution on a platform UrlRequest builder and returns the builder that call
 * yields.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public final class A_2 {
    public static UrlRequest.Builder a(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }
}
