package app.click

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import app.account.AccountFormFragment
import app.account.PhoneInputFragment
import app.adapter.MessageAdapter
import app.base.InputFormFragment
import app.clap.ClapProductAdapter
import app.common.LoginGuard
import app.common.UiHelper
import app.confirm.ConfirmCancelFragment
import app.dialog.ConfirmDialog
import app.fragmentbase.DiscoverFragment
import app.explore.ExploreFragment
import app.studio.fans.CreateFansInvitationFragment
import app.studio.fans.InvitationLinkListFragment
import app.feed.FeedDetailFragment
import app.listeners.TaggedResultListener
import app.listitems.CommentViewHolder
import adapter.merchandise.MerchandiseAllArtistsAdapter
import app.profile.LocationVisibilityFragment
import app.profile.ProfileOptionsFragment
import app.profile.ProfileSettingsFragment
import app.prompt.PromptListener
import app.prompt.PromptPresenter
import app.record.RecordIntroFragment
import app.results.IndexedResultListener
import app.settings.SwitchSettingFragment
import app.show.ShowDetailFragment
import app.songpicker.SongPickerFragment
import app.studio.StudioVideoFragment
import app.userpage.UserPageFragment
import app.songs.UserSongsFragment
import app.util.FragmentContainer
import app.util.FragmentNavigator
import app.util.ViewUtils
import app.verify.VerifyCodeFragment
import app.video.CreateVideoFragment
import app.video.VideoListFragment
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.birthday.EditUserBirthdayDisplayActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * Click listener shared by several call sites that only capture one value:
 * [kind] selects the handler, [target] is the value it works on.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Each branch casts target unchecked, and any kind outside 0 to 27 falls through to the song
     * picker handler, so a mismatched kind fails only on click.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as HostFragment.Listener).onListenerAction()
            // The result listener is registered before the visibility screen is added so its
            // result is not missed. Passing the fragment as owner ties the registration to that
            // fragment's lifecycle.
            1 -> (target as ProfileSettingsFragment).let { fragment ->
                fragment.parentFragmentManager.setFragmentResultListener(
                    "REQUEST_KEY_EDIT_LOCATION_VISIBILITY",
                    fragment,
                    TaggedResultListener(fragment, 1),
                )
                val activity = fragment.baseActivity
                val hideLocation = fragment.presenter.isLocationHidden()
                val visibilityFragment = LocationVisibilityFragment()
                // The current hidden state is passed in so the screen opens showing the stored
                // choice.
                visibilityFragment.arguments = bundleOf("INIT_HIDE_LOCATION" to hideLocation)
                FragmentContainer.add(activity, 2131363578, visibilityFragment)
            }
            // 1 = FragmentManager.POP_BACK_STACK_INCLUSIVE
            2 -> (target as ProfileOptionsFragment).baseActivity.supportFragmentManager.popBackStackImmediate(null, 1)
            // Empty input shows a message instead of submitting, so the presenter never receives
            // an empty form.
            3 -> (target as InputFormFragment).let { fragment ->
                if (TextUtils.isEmpty(fragment.contentBinding.inputField.input.text)) {
                    UiHelper.showMessage(fragment.baseActivity, fragment.getString(2131887270), false)
                } else {
                    fragment.formPresenter.submit()
                }
            }
            4 -> (target as SwitchSettingFragment).let { fragment ->
                fragment.presenter.updateSetting(fragment.binding.switchRow.switchBtn.isChecked)
            }
            5 -> (target as ShowDetailFragment).let { fragment ->
                if (!fragment.presenter.userManager.isLoggedIn()) {
                    LoginGuard.requireLogin(fragment, "Liked show")
                } else {
                    // The requested state is the inverse of what the button shows, so the toggle
                    // follows the on-screen state.
                    val liked = !fragment.binding.likeButton.isLiked
                    fragment.presenter.toggleShowLike(liked, fragment.show)
                }
            }
            6 -> (target as ClapSongActivity).let { activity ->
                val adapter = activity.binding.clapContent.productList.adapter as? ClapProductAdapter
                if (adapter != null) {
                    // Only the first checked product is bought. Without an adapter or a checked
                    // product the click does nothing.
                    val product = adapter.products.firstOrNull { it.checked }
                    if (product != null) {
                        activity.presenter.purchase(activity, product)
                    }
                }
            }
            7 -> (target as ConfirmDialog).let { dialog ->
                val listener = dialog.listener
                if (listener != null) {
                    // Any non-null listener is taken to be a PromptListener, and another type
                    // throws here.
                    val promptListener = listener as PromptListener
                    UiHelper.resetState()
                    val host = promptListener.host
                    if (host != null) {
                        (host as PromptPresenter).callback?.onConfirmed()
                    }
                }
                // The dialog closes whether or not a listener or callback was present.
                dialog.dismiss()
            }
            8 -> (target as EditUserBirthdayDisplayActivity).let { activity ->
                if (activity.initialFormat != activity.formatAdapter?.selectedFormat) {
                    activity.intent.putExtra("EDIT_BIRTHDAY_DISPLAY", activity.formatAdapter?.selectedFormat)
                    // -1 = Activity.RESULT_OK
                    activity.setResult(-1, activity.intent)
                }
                activity.finish()
            }
            9 -> (target as AccountFormFragment).formPresenter.submit()
            10 -> (target as PhoneInputFragment).let { fragment ->
                ViewUtils.hide(fragment.binding.errorHint)
                fragment.presenter.requestVerificationCode(fragment.binding.phoneField.phoneInput.text.toString())
            }
            11 -> (target as VideoListFragment).presenter.loadMoreVideos()
            12 -> (target as FeedDetailFragment).let { fragment ->
                val user = fragment.feedCard.item.user
                if (user != null) {
                    fragment.openUserProfile(user)
                }
            }
            13 -> (target as DiscoverFragment).presenter.loadMore()
            14 -> (target as ExploreFragment).presenter.refresh()
            // The listener is registered before the create screen is added so the new link's
            // result reaches this list.
            16 -> (target as InvitationLinkListFragment).let { fragment ->
                fragment.parentFragmentManager.setFragmentResultListener(
                    "REQUEST_KEY_CREATE_INVITE_LINK",
                    fragment,
                    IndexedResultListener(fragment, 3),
                )
                FragmentContainer.add(fragment.baseActivity, 2131363579, CreateFansInvitationFragment())
            }
            17 -> (target as PostFeedActivity).let { activity ->
                activity.feedPresenter.removeMerchandise()
                // The merchandise is removed from the presenter and its preview hidden together,
                // so the form and the post stay in step.
                ViewUtils.hide(activity.binding.postContent.layoutFeedMerchandise)
                activity.updateActionButtons(true, true, true, true, true)
            }
            18 -> FragmentContainer.add((target as StudioVideoFragment).baseActivity, 2131363579, CreateVideoFragment())
            19 -> (target as ShareActivity).let { activity ->
                val intent = Intent(activity, CoverCardActivity::class.java)
                intent.putExtra("SONG_DETAIL", activity.song)
                activity.startActivity(intent)
                // The share screen finishes after starting the cover card, so back does not return
                // to it.
                activity.finish()
            }
            20 -> (target as RecordIntroFragment).let { fragment ->
                val intent = Intent(fragment.baseActivity, HybridWebViewActivity::class.java)
                // The page path is appended to a fixed base address.
                intent.putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.music.example/" + RecordIntroFragment.pagePath)
                intent.putExtra("BUNDLE_KEY_TOOLBAR_TITLE", fragment.resources.getString(2131886440))
                fragment.webPageLauncher.launch(intent)
            }
            21 -> (target as RalnoVexFilterActivity).finish()
            22 -> (target as MessageAdapter.MessageViewHolder).listener.clickSpoilerMessage()
            23 -> (target as ConfirmCancelFragment).onCancelClicked()
            24 -> (target as VerifyCodeFragment).let { fragment ->
                fragment.presenter.verifyCode(
                    fragment.countryCode,
                    fragment.phoneNumber,
                    fragment.binding.codeInput.text.toString(),
                    fragment.requestMode,
                )
            }
            25 -> (target as CommentViewHolder).listener.onRetryClick()
            26 -> (target as UserPageFragment).let { fragment ->
                FragmentNavigator.push(fragment, UserSongsFragment.newInstance(fragment.user))
            }
            27 -> (target as MerchandiseAllArtistsAdapter.MoreViewHolder).onMoreClick.invoke()
            else -> (target as SongPickerFragment).presenter.goBack()
        }
    }
}
