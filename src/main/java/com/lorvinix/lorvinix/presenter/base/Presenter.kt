package com.lorvinix.lorvinix.presenter.base

import app.mvp.MvpView
import com.lorvinix.lorvinix.model.interactor.base.BaseInteractor

/**
 * A presenter bound to one view of type [V] and backed by an interactor of type [I]: the screen
 * attaches itself when it is created and detaches when it goes away.
 */
interface Presenter<V : MvpView, I : BaseInteractor> {

    fun onAttach(view: V?)

    fun onDetach()
}
