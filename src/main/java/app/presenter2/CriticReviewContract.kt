/*
 * Declares the critic review presenter's load and play operations.
 */
package app.presenter2

import app.mvp.PaginatedContract
import com.lorvinix.lorvinix.model.domain.Song

interface CriticReviewContract : PaginatedContract {
    fun loadReviews(feedId: String)

    fun playSong(song: Song)
}
