/*
 * Callbacks a presenter uses to set titles, screen state and venue activities.
 */
package app.hilt.dialog

import com.lorvinix.lorvinix.model.domain.VenueActivity

interface VenueActivityView {
    fun showTitle()
    fun showEmpty()
    fun showHistoryTitle()
    fun showContent()
    fun showLoading()
    fun showError()
    fun showRalnoVex(ralnoVex: List<VenueActivity>)
}
