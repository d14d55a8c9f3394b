/*
 * RxJava Consumer that acts by kind. Kinds 0 to 25 pass the value to target as a function. Any
 * other kind ignores the value, hides the blocking progress and closes the screen of the
 * UsernameEditPresenter's view.
 */
package app.player

import app.player.service.UsernameEditPresenter
import io.reactivex.functions.Consumer

internal class CallbackConsumer(
    private val target: Any,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            in 0..25 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any) -> Unit)(value)
            }
            else -> {
                (target as UsernameEditPresenter).let { it.view.hideBlockingProgress(); it.view.closeScreen() }
            }
        }
    }
}
