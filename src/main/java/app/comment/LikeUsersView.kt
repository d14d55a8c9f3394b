/*
 * Paginated contract plus the call that sets whose likers are listed.
 */
package app.comment

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.Likeable

interface LikeUsersView : PaginatedContract {
    fun setLikeable(likeable: Likeable)
}
