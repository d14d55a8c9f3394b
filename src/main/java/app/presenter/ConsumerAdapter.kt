package app.presenter

import io.reactivex.functions.Consumer

// Every kind forwards the value to the wrapped function the same way.
class ConsumerAdapter(
    val kind: Int,
    val action: (Any?) -> Any?,
) : Consumer<Any?> {
    /**
     * The wrapped function's result is dropped, and kind is never read.
     */
    override fun accept(value: Any?) = action.invoke(value).let { }
}
