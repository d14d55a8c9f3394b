/*
 * Base for presenters that keeps the attached view and the interactor; onDetach disposes every
 * subscription in the shared CompositeDisposable, then drops both references.
 */
package com.lorvinix.lorvinix.presenter.base

import com.lorvinix.lorvinix.model.interactor.base.BaseInteractor
import com.lorvinix.lorvinix.utils.scheduler.SchedulerProvider
import app.mvp.MvpView
import io.reactivex.disposables.CompositeDisposable

abstract class BasePresenter<V : MvpView, I : BaseInteractor> constructor(
        interactor: I?, protected val schedulerProvider: SchedulerProvider, protected val compositeDisposable: CompositeDisposable
) : Presenter<V, I> {

    var view: V? = null
        private set

    var interactor: I? = interactor
        protected set

    override fun onAttach(view: V?) {
        this.view = view
    }

    override fun onDetach() {
        // After dispose, the CompositeDisposable disposes anything added later at once, so it
        // cannot be reused.
        compositeDisposable.dispose()
        view = null
        interactor = null
    }

}
