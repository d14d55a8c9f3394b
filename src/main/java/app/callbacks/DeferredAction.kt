package app.callbacks

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import app.ui.anim.ProgressAlertDialog
import app.user.songs.UserSongsPresenter
import app.merchandise2.MerchandiseFragment
import permission2.AppSettingCancelDispatcher

/**
 * Runs one stored action chosen by kind. target must be the type that kind casts to, or a
 * ClassCastException is thrown. Any kind outside 0–2 treats target as MerchandiseFragment.
 */
class DeferredAction(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = target as EditLocationFragment
            f.presenter.searchLocations()
            Unit
        }
        1 -> {
            val act = target as ExportVideoActivity
            // Returns the configured dialog without showing it. Cancelling it is handled by
            // AppSettingCancelDispatcher with the activity.
            ProgressAlertDialog(act).apply {
                setTitle(R.string.waiting_message)
                setCancelable(true)
                setOnCancelListener(AppSettingCancelDispatcher(act, 1))
            }
        }
        2 -> {
            val presenter = target as UserSongsPresenter
            val v = presenter.view
            val id = presenter.user.id
            v.navigateToUserProfile(id)
            Unit
        }
        else -> {
            val f = target as MerchandiseFragment
            f.presenter.refresh()
            Unit
        }
    }
}
