/*
 * Routes a click to the profile fragment: clickType 0 opens the user details dialog, and any other
 * value calls canGoBack.
 */
package app.userprofile2

import android.view.View

class ActionClickListener(private val fragment: UserProfileFragment, private val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> fragment.showUserDetailsDialog()
            else -> fragment.canGoBack()
        }
    }
}
