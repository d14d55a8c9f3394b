package app.activity2

/**
 * Invoking this mutes the stored user id through the fragment's presenter.
 */
class UserIdAction(private val fragment: PlayableDetailFragment<*>, private val userId: String) : () -> Unit {

    override fun invoke() {
        fragment.detailPresenter.copyText(userId)
    }
}
