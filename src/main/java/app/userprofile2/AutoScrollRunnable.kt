package app.userprofile2

/**
 * Negative button of the unfollow-and-block dialog: the dialog closes itself, and declining leaves
 * the follow and block states as they are.
 */
class AutoScrollRunnable : () -> Unit {
    override fun invoke() = Unit
}
