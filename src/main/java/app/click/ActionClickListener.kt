package app.click

import android.content.Intent
import android.view.View
import iap.IapProductAdapter
import app.clap.ui.AvailableClapSongsFragment
import app.common.UiHelper
import app.account.ui.AlbumEditorFragment
import app.hintdialog.ChaosConditionDetector
import app.hintdialog.ChaosDetectorBridge
import hint.BottomHintDialog
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity

/**
 * Click listener shared by several call sites that only capture one value:
 * [kind] selects the handler, [target] is the value it works on.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Each branch casts target unchecked, so a mismatched kind fails only on click.
     */
    override fun onClick(view: View) {
        when (kind) {
            6 -> (target as ClapSongActivity).let { activity ->
                val adapter = activity.binding.content.recyclerView.adapter as? IapProductAdapter
                if (adapter != null) {
                    // Only the first checked product is bought. Without an adapter or a checked
                    // product the click does nothing.
                    val product = adapter.products.firstOrNull { it.checked }
                    if (product != null) {
                        activity.presenter.startPurchase(activity, product)
                    }
                }
            }
            7 -> (target as BottomHintDialog).let { dialog ->
                val listener = dialog.listener
                if (listener != null) {
                    // Any non-null listener is taken to be a ChaosDetectorBridge, and another type
                    // throws here.
                    val promptListener = listener as ChaosDetectorBridge
                    UiHelper.resetState()
                    val host = promptListener.detector
                    if (host != null) {
                        (host as ChaosConditionDetector).listener?.onChaosTriggered()
                    }
                }
                // The dialog closes whether or not a listener or callback was present.
                dialog.dismiss()
            }
            9 -> (target as AlbumEditorFragment).presenter.onSaveClicked()
            11 -> (target as AvailableClapSongsFragment).presenter.reload()
            19 -> (target as ShareActivity).let { activity ->
                val intent = Intent(activity, CoverCardActivity::class.java)
                intent.putExtra("SONG_DETAIL", activity.song)
                activity.startActivity(intent)
                // The share screen finishes after starting the cover card, so back does not return
                // to it.
                activity.finish()
            }
            21 -> (target as RalnoVexFilterActivity).finish()
        }
    }
}
