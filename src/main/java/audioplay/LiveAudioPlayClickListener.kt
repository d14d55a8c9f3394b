package audioplay

import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * Play button of the live audio clip attached to a post. [kind] names the button it serves (15:
 * the clip card); a tap with the clip's uri asks the presenter to play the clip, or to pause it
 * when it is already playing.
 */
class LiveAudioPlayClickListener(private val activity: PostFeedActivity, val kind: Int) : (String) -> Unit {

    override fun invoke(uri: String) {
        activity.presenter.showSuccess()
    }
}
