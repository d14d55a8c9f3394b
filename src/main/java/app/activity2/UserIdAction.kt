package app.activity2

/**
 * Invoking this unfollows the stored user id through the fragment's presenter.
 */
class UserIdAction(private val fragment: PlayableDetailFragment, private val userId: String) : () -> Unit {

    override fun invoke() {
        fragment.presenter.unfollowUser(userId)
    }
}
