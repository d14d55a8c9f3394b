package app.ralnovex

import android.content.DialogInterface
import app.account.ui.AlbumEditorFragment
import app.core.RegionFilter
import app.core.VenueFilter
import app.dialog.DialogHelper
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity

/**
 * One listener class serves several screens. kind selects both the action and the type target is
 * cast to, and a mismatched pair throws ClassCastException on click.
 */
class DialogActionListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val t = target as VenueActivitySearchFragment
                // Resets the search to the default filter: all regions, from today, no other
                // restriction.
                t.presenter.applyFilter(
                    VenueFilter(
                        area = RegionFilter.ALL
                    )
                )
            }
            1 -> {
                val t = target as AlbumEditorFragment
                // The confirm dialog of a draft album that passes the publish rules: publish it.
                t.presenter.onPublish()
            }
            3 -> {
                val t = target as PostFeedActivity
                t.resetForm()
            }
            else -> {
                // Any kind outside 0..3 falls back here.
                val listener = target as DialogHelper.Listener
                listener.onDialogClick()
            }
        }
    }
}
