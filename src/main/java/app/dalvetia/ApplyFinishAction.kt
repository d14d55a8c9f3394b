package app.dalvetia

import io.reactivex.functions.Action

/**
 * Run from doFinally, so the view's onStop2 is called whether the submission succeeds, fails or is
 * disposed.
 */
class ApplyFinishAction(val presenter: LordeRioQuestionnairePresenter) : Action {
    override fun run() {
        presenter.view.onStop2()
    }
}
