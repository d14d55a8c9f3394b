package app.presenter2

import app.comment.ChildCommentPresenter
import com.lorvinix.lorvinix.model.domain.Feed

/**
 * Result callback of a presenter's request: [kind] picks the branch, and [target] must be the
 * presenter that branch casts to, or the cast throws ClassCastException.
 */
class PresenterCallback(@JvmField val target: Any, @JvmField val kind: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        when (kind) {
            // The reviewed feed shown above the critic reviews.
            0 -> (target as CriticReviewPresenter).view.showReviewFeed(p1 as Feed)
            // The parent comment could not be refreshed; the shown one stays as it was.
            6 -> {
                target as ChildCommentPresenter
                (p1 as Throwable).printStackTrace()
            }
            else -> throw IllegalArgumentException("Unknown PresenterCallback kind $kind")
        }
        return Unit
    }
}
