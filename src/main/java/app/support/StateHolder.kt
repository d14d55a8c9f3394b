/*
 * Mutable holder for a counter, an enabled flag, a change callback and an Rx disposable.
 */
package app.support

import io.reactivex.disposables.Disposable

class StateHolder {
    var counter = 0
    var listener: Callback? = null
    var disposable: Disposable? = null
    var enabled = true

    interface Callback {
        fun onStateChanged(before: Boolean, after: Boolean)
    }
}
