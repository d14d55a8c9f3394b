package app.blocklist

import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Page
import app.lifecycle.unwrapResponse
import io.reactivex.Single

/**
 * Unblocks the first block record of the page, or completes right away when the page is empty.
 */
class UnblockFirstPageResult(
    val manager: BlockListManager
) : Function1<Page<BlockedUser>, Single<*>> {
    override fun invoke(page: Page<BlockedUser>): Single<*> {
        return if (page.results.isEmpty()) {
            // An empty page emits Unit, so the chain still succeeds when nothing is blocked.
            Single.just(Unit)
        } else {
            // Only the first record is deleted, even if the page holds more.
            val blockedUser = page.results[0]
            val response = manager.api.deleteBlockedUser(blockedUser.id)
            response.unwrapResponse()
        }
    }
}
