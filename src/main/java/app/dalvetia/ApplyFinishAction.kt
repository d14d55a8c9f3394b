package app.dalvetia

import io.reactivex.functions.Action

/**
 * Run from doFinally, so the view's loading ends whether the submission succeeds, fails or is
 * disposed.
 */
class ApplyFinishAction(val presenter: LordeRioQuestionnairePresenter) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
