package app.ui.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.adapter.NoContentViewHolder
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.VerifyAccountFragment
import app.core.ShareTarget
import app.fragment.support.StudioInteractionFragment
import app.hilt.fragment5.LiveAudioFragment
import app.hilt.listfragment.GiveawayListFragment
import app.merch3.MerchandiseSelectSheet
import app.postfeed.DialogCancelListener
import app.recommend.RecommendSongsFragment
import app.search5.SearchAllResultFragment
import app.search5.SearchFragment
import app.studio.fans.StudioApplicationDetailFragment
import app.ui.actions.LibraryFragment
import app.ui.settings.MailNotificationSettingFragment
import app.ui.settings.PushNotificationSettingFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.setGone
import app.util.setVisible
import app.ralnovex.DialogActionListener
import app.ralnovex.RalnoVexDiscoverFragment
import app.fragmentbase.DiscoverFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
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
     * The suppression covers kind 26, where target is cast to a function type whose signature
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Each branch casts target to the type its kind expects. A mismatched pair throws
        // ClassCastException only when clicked, not at construction. Any kind outside 0–27 falls
        // to the else branch, which expects a SearchAllResultFragment.
        when (kind) {
            0 -> (target as BaseListFragment).presenter.onHeaderButtonClicked()
            1 -> (target as AccountAdvancedSettingFragment).baseActivity.addFragment(2131363578, VerifyAccountFragment())  // 容器 view id
            2 -> (target as MailNotificationSettingFragment).presenter.setMailNotificationEnabled(target.binding.switchSettingView.switchBtn.isChecked)
            3 -> (target as PushNotificationSettingFragment).canGoBack()
            4 -> (target as AssociationActivity).finish()
            5 -> {
                target as ClapCardActivity
                // If clapCardMaster or its songId is null, the click does nothing. Otherwise the
                // id becomes a path segment of the deep link.
                target.clapCard.clapCardMaster?.songId?.let { songId -> target.openDeepLink("exampleapp://song/$songId/comment/") }
            }
            6 -> {
                target as EditGenderDisplayModeActivity
                val intent = Intent().apply {
                    // indexOfFirst gives the first selected item, or -1 when nothing is selected,
                    // so the caller may receive -1.
                    putExtra("GENDER_DISPLAY_MODE_RESULT",
                        target.listAdapter.currentList.indexOfFirst { it.selected })
                }
                // The result is set before finish so the calling screen receives it.
                target.setResult(Activity.RESULT_OK, intent)
                target.finish()
            }
            7 -> (target as EditThankLetterActivity).let { it.imagePicker.showSourceDialog() }
            8 -> (target as EditRensaToActivity).finish()
            9 -> (target as DiscoverFragment).addChildFragment(
                RalnoVexDiscoverFragment()
            )
            10 -> {
                target as FeedListFragment
                // Launching through postFeedLauncher returns PostFeedActivity's result to that
                // launcher's callback in this fragment.
                target.postFeedLauncher.launch(Intent(target.baseActivity, PostFeedActivity::class.java))
            }
            11 -> (target as ExportVideoActivity).presenter.exportAndShare(ShareTarget.INSTAGRAM_STORY)
            12 -> (target as LoginActivity).presenter.loginWith(2)
            13 -> (target as MailBindingActivity).finish()
            16 -> (target as StudioApplicationDetailFragment).closeScreen()
            17 -> (target as MessageToWinnerActivity).onBackPressedDispatcher.onBackPressed()
            18 -> {
                target as PostFeedActivity
                // 有未送出的內容時先確認再離開
                if (target.presenter.hasUnsavedContent()) {
                    // Without unsaved content, the form is reset at once and no dialog is shown.
                    AlertDialog.Builder(target)
                        .setPositiveButton(target.getString(R.string.resend), DialogActionListener(target, 3))
                        .setNegativeButton(R.string.cancel, DialogCancelListener()).setTitle(
                            target.getString(R.string.post_feed_activity_back_dialog_title)
                        ).setMessage(target.getString(R.string.post_feed_activity_back_dialog_content))
                        .create().show()
                } else target.resetForm()
            }
            19 -> (target as RecommendSongsFragment).canGoBack()
            20 -> {
                target as LyricsCardActivity
                // The adapter's current list is handed over before the fab switches to the
                // selecting state. The bottom sheet is hidden and the content view shown.
                target.presenter.showSelectedLyrics(target.lyricsCardAdapter.currentList)
                target.binding.apply {
                    fabBinding.titleText.setText(target.getString(R.string.toolbar_and_fab_title_selecting_lyrics_card))
                    fabBinding.linesCountText.setGone()
                    fabBinding.image.setImageResource(R.drawable.ic_check_white)
                    bottomSheetBinding.root.setGone()
                    contentBinding.root.setVisible()
                }
            }
            21 -> (target as StudioInteractionFragment).presenter.onActionButtonClicked()

            22 -> (target as LiveAudioFragment).closeScreen()
            23 -> (target as LibraryFragment).addChildFragment(GiveawayListFragment())
            24 -> (target as MerchandiseSelectSheet).let { HybridWebViewActivity.UrlBuilder.start(it.requireContext(), "https://guide.example/fans/") }
            // With no callback set, the click is ignored.
            25 -> (target as NoContentViewHolder).callback?.invoke()
            26 -> (target as () -> Unit).invoke()

            27 -> (target as UserProfileFragment).presenter.onProfileActionClicked()
            else -> {
                target as SearchAllResultFragment
                // 切換上層搜尋頁的分頁
                (target.parentFragment as? SearchFragment)?.binding?.pager?.setCurrentItem(2)
            }
        }
    }
}
