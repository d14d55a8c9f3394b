/*
 * Maps a dialog button click to an action chosen by the type code. Type 0 toasts that alarm
 * permission is required and closes the liked-shows screen. Type 1 shows the post feed's shared
 * feed with a null argument, and 2 opens phone binding. Any other type passes the clicked index to
 * the player panel's sleep timer.
 */
package app.timetable

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.player4.PlayerControlPanelFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

internal class DialogActionClickListener(
    private val target: Any,
    private val type: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val fragment = target as LikedShowsFragment
                android.widget.Toast.makeText(
                    fragment.requireContext(),
                    R.string.alarm_permission_required,
                    android.widget.Toast.LENGTH_SHORT
                ).show()
                fragment.closeScreen()
            }
            1 -> {
                (target as PostFeedActivity).showSharedFeed(null)
            }
            2 -> {
                // The target activity is both the context of the intent and the one that starts
                // it.
                with(((target as Activity))) {
                    startActivity(
                        Intent(
                            this,
                            PhoneBindingActivity::class.java
                        )
                    )
                }
            }
            else -> {
                (target as PlayerControlPanelFragment).setSleepTimer(which)
            }
        }
    }
}
