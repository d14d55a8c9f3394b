/*
 * Clears stored likes by running ClearLikesLambda on the like DAO helper, on that helper's IO
 * dispatcher.
 */
package app.core

import app.likes.ClearLikesLambda
import kotlinx.coroutines.withContext

class SuspendWorkTask(
    private val holder: LikeSyncManager
) {
    suspend fun run() {
        with(holder.likeDaoHelper) {
            withContext(dispatcherProvider.ioDispatcher()) { ClearLikesLambda(this@with)() }
        }
    }
}
