package app.presenter4

import com.lorvinix.lorvinix.model.domain.Page
import io.reactivex.disposables.Disposable

/* Mode 0 marks hot venue activities as loading; any other mode ends the list loading state. */
class LoadingCallback(
    private val presenter: VenueActivityPresenter,
    private val i: Int
) : Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (i) {
            0 -> {
                // Mode 0 expects the subscription's Disposable and other modes expect the loaded
                // Page; any other argument type throws ClassCastException.
                val disposable = param as Disposable
                presenter.view.setHotRalnoVexLoading(true) }
            else -> {
                val page = param as Page<*>
                presenter.view.setRalnoVexLoading(false) }
        }
    }
}
