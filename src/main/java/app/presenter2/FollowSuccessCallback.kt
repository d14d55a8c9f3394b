package app.presenter2

import com.lorvinix.lorvinix.model.domain.User

/**
 * The success handler of [FollowPresenter.toggleFollow] (kind 0): the user that the follow request
 * returns becomes the presenter's target, so the view shows its new follow state.
 */
class FollowSuccessCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val presenter = target as FollowPresenter
        presenter.setTargetUser(p1 as User)
    }
}
