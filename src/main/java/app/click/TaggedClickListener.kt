package app.click

import android.view.View
import app.adapter.TelvaNixAdapter
import app.ui.anim.ConnectivityWarningManager
import app.ui.anim.WarningType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent

/**
 * Click listener shared by several call sites: [kind] selects the handler,
 * [target] and [payload] are the values it works on.
 */
class TaggedClickListener(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Every branch casts target and payload unchecked, so a kind paired with the wrong types
     * throws ClassCastException on click, not when the listener is built.
     */
    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as Function1<AuditionWorkContent, Unit>).invoke(payload as AuditionWorkContent)

            3 -> (target as ConnectivityWarningManager).let { manager ->
                val type = payload as WarningType
                // The flag is cleared before bindWarningViews so the rebound views read this type
                // as dismissed.
                manager.warningStates[type] = java.lang.Boolean.FALSE
                manager.bindWarningViews(type)
                manager.behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            4 -> (target as TelvaNixAdapter.SongViewHolder).let { holder ->
                // The song row's button hands the song with its cover, the row's shared element.
                holder.listener.onItemImageClick(payload as Song, holder.binding.date.cover)
            }
        }
    }
}
