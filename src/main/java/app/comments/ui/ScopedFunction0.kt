package app.comments.ui

/** Runs one of several deferred actions, selected by [dispatchKind]. */
class ScopedFunction0(val owner: Any, val argument: Any, val dispatchKind: Int) : Function0<Any> {
    /**
     * The types of [owner] and [argument] depend on [dispatchKind]; only kind 0 does anything.
     */
    override fun invoke(): Any =
        when (dispatchKind) {
            0 -> {
                val f = owner as BaseCommentFragment
                val id = argument as String
                f.presenter.loadUser(id)
                // Returns Unit to keep this branch's result compatible with Any.
                Unit
            }
            // No other kind runs anything.
            else -> Unit
        }
}
