/*
 * Adds fixed client id, secret and token headers, plus the current language from AppPreferences,
 * to each OkHttp request, and replaces its User-Agent with a fixed one.
 */
package app.di2

import app.core.AppPreferences

import okhttp3.Interceptor

class ClientHeaderInterceptor(
    private val preferenceManager: AppPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain) = chain.proceed(
        chain.request().newBuilder()
            .addHeader("X-CLIENT-SECRET", "YOUR_CLIENT_SECRET")
            .addHeader("X-CLIENT-ID", "YOUR_CLIENT_ID")
            .addHeader("X-TOKEN", "")
            .addHeader("X-LANGUAGE", preferenceManager.language.xLanguage)
            .removeHeader("User-Agent")
            .addHeader("User-Agent", "Android/2017757324")
            .build()
    )
}
