/*
 * Click handler whose action is chosen by mode. Mode 0 calls the presenter's clearInputs. Any
 * other value opens a LiveAudioFragment with the presenter's inputText under the "avatar" key,
 * then calls closeScreen.
 */
package app.postfeed

import android.os.Bundle
import android.view.View
import app.hilt.fragment5.LiveAudioFragment
import app.util.addFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

class AvatarClickListener(private val activity: PostFeedActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> with(activity) {
                presenter.clearInputs()
            }
            else -> with(activity) {
                val avatar = presenter.inputText
                val fragment = LiveAudioFragment()
                val bundle = Bundle()
                bundle.putString("avatar", avatar)
                fragment.arguments = bundle
                // addFragment is resolved with the activity as receiver and places the fragment in
                // R.id.fragment_container. closeScreen runs only after the fragment has been
                // added.
                addFragment(
                    R.id.fragment_container,
                    fragment
                )
                presenter.closeScreen()
            }
        }
    }
}
