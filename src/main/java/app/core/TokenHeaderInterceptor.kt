/*
 * Adds an X-TOKEN header carrying the given token to every outgoing request; a null token sends an
 * empty value.
 */
package app.core

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenHeaderInterceptor(val token: String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any X-TOKEN already present on the request instead of adding a second
        // one.
        return chain.proceed(chain.request().newBuilder().header("X-TOKEN", token ?: "").build())
    }
}
