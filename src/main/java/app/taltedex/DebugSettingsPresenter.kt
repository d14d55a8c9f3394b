/*
 * Drives the settings screen by turning row taps and login state into calls on SettingView.
 * onAttach collects the session's login flow in the presenter scope, so the account and artist
 * rows follow sign-in and sign-out. Most row handlers open a fragment, web page, store page or
 * email. Repeated taps on the version row raise an alert, and switchEnvironment then moves
 * ApiClient between dev and production hosts, posts the new URL on EventBus and rebuilds the
 * endpoint.
 */
package app.taltedex

import android.os.Bundle
import app.core.AnalyticsTracker
import app.core.ApiClient
import app.core.SessionManager
import app.display.UserItem
import app.model.holder.LabelState
import app.callbacks.AccountAdvancedSettingFragment
import app.hilt.fragment3.PlayHistoryFragment
import app.mvp.BasePresenter
import app.studio.StudioHomeFragment
import app.ui.listeners.MutedUserListFragment
import app.ui.listeners.SettingView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class DebugSettingsPresenter @Inject constructor(
  private val view: SettingView,
  private val eventTracker: AnalyticsTracker,
  private val currentUserManager: SessionManager,
  private val apiManager: ApiClient
) : BasePresenter<SettingView>(), SettingsPresenter {

  /**
   * Tap counter for onVersionTap. It is read and written under the presenter's monitor because the
   * reset runs on the Timer thread.
   */
  var clickCount = 0

  override fun onAttach() {
    // Update Artist Info Ui
    this.currentUserManager.loggedInFlow.onEach {
      // Each emission re-reads the current user rather than using the emitted value. A null user
      // hides the whole account section.
      val user = currentUserManager.getCurrentUser()
      if (user != null) {
        view.showAccountSection()
        val userItem = UserItem(user)
        if (userItem.notMember) {
          view.showArtistInformation()
        } else {
          view.hideArtistInformation()
        }
      } else {
        view.hideAccountSection()
      }
    }.launchIn(scope)

    // Hide musician section
    view.hideMusicianSection()
  }

  override fun updateLoginButton() {
    if (!currentUserManager.isLoggedIn()) {
      view.openLogin()
    } else {
      view.showFragment()
    }
  }

  override fun logout() {
    // The event is logged before the session ends. Then the logout row and spinner are hidden and
    // the activity closes.
    eventTracker.logEvent("logout", Bundle())
    currentUserManager.logout()
    view.hideLogout()
    view.hideLoading()
    view.finishActivity()
  }

  @Synchronized
  override fun onVersionTap() {

    // start 1 second timer to reset click count
    if (clickCount == 0) {
      // Only the first tap of a burst starts a one-shot timer that clears the count 1000 ms later.
      // A new non-daemon Timer thread is created for each burst.
      Timer("reset click counts", false).schedule(object : TimerTask() {
        override fun run() {
          synchronized(this@DebugSettingsPresenter) {
            clickCount = 0
          }
        }
      }, 1000)
    }

    // The pre-increment means the sixth tap within that second raises the alert, with a count of
    // 6. The count then restarts.
    if (++clickCount > 5) {
      clickCount = 0
      val message = if (apiManager.baseUrl.contains("dev")) {
        "switch to production"
      } else {
        "switch to dev"
      }
      view.showAlert(message)
    }
  }

  override fun onSignedInCheck() {
    currentUserManager.getCurrentUser()?.let {
      view.openUserEdit()
    }
  }

  override fun switchEnvironment() {
    apiManager.baseUrl = if (apiManager.baseUrl.contains("dev")) {
      apiManager.baseUrl.replace("dev.", "www.")
    } else {
      StringBuilder(apiManager.baseUrl.replace("www.", "")).insert(8, "dev.").toString()
    }
    EventBus.getDefault().post(LabelState(apiManager.baseUrl, false))

    // The endpoint is rebuilt with the new base URL. A null token is passed as an empty string.
    apiManager.initEndpoint(apiManager.token.orEmpty())
  }

  override fun onSupportClick() {
    view.openArtistProfile()
  }

  override fun updateAuthState() {
    if (currentUserManager.isLoggedIn()) {
      view.showLogout()
    } else {
      view.hideLogout()
    }
  }

  override fun openSetting() {
    view.openSystemSettings(notifications = false)
  }

  /** Signed out there is no profile to edit: the row opens the login screen, as the notification settings' row does. */
  override fun openEditProfile() {
    if (currentUserManager.isLoggedIn()) onSignedInCheck() else view.openLogin()
  }

  override fun openAccountBase() {
    view.openScreen(AccountAdvancedSettingFragment())
  }

  override fun openAccountHistory() {
    view.openScreen(PlayHistoryFragment())
  }

  override fun openAccountNotification() {
    // Signed out, this opens login; signed in, it shows the fragment.
    updateLoginButton()
  }

  override fun openAccountBlockedUsers() {
    view.openScreen(MutedUserListFragment())
  }

  override fun openNotification() {
    view.openSystemSettings(notifications = true)
  }

  /** The row shows while signed in, as the logout row; signed out it opens the login screen. */
  override fun openLoginActivity() {
    if (currentUserManager.isLoggedIn()) {
      logout()
    } else {
      view.openLogin()
    }
  }

  override fun openVersionFragment() {
    view.openStorePage()
  }

  override fun openXinxiFragment() {
    view.openWebPage("https://www.app.example/service/tos/")
  }

  override fun openSingleAccount() {
    view.openScreen(StudioHomeFragment())
  }

  override fun openActionPermission() {
    view.openWebPage("https://www.app.example/accounts/manage/accredited_application/")
  }

  override fun openResponsibility() {
    view.openWebPage("https://www.app.example/service/marketing/")
  }

  override fun openSubscriptionManagement() {
    view.openWebPage("https://play.google.com/store/account/subscriptions")
  }

  override fun goArtistDetails() {
    onSupportClick()
  }

  override fun goMusicianGuide() {
    view.openWebPage("https://guide.example/index.html")
  }

  override fun goNotifyIfInstalled() {
    view.openStorePage()
  }

  override fun sendEmailToFeedback() {
    view.sendEmail("connect@mail.example")
  }

  override fun rateApp(rating: Int) {
    view.showRatingDialog(rating.toFloat())
  }
}
