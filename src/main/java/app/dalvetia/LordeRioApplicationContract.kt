/*
 * Declares the operations a screen uses to review an application (load it, approve it or reject
 * it) and to query or change users' block state.
 */
package app.dalvetia

import app.mvp.Lifecycle2

interface LordeRioApplicationContract : Lifecycle2 {

    /**
     * Answers directly, unlike every other member here, which returns nothing.
     */
    fun isBlocked(id: String): Boolean

    fun loadApplicationDetail(applicationId: String)

    fun approveApplication(applicationId: String)

    /** block also blocks the applicant; otherwise the applicant is unblocked. */
    fun rejectApplication(applicationId: String, block: Boolean)

    fun setUserBlocked(userId: String, block: Boolean)

    fun loadBlockStatus(userId: String)

    fun removeFromBlockList(blockListId: String, blockUserId: String)
}
