/*
 * Runs a deferred action chosen by kind. Kind 0 calls fetchSongs on a UserSongsPresenter target,
 * and any other kind invokes the target as a function. A target of the wrong type throws
 * ClassCastException.
 */
package app.user.songs

class ActionInvoker(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as UserSongsPresenter).fetchSongs()
                Unit
            }
            else -> {
                (target as Function0<*>).invoke()
                Unit
            }
        }
    }
}
