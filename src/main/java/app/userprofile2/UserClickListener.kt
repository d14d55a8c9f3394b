/*
 * Handles a click for UserProfileFragment: clickType 0 pushes a UserSongsFragment for the
 * fragment's user as a child fragment, and any other value calls canGoBack.
 */
package app.userprofile2

import android.view.View

import app.songs.UserSongsFragment
import app.util.addChildFragment

class UserClickListener(private val fragment: UserProfileFragment, private val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> fragment.addChildFragment(UserSongsFragment.newInstance(fragment.user))
            else -> fragment.canGoBack()
        }
    }
}
