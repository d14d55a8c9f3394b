package app.core;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Repeats a request served from the cache with a long max-age once the cached copy is older
 * than {@code maxStaleSeconds}, asking for a response no older than that.
 */

public final class CacheForceInterceptor implements Interceptor {

    /**
     * Compared against the max-age in the cached response's headers, not an age.
     */
    public int maxAgeSeconds;
    public int maxStaleSeconds;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response result;
        Response response = chain.proceed(chain.request());
        // Only responses served purely from cache are reconsidered; anything that touched the
        // network is returned as is.
        if (response.networkResponse() == null && response.cacheResponse() != null) {
            if (response.cacheControl().maxAgeSeconds() > maxAgeSeconds) {
                // Age is in ms against maxStaleSeconds * 1000; 60 s means a copy older than 60,000
                // ms. The int product overflows past about 2,147,483 s.
                if ((System.currentTimeMillis() - response.cacheResponse().receivedResponseAtMillis()) > maxStaleSeconds * 1000) {
                    // The repeat asks for max-age maxStaleSeconds, so the stale copy cannot
                    // satisfy it.
                    response.close();
                    result = chain.proceed(chain.request().newBuilder().cacheControl(new CacheControl.Builder().maxAge(maxStaleSeconds, TimeUnit.SECONDS).build()).build());
                } else {
                    result = response;
                }
            } else {
                result = response;
            }
        } else {
            result = response;
        }
        return result;
    }
}
