/*
 * Presenter that holds an injected SimpleView and adds no behaviour of its own.
 */
package app.presenter2

import app.account.ui.SimpleView
import app.mvp.BasePresenter
import javax.inject.Inject

class SimplePresenter @Inject constructor(@JvmField val view: SimpleView)
    : BasePresenter<SimpleView>(), PresenterMarker
