/*
 * Adds a User-Agent header with the given value to a platform UrlRequest builder.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public final class n {
    public static void a(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }
}
