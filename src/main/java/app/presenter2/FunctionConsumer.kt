package app.presenter2

import app.ui.EditPlaylistFragment
import io.reactivex.functions.Consumer

// Forwards every value to [function]; branch 2 reads a static member first.
class FunctionConsumer(@JvmField val index: Int, @JvmField val function: (Any?) -> Any?) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Every branch makes the same call; whatever the function returns is dropped, because
        // Consumer.accept returns nothing.
        when (index) {
            2 -> {
                EditPlaylistFragment.Companion
                function.invoke(value)
            }
            18 -> {
                function.invoke(value)
            }
            else -> function.invoke(value)
        }
    }
}
