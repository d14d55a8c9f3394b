/*
 * Dispatches a click to one of five actions chosen by type, using the same cast-per-branch pattern
 * as app.ui.ActionClickListener. Type 0 shows a vertical cover explanation sheet, and 1 opens a
 * confirm dialog about an application that was already reviewed. Types 2 and 3 pass an audition
 * event or a location to a listener. Every other value adds an albums fragment for a User payload
 * as a child of a ProfileMusicFragment.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.AuditionEventAdapter
import app.adapter.LocationAdapter
import app.binding.AvatarInfoBinding
import app.lorderio.merch.ProfileMusicFragment
import app.fragment.inject.UserAlbumsFragment
import app.studio.fans.ActionClickListener
import app.studio.DismissClickListener
import app.studio.fans.StudioApplicationDetailFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.User

/**
 * type picks the branch and fixes the runtime types expected for target and payload; a mismatched
 * pair throws ClassCastException on click. Any type other than 0 to 3 takes the last branch.
 */
class MultiActionClickListener(val target: Any, val payload: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {target as UploadAvatarAndCoverFragment
                payload as AvatarInfoBinding
                val explanationSheet = VerticalCoverExplanationSheet()
                explanationSheet.show(target.childFragmentManager, payload::class.java.name)
            }
            1 -> {target as StudioApplicationDetailFragment
                payload as LordeRioApplication
                val id = payload.id
                val context = target.baseActivity
                // The confirm button uses app.studio.fans.ActionClickListener, a different class
                // from app.ui.ActionClickListener despite the shared name, with type 0 and the
                // application id as payload; cancel goes to DismissClickListener(1).
                AlertDialog.Builder(context, R.style.AlertDialogStyle)
                    .setTitle(R.string.studio_fans_application_review_page_title)
                    .setMessage(R.string.studio_fans_application_already_reviewed)
                    .setPositiveButton(R.string.studio_fans_application_already_reviewed_confirm, ActionClickListener(target, id, 0))
                    .setNegativeButton(R.string.action_cancel, DismissClickListener(1))
                    .create()
                    .show()
            }
            2 -> {target as AuditionEventAdapter.OnAuditionEventClickListener
                payload as AuditionEvent
                target.onAuditionEventSelected(payload)
            }
            3 -> { target as LocationAdapter.LocationViewHolder
                payload as Location
                // The view holder does not act on the location itself; it forwards it to the
                // listener it holds.
                target.listener.onLocationClick(payload)
            }
            else -> {target as ProfileMusicFragment
                // The payload cast happens inside the argument list, so a non-User payload throws
                // before any fragment is added.
                addChildFragment(target,
                    UserAlbumsFragment.newInstance( payload as User))
            }
        }
    }
}
