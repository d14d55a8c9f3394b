/*
 * Holds two platform wrappers: one derives a Context bound to the given device id, the other sets
 * a request's HTTP method.
 */
package androidx.media3.datasource;

import android.content.Context;
import android.net.http.UrlRequest;

public final class o_2 {
    public static Context a(int deviceId, Context context) {
        return context.createDeviceContext(deviceId);
    }

    public static void b(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }
}
