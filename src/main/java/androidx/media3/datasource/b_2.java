/*
 * Wraps two platform network calls: reporting a successful upload read with the final-chunk flag
 * set to false, and adding one request header.
 */
package androidx.media3.datasource;

import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

public final class b_2 {
    public static void a(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }

    public static void b(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }
}
