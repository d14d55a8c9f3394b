/*
 * Runs one presenter call when invoked, chosen by kind: showNoConnection for 0, showToast with the
 * user id otherwise.
 */
package app.userprofile2

class ActionCallback(
    private val fragment: UserProfileFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.presenter.showNoConnection()
            else -> fragment.presenter.showToast(fragment.user.id)
        }
    }
}
