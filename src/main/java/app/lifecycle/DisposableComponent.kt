/*
 * Lets any holder of Disposables collect them through one addDisposable method.
 */
package app.lifecycle

import io.reactivex.disposables.Disposable

interface DisposableComponent {

    fun addDisposable(disposable: Disposable)
}
