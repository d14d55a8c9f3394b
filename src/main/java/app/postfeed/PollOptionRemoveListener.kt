/*
 * Function object that passes the song and a zero-based option index to the presenter's
 * showSongInfo as a pair.
 */
package app.postfeed

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class PollOptionRemoveListener(private val activity: PostFeedActivity, private val optionIndex: Int) : (String) -> Unit {

    override fun invoke(song: String) {
        with(activity) {
            // Subtracting one turns the stored index into a zero-based one, so optionIndex 3 sends
            // the pair (2, song).
            presenter.showSongInfo(optionIndex - 1 to song)
        }
    }
}
