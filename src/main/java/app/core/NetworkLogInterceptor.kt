/*
 * An OkHttp interceptor that passes each request through unchanged and reports failures to
 * Crashlytics. A response outside 200–299 is logged with its protocol, code, message and URL, and
 * is still returned to the caller. Any exception is logged with its class name and URL, recorded,
 * then rethrown.
 */
package app.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkLogInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val crashlytics = FirebaseCrashlytics.getInstance()
        return try {
            val response = chain.proceed(request)
            if (!response.isSuccessful) {
                crashlytics.log("NetworkError Response{protocol=${response.protocol}, code=${response.code}, message=${response.message}, url=${request.url}}")
                // A new generic Throwable is recorded so Crashlytics counts the failure as an
                // event alongside the log line above.
                crashlytics.recordException(Throwable("NetworkError"))
            }
            response
        } catch (e: Exception) {
            // Cancelled calls are rethrown without being reported
            if (e.message.equals("Canceled")) {
                throw e
            }
            crashlytics.log("NetworkError with ${e.javaClass.simpleName} ${request.url}")
            crashlytics.recordException(e)
            throw e
        }
    }
}
