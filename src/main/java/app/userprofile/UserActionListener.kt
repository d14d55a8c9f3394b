package app.userprofile

import androidx.fragment.app.FragmentActivity
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.User

/**
 * Selection callback that is also a Lifecycle2, so one presenter can implement both.
 */
interface UserActionListener : Lifecycle2 {
    fun onUserSelected(user: User, context: FragmentActivity)

    /** Opens the shown user's Facebook, Instagram, Twitter or YouTube page at [link]. */
    fun switchFacebook(link: String)
    fun switchInstagram(link: String)
    fun switchTwitter(link: String)
    fun switchYouTube(link: String)
}
