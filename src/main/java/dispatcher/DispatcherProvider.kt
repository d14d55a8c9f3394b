/*
 * Abstracts which coroutine dispatchers code runs on, so an implementation other than the default
 * one can be supplied in its place.
 */
package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface DispatcherProvider {
    fun mainDispatcher(): MainCoroutineDispatcher
    fun unconfinedDispatcher(): CoroutineDispatcher
    fun defaultDispatcher(): CoroutineDispatcher
    fun ioDispatcher(): CoroutineDispatcher
}
