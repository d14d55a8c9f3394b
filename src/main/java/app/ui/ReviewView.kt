package app.ui

import app.adapter.CriticListAdapter

/**
 * The critic reviews of one song as SongReviewPresenter renders them: a header, the reviews and a
 * status row, and the end of each page load.
 */
interface ReviewView {
    fun showReviews(items: List<CriticListAdapter.CriticItem>)

    /** A page has loaded and more remain: the list may ask for the next one. */
    fun onLoadMoreFinished()
}
