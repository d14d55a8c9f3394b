/*
 * Routes clicks from many screens through one shared listener. The constructor fixes a target
 * object and an integer kind. On each click, onClick picks the branch for that kind, casts the
 * target to the type the branch handles and calls into it. Branches close screens, push fragments,
 * launch activities, update a lyrics-card layout, invoke a plain lambda, or switch a parent search
 * pager.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.VerifyAccountFragment
import app.core.ShareTarget
import app.hilt.fragment5.LiveAudioFragment
import app.hilt.listfragment.GiveawayListFragment
import app.merch3.MerchandiseSelectSheet
import app.recommend.RecommendSongsFragment
import app.search5.SearchAllResultFragment
import app.search5.SearchFragment
import app.studio.fans.StudioApplicationDetailFragment
import app.ui.actions.LibraryFragment
import app.ui.settings.PushNotificationSettingFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.setGone
import app.util.setVisible
import app.ralnovex.RalnoVexDiscoverFragment
import app.fragmentbase.DiscoverFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.postfeed.MessageToWinnerActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity
import com.lorvinix.lorvinix.view.fragments.feed.FeedListFragment

/**
 * 依 [kind] 將點擊事件轉給 [target] 處理的共用 [View.OnClickListener]。
 *
 * @param target 實際處理點擊的物件
 * @param kind   選擇處理分支的編號
 */
class ClickRouter(
    val target: Any,
    val kind: Int)
    : View.OnClickListener {
    /**
     * Needed for the cast to the function type in kind 26, because the compiler cannot check
     * generic function types at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Each branch casts target to the type its kind expects. A mismatched pair throws
        // ClassCastException only when clicked, not at construction. Any kind not listed falls
        // to the else branch, which expects a SearchAllResultFragment.
        when (kind) {
            // The verification screen is added through the hosting activity, not through this
            // fragment's child manager.
            1 -> (target as AccountAdvancedSettingFragment).baseActivity.addFragment(R.id.currentFragment, VerifyAccountFragment())  // 容器 view id
            3 -> (target as PushNotificationSettingFragment).canGoBack()
            4 -> (target as AssociationActivity).finish()
            5 -> {
                // This bare cast smart-casts target for the rest of the block, since target is a
                // stable val.
                target as ClapCardActivity
                target.clapCard.clapCardMaster?.songId?.let { songId -> target.openDeepLink("exampleapp://song/$songId/comment/") }
            }
            7 -> (target as EditThankLetterActivity).let { it.imagePicker.showSourceDialog() }
            8 -> (target as EditRensaToActivity).finish()
            9 -> (target as DiscoverFragment).addChildFragment(
                RalnoVexDiscoverFragment()
            )
            10 -> {
                target as FeedListFragment
                // The launch goes through the fragment's own launcher, so any result comes back to
                // the callback registered with it.
                target.postFeedLauncher.launch(Intent(target.baseActivity, PostFeedActivity::class.java))
            }
            11 -> (target as ExportVideoActivity).presenter.exportAndShare(ShareTarget.INSTAGRAM_STORY)
            13 -> (target as MailBindingActivity).finish()
            16 -> (target as StudioApplicationDetailFragment).closeScreen()
            17 -> (target as MessageToWinnerActivity).onBackPressedDispatcher.onBackPressed()
            19 -> (target as RecommendSongsFragment).canGoBack()
            20 -> {
                target as LyricsCardActivity
                // The adapter's current list goes to the presenter first. The layout then switches
                // to selecting mode: the fab shows the selecting title and a check icon, the line
                // count and bottom sheet are hidden, and the content is shown.
                target.presenter.showSelectedLyrics(target.lyricsCardAdapter.currentList)
                target.binding.apply {
                    fabBinding.titleText.setText(target.getString(R.string.toolbar_and_fab_title_selecting_lyrics_card))
                    fabBinding.linesCountText.setGone()
                    fabBinding.image.setImageResource(R.drawable.ic_check_white)
                    bottomSheetBinding.root.setGone()
                    contentBinding.root.setVisible()
                }
            }
            22 -> (target as LiveAudioFragment).closeScreen()
            23 -> (target as LibraryFragment).addChildFragment(GiveawayListFragment())
            24 -> (target as MerchandiseSelectSheet).let { HybridWebViewActivity.UrlBuilder.start(it.requireContext(), "https://guide.example/fans/") }
            // The target can be any no-argument lambda, which lets callers route a click without a
            // dedicated branch.
            26 -> (target as () -> Unit).invoke()

            27 -> (target as UserProfileFragment).presenter.onProfileActionClicked()
            else -> {
                // Unlisted kinds such as 2, 6 or 25 also land here and must carry a
                // SearchAllResultFragment.
                target as SearchAllResultFragment
                // 切換上層搜尋頁的分頁
                (target.parentFragment as? SearchFragment)?.binding?.pager?.setCurrentItem(2)
            }
        }
    }
}
