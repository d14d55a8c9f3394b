package app.click

import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.adapter.FeedItemAdapter
import app.ui.anim.ConnectivityWarningManager
import app.ui.anim.WarningType
import app.core.PlaybackLinkChecker
import app.fragmentbase.DiscoverFragment
import adapter.merchandise.MerchandiseAllArtistsAdapter
import com.lorvinix.lorvinix.model.domain.Campaign
import com.lorvinix.lorvinix.model.domain.MerchandiseUser
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent
import com.lorvinix.lorvinix.view.WeekSelectorView
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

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
            0 -> (target as Campaign).let { campaign ->
                (payload as HostFragment.Listener).onCampaignLink(campaign.link)
            }

            1 -> WeekSelectorView.dispatchNextClick(target as WeekSelectorView, payload as Function2<Int, Int, Unit>)

            2 -> (target as Function1<AuditionWorkContent, Unit>).invoke(payload as AuditionWorkContent)

            3 -> (target as ConnectivityWarningManager).let { manager ->
                val type = payload as WarningType
                // The flag is cleared before bindWarningViews so the rebound views read this type
                // as dismissed.
                manager.warningStates[type] = java.lang.Boolean.FALSE
                manager.bindWarningViews(type)
                // 4 = BottomSheetBehavior.STATE_COLLAPSED
                manager.behavior?.state = 4
            }

            4 -> (target as Campaign).let { campaign ->
                val fragment = payload as DiscoverFragment
                val uri = Uri.parse(campaign.link)
                // Links the app can route are handled in place, but only when the host is a
                // HomeActivity; other hosts ignore them. All other links open in the hybrid web
                // view.
                if (PlaybackLinkChecker.isSupportedUri(uri)) {
                    (fragment.baseActivity as? HomeActivity)?.handleDeepLink(uri)
                } else {
                    HybridWebViewActivity.start(fragment.baseActivity, uri.toString())
                }
                // The click is logged on both paths, after navigation starts.
                fragment.eventTracker.logEvent("campaign_clicked", bundleOf("id" to campaign.id))
            }

            // Any kind other than 0 to 5, negative ones included, falls through to the artist
            // handler below.
            5 -> (target as FeedItemAdapter.ViewHolder).listener.onSongClick(payload as Song)

            else -> (target as MerchandiseAllArtistsAdapter.ArtistViewHolder).onArtistClick.invoke(payload as MerchandiseUser)
        }
    }
}
