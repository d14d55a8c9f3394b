/*
 * Sets the HTTP Range header on a platform UrlRequest builder to the given value.
 */
package androidx.media3.datasource;

import android.net.http.UrlRequest;

public final class c {
    public static void b(UrlRequest.Builder builder, String range) {
        builder.addHeader("Range", range);
    }
}
