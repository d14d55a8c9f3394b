package app.clap

import app.mvp.Lifecycle2

/**
 * Paging actions the view can trigger on top of the lifecycle hooks.
 */
interface ClapFreezedSongsContract : Lifecycle2 {
    fun loadNextPage()
    fun refresh()

    /** The buy-clap prompt under the list was tapped. */
    fun onBuyClapClicked()
}
