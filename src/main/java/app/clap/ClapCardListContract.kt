package app.clap

import app.mvp.Lifecycle2

/**
 * Presenter for the paged clap card collection: refresh and load next page.
 */
interface ClapCardListContract : Lifecycle2 {
    fun refresh()
    fun loadNextPage()
}
