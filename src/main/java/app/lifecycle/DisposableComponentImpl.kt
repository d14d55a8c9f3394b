/*
 * Keeps every added Disposable in one CompositeDisposable, which is created on the first add.
 */
package app.lifecycle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableComponentImpl : DisposableComponent {
    val disposables = lazy { CompositeDisposable() }

    override fun addDisposable(disposable: Disposable) {
        disposables.value.add(disposable)
    }
}
