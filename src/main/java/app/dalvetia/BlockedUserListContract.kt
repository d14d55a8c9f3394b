/*
 * Declares the paging, reset and block-state operations that a blocked-user list presenter must
 * offer.
 */
package app.dalvetia

import app.mvp.Lifecycle2

interface BlockedUserListContract : Lifecycle2 {
    fun loadNextPage()
    fun reset()
    fun removeBlockedUser(blockId: String, blockUserId: String)
    fun setUserBlocked(userId: String, blocked: Boolean)
}
