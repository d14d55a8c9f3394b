/*
 * Supplies the standard kotlinx.coroutines dispatchers, each method returning the matching
 * Dispatchers object; Main needs a main-thread dispatcher from the platform, such as Android's.
 */
package dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultDispatcherProvider : DispatcherProvider {
    override fun mainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
    override fun unconfinedDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
