/*
 * Rx Action that hides the presenter's refresh indicator, used with doFinally.
 */
package app.rx.transform

import io.reactivex.functions.Action

class ChartRefreshAction(private val presenter: ChartPresenter) : Action {
    override fun run() {
        presenter.view.hideRefreshing()
    }
}
