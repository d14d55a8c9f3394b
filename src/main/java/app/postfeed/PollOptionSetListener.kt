/*
 * Function object that passes its option index, unchanged, and the received song to the
 * presenter's showSongInfo as a pair.
 */
package app.postfeed

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class PollOptionSetListener(private val activity: PostFeedActivity, private val optionIndex: Int) : (String) -> Unit {

    override fun invoke(song: String) {
        with(activity) {
            presenter.showSongInfo(optionIndex to song)
        }
    }
}
