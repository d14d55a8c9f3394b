package app.account

import app.presenter4.VenueActivityPresenter

/**
 * Handles a failed load for the presenter [target]; [index] names the call site. Index 13 is the
 * hot RalnoVex load of [VenueActivityPresenter]: its progress goes away and its retry shows.
 */
class FailureHandler(
        val target: Any,
        val index: Int
) : (Any?) -> Any? {

    override fun invoke(error: Any?): Any? {
        when (index) {
            13 -> {
                val presenter = target as VenueActivityPresenter
                presenter.view.setHotGigProgressVisible(false)
                presenter.view.setHotGigRetryVisible(true)
            }
            else -> (error as? Throwable)?.printStackTrace()
        }
        return Unit
    }
}
