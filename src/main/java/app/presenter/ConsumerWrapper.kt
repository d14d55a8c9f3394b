package app.presenter

import io.reactivex.functions.Consumer

/**
 * Adapts a function to an Rx consumer: every value is handed to [handler]; [kind] only names the
 * call site.
 */
class ConsumerWrapper(
    val kind: Int,
    private val handler: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        handler(value)
    }
}
