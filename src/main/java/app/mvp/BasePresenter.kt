package app.mvp

import app.lifecycle.DisposableComponent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

abstract class BasePresenter<V> : Lifecycle2,
    DisposableComponent {

    final override fun addDisposable(disposable: Disposable) { disposables.add(disposable) }

    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onAttach() { }

    override fun onDetach() {
        // clear rather than dispose, so the composite still accepts new disposables after a later
        // attach.
        disposables.clear()
        // Cancel only the children, so the job stays active and scope can launch again after a
        // later attach.
        job.cancelChildren()
    }

    val job: CompletableJob = Job()
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
}
