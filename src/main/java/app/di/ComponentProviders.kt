package app.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Makes AppComponentImpl's provider fields. Each binding of the root component is a singleton:
 * the numbered SwitchingProvider builds it on the first get() and DoubleCheck hands the same
 * instance to every later call, so a binding such as the playback cache is never built twice.
 */
object ComponentProviders {

    fun <T : Any> create(component: AppComponentImpl, id: Int): Provider<T> =
        DoubleCheck.provider(AppComponentImpl.SwitchingProvider<T>(component, id))
}
