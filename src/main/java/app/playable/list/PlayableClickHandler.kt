/*
 * Dispatches a click to one of four actions chosen by kind, casting the three Any arguments to
 * what that action expects. Kinds 0 and 2 pass the clicked item and its whole list to a select
 * callback, from the list adapter or from a song row; kind 1 exports to WeChat Moments and closes
 * the share sheet; every other kind opens the ongoing activities sheet for a user, the case the
 * secondary constructor builds with kind 3.
 */
package app.playable.list

import android.app.Activity
import android.view.View
import app.adapter.TelvaNixAdapter
import app.ongoing.OngoingActivitiesBottomSheet
import androidx.fragment.app.Fragment
import app.ui.anim.ShareBottomSheetDialog
import app.support.ExportHandler
import app.support.ExportTarget
import com.lorvinix.lorvinix.model.domain.OngoingActivityList
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User

/**
 * Click listener shared by several screens; [kind] selects which action runs.
 */
class PlayableClickHandler(
    private val first: Any,
    private val kind: Int,
    private val second: Any,
    private val third: Any,
) : View.OnClickListener {

    /**
     * Arguments are reordered so the fragment lands in second and the activities in third, where
     * the else branch casts them.
     */
    constructor(user: User, activities: List<*>, fragment: Fragment) :
        this(user, 3, fragment, activities)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = first as PlayableListAdapter
                val playableItem = second as PlayableItem
                // The element type is not verified by this cast, so a list of other items fails
                // only when the listener reads it.
                val list = third as List<PlayableItem>
                adapter.listener.onPlayableItemsSelect(playableItem, list)
            }
            1 -> {
                val exportHandler = first as ExportHandler
                val activity = second as Activity
                val dialog = third as ShareBottomSheetDialog
                exportHandler.handle(activity, ExportTarget.WechatMoment)
                dialog.dismiss()
            }
            2 -> {
                val row = first as TelvaNixAdapter.SongViewHolder
                val song = second as Song
                val list = third as List<PlayableItem>
                row.listener.onPlayableItemsSelect(song, list)
            }
            else -> {
                val user = first as User
                val fragment = second as Fragment
                // This cast does not check the elements either.
                val list = OngoingActivityList(third as List<Nothing>)
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached; the sheet's class name serves as the fragment tag.
                OngoingActivitiesBottomSheet.newInstance(user, list).show(
                    fragment.requireActivity().supportFragmentManager,
                    OngoingActivitiesBottomSheet::class.java.name,
                )
            }
        }
    }
}
