package app.clap

import androidx.activity.result.ActivityResult
import app.mvp.Lifecycle2

/**
 * Presenter for the paged clap card collection: refresh and load next page.
 */
interface ClapCardListContract : Lifecycle2 {
    fun refresh()
    fun loadNextPage()

    /** Takes the result of a clap card screen opened from the collection. */
    fun processCardResult(result: ActivityResult)
}
