package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.account.ui.NewReleasesPlaylistFragment
import app.adapter.RetryViewHolder
import app.callbacks.AccountAdvancedSettingFragment
import app.callbacks.UserEditFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.fragmentbase.DiscoverFragment
import app.fragments.AssociateListFragment
import app.fragments.SearchUserDialog
import app.language.LanguageSettingFragment
import app.player4.PlayerControlPanelFragment
import app.songs.UserSongsFragment
import app.studio2.StudioMusicFragment
import app.ui.UploadAvatarAndCoverFragment
import app.userlist.UserRecommendFragment
import app.userprofile2.UserProfileFragment
import app.util.addChildFragment
import app.util.addFragment
import app.util.hideKeyboard
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity

/**
 * Each instance handles one click action, chosen by actionIndex. The target must be the type that
 * index casts to, or the click throws ClassCastException.
 */
class MultiActionClickListener(val target: Any, val actionIndex: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    // Listed indexes have their own branches. Any other value, negative ones included, falls to
    // the last branch.
    when (actionIndex) {
      0 -> (target as BaseListFragment).baseActivity.addFragment(
        containerViewId = R.id.main_container,
        fragment = LanguageSettingFragment()
      )
      1 -> {
        target as AccountAdvancedSettingFragment
        val url = AccountAdvancedSettingFragment.SOCIAL_NETWORK_URL
        val intent = Intent(target.baseActivity, HybridWebViewActivity::class.java)
        intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
        // The URL goes in with interception turned off for this web view.
        intent.putExtra("BUNDLE_KEY_DISABLE_URL_INTERCEPTION", true)
        target.startActivity(intent)
      }
      2 -> (target as UserEditFragment).baseActivity.addFragment(
        containerViewId = R.id.main_container,
        fragment = UploadAvatarAndCoverFragment()
      )
      3 -> (target as UploadAvatarAndCoverFragment).presenter.onClickAvatar()
      6 -> {
        target as AssociationActivity
        val dialog = SearchUserDialog()
        // The dialog is given an empty argument Bundle before it is shown.
        dialog.arguments = Bundle()
        // The dismiss callback wraps the activity, so closing the search dialog reports back to
        // it.
        dialog.dismissListener = AssociationActivity.ConfirmCallback(target)
        // The dialog's own toString() is used as its fragment tag.
        dialog.show(target.supportFragmentManager, dialog.toString())
      }
      8 -> (target as NewReleasesPlaylistFragment).onBackPressed()
      9 -> {
        target as EditIntroductionActivity
        // The keyboard is hidden before finish(), while the activity's views are still attached.
        target.binding.rootView.hideKeyboard()
        target.finish()
      }
      11 -> (target as DiscoverFragment).addChildFragment(
        fragment = UserRecommendFragment()
      )
      12 -> (target as ExportVideoActivity).onBackPressed()
      13 -> {
        target as LoginActivity
        val intent = Intent(target, HybridWebViewActivity::class.java)
        intent.putExtra(
          "BUNDLE_KEY_INITIAL_URL",
          "https://www.app.example/accounts/signup/?app=YOUR_APP_ID"
        )
        // Launched through signUpLauncher, so the web view's token comes back to this activity.
        target.signUpLauncher.launch(intent)
      }
      14 -> (target as MailBindingActivity).finish()
      17 -> {
        target as StudioMusicFragment
        val intent = Intent(target.activity, HybridWebViewActivity::class.java)
        intent.putExtra(
          "BUNDLE_KEY_INITIAL_URL",
          "https://www.app.example/music/manage/song/upload/"
        )
        // The result of the upload page returns through the fragment's resultLauncher.
        target.resultLauncher.launch(intent)
      }
      20 -> (target as RetryViewHolder).retryClickHandler.invoke()
      23 -> {
        // The child fragment is built from the profile's user at the moment of the click.
        with(target as UserProfileFragment) { addChildFragment(UserSongsFragment.newInstance(user = user)) }
      }
      29 -> (target as PlayerControlPanelFragment).presenter.onAddToPlaylistClicked()
      else -> (target as ProfileInsightsFragment).addChildFragment(fragment = AssociateListFragment.newInstance(user = target.user))
    }
  }
}
