/*
 * Follows or unfollows one user. setTargetUser must run before toggleFollow, because the lateinit
 * user is unset until then. toggleFollow requests the opposite of the user's current follow state.
 * Failures pass through ConsumerDispatcher id 0 to CallbackDispatcher2 id 0, which clears the
 * loading indicator.
 */
package app.presenter2

import app.account.ui.UserActionView
import app.core.ApiClient
import app.core.UserRepository
import app.lifecycle.addTo
import app.mvp.BasePresenter
import app.rx.LambdaConsumer
import com.lorvinix.lorvinix.model.domain.User
import javax.inject.Inject

class FollowPresenter @Inject constructor(
        @JvmField val view: UserActionView,
        apiManager: ApiClient,
        @JvmField val followingListManager: UserRepository
): BasePresenter<UserActionView>(), FollowView {

    private lateinit var targetUser: User


    override fun setTargetUser(targetUser: User) {
        this.targetUser = targetUser
        this.view.onUserSelected(targetUser)
    }

    override fun toggleFollow() {
        // If the follow state is unknown, the method returns early and sends no request.
        val oldState = (targetUser.isFollow ?: return)

        view.onLoadingChanged(false)

        followingListManager.followUser(targetUser.id, !oldState)
            .subscribe(
                LambdaConsumer(FollowSuccessCallback(this, 0), 1),
                ConsumerDispatcher(
                    CallbackDispatcher2(
                        this,
                        0
                    ),
                    0
                )
            )
            .addTo(this)
    }
}
