/*
 * Builds and shows a per-fan popup menu anchored at the tapped view, labelling its follow item
 * from the presenter's follow state and passing item taps to FanMemberMenuItemListener. It is a
 * function of view, user id and user name, so it can be passed where a lambda is expected.
 */
package app.studio.fans

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import com.lorvinix.lorvinix.R

class FanMemberMenuInvoker(private val presenterOwner: StudioFollowersFragment) :
    Function3<View, String, String, Unit> {
    override fun invoke(view: View, userId: String, userName: String) {
        PopupMenu(view.context, view, Gravity.END).apply {
            inflate(R.menu.menu_studio_studio_fans_fan_more_info)
            val followMenuItem = menu.findItem(R.id.action_follower)
            // Follow state is read once here and handed to the item listener, so a change made
            // after the menu opens shows only when the menu is opened again.
            val isFollow: Boolean =
                presenterOwner.presenter.isFollowing(userId)
            followMenuItem.title =
                if (isFollow) {
                    presenterOwner.getString(R.string.button_following)
                } else {
                    presenterOwner.getString(R.string.follow_button)
                }

            setOnMenuItemClickListener(
                FanMemberMenuItemListener(
                    presenterOwner,
                    userName,
                    isFollow,
                    userId
                )
            )
            show()
        }
    }
}
