/*
 * An activity that takes a URL from its launching intent and decides where it goes. Some URLs are
 * handed to an external viewer, and URLs matching a known pattern are routed by DeeplinkResolver
 * to native screens, login, or a finish that returns a result. Anything else is stacked as a
 * HybridWebViewFragment inside a container fragment. onCreate reads the intent and calls openUrl,
 * while onBackPressed walks the container's child back stack. Both share the container found by
 * tag "container" in onCreate, so that tag must resolve before either runs.
 */
package com.lorvinix.lorvinix.view.activity.webview.hybridwebview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import app.core.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import app.model.holder.LabelState
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import app.songs.UserSongsFragment
import app.support.DeeplinkResolver
import app.support.NavigationAction
import app.support.UrlPatterns
import app.account.ui.BaseNavigationFragment
import app.util.addChildFragment
import app.webview.BaseActivity

@AndroidEntryPoint
class HybridWebViewActivity : BaseActivity() {

    /**
     * Injected by Hilt during super.onCreate and passed to DeeplinkResolver, so openUrl must not
     * be called before that.
     */
    @Inject lateinit var currentUserManager: SessionManager

    companion object UrlBuilder {

        const val DEFAULT_FLAGS = 0

        fun buildPlaylistUrl(userName: String, playlistId: String): String =
            "https://www.musicportal.example/$userName/playlists/$playlistId/"

        fun buildSongUrl(userName: String, songId: String): String =
            "https://www.musicportal.example/$userName/songs/$songId/"

        fun buildAlbumUrl(userName: String, albumId: String): String =
            "https://www.musicportal.example/$userName/songs/album/$albumId/"

        fun buildVenueActivityUrl(venueActivityId: String) =
            "https://www.musicportal.example/venue/activities/$venueActivityId/"

        fun buildDrawUrl(userName: String, drawId: String) =
            "https://www.musicportal.example/$userName/draw/$drawId/"

        fun buildAnnouncementUrl(announcementId: String) =
            "https://www.musicportal.example/announcement/$announcementId/"

        fun buildGiveawayUrl(giveawawyId: String) =
            "https://www.musicportal.example/giveaway/$giveawawyId/"

        fun buildLorderioUrl(username: String) =
            "https://www.musicportal.example/lorderio/$username/"

        /**
         * Always writes false for the interception extra, which onCreate then reads back through
         * getBooleanExtra.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, HybridWebViewActivity::class.java)
            intent.putExtra("BUNDLE_KEY_INITIAL_URL", url)
            intent.putExtra(
                "BUNDLE_KEY_DISABLE_URL_INTERCEPTION",
                false
            )
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var containerFragment: BaseNavigationFragment

    /**
     * Registered in a property initializer so that registration happens before the activity
     * starts, as the result API requires. The callback is empty, so nothing here reacts when login
     * returns.
     */
    val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onBackPressed() {
        val containerFragment = containerFragment
        val currentFragment = containerFragment.childFragmentManager.fragments.lastOrNull()

        if (currentFragment is HybridWebViewFragment) {
            // Navigates inside the page only when the fragment has interception disabled and the
            // WebView has history; otherwise back works on fragments.
            if (currentFragment.disableUrlInterception && currentFragment.binding.hybridWebview.canGoBack()) {
                currentFragment.binding.hybridWebview.goBack()
            } else if (containerFragment.childFragmentManager.backStackEntryCount == 1) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                containerFragment.childFragmentManager.popBackStack()
            }
        } else {
            // For non-web fragments such as UserSongsFragment, zero or one entry finishes the
            // activity without setting a result.
            if (containerFragment.childFragmentManager.backStackEntryCount <= 1) {
                finish()
            } else {
                containerFragment.childFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hybrid_webview)
        containerFragment = supportFragmentManager.findFragmentByTag("container") as BaseNavigationFragment

        // Defaults to false when the activity is opened from a deep link carrying only intent
        // data.
        val disableUrlInterception = intent.getBooleanExtra(
            "BUNDLE_KEY_DISABLE_URL_INTERCEPTION",
            false
        )
        // The explicit extra wins over intent.data; with neither present, the activity finishes at
        // once.
        val initialUrl =
            intent.getStringExtra("BUNDLE_KEY_INITIAL_URL") ?: intent.data?.toString()

        if (initialUrl != null) {
            // On recreation the fragment manager restores the stacked fragments, so the URL is
            // opened only on first creation to avoid adding a duplicate page.
            if (savedInstanceState == null) openUrl(initialUrl, disableUrlInterception)
        } else {
            finish()
        }
    }

    override fun getScreenName() = "Hybrid web view"

    fun openUrl(url: String, disableUrlInterception: Boolean) {
        // Both analytics checks run on the raw url before unwrapping, using substring matches.
        if (url.contains("https://www.musicportal.example/lorderio/")) {
            eventTracker.logEvent("open_lorderio_landing_page", Bundle().apply { putString("url", url) })
        }
        if (url.contains("https://www.musicportal.example/music/manage/song/upload/")) {
            eventTracker.logEvent("publish_song", Bundle())
        }

        // removePrefix strips the wrapper only when it starts the string. If the marker occurs
        // mid-string, contains is true but the URL stays unchanged, and the wrapped value is not
        // URL-decoded.
        var unwrapUrl = when {
            url.contains("musicportal://weblinknavigator?url=") -> {
                url.removePrefix("musicportal://weblinknavigator?url=")
            }

            else -> url
        }
        if (unwrapUrl.contains("http").not()) {
            val realUrl = "https://$unwrapUrl"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(realUrl)))
            finish()
            return
        } else {
            // A null host makes every comparison below false, so such URLs continue to pattern
            // matching.
            val host = Uri.parse(unwrapUrl).host
            // String.contains(Regex) matches any part of the host, so a pattern that hits any one
            // of the three patterns sends the URL out.
            if (host?.contains(UrlPatterns.externalHostRegex) == true ||
                host?.contains(UrlPatterns.externalHostAltRegex) == true ||
                host?.contains(UrlPatterns.externalHostExtraRegex) == true
            ) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(unwrapUrl)))
                finish()
                return
            }
        }
        // Patterns are tried in enum declaration order, and the first with a match decides the
        // outcome.
        for (urlPattern in UrlPatterns.UrlPattern2.entries) {
            val match = urlPattern.regex.find(unwrapUrl)
            if (match != null) {
                when (
                    val action = DeeplinkResolver.resolve(
                        url = unwrapUrl,
                        pattern = urlPattern,
                        matchResult = match,
                        currentUserManager = currentUserManager
                    )
                ) {
                    is NavigationAction.NavigateToNativePage -> {
                        // The resolved deeplink is passed as intent data, and HomeActivity takes
                        // over from this activity.
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.data = Uri.parse(action.deeplink)
                        startActivity(intent)
                        finish()
                    }
                    is NavigationAction.ContinueInWebView -> containerFragment.addChildFragment(
                        HybridWebViewFragment.newInstance(
                            action.url,
                            disableUrlInterception
                        )
                    )
                    is NavigationAction.HandleAuthentication -> {
                        // Logged-out users are sent to login with the target URL as the next step.
                        // This activity stays underneath and adds no page.
                        when (action.isUserLoggedIn) {
                            true -> containerFragment.addChildFragment(
                                HybridWebViewFragment.newInstance(
                                    action.url,
                                    disableUrlInterception
                                )
                            )
                            false -> {
                                val intent = Intent(this, LoginActivity::class.java)
                                intent.putExtra("BUNDLE_KEY_NEXT_URL", action.url)
                                intent.putExtra("BUNDLE_KEY_LOGIN_METHOD", "Hybrid web view")
                                loginLauncher.launch(intent)
                            }
                        }
                    }
                    // Each binding or edit screen replaces this activity rather than stacking on
                    // it.
                    NavigationAction.PhoneBinding -> {
                        startActivity(Intent(this, PhoneBindingActivity::class.java))
                        finish()
                    }
                    NavigationAction.MailBinding -> {
                        startActivity(Intent(this, MailBindingActivity::class.java))
                        finish()
                    }
                    NavigationAction.EditProfile -> {
                        startActivity(Intent(this, UserEditActivity::class.java))
                        finish()
                    }
                    is NavigationAction.ShowSongEditing -> {
                        val intent = Intent(this, EditSongActivity::class.java)
                        // Only the id is known from the URL, so the Song passed for editing is
                        // built from that id alone.
                        intent.putExtra("EDIT_DETAIL", Song(action.songId))
                        startActivity(intent)
                        finish()
                    }
                    is NavigationAction.ShowUserSongs -> {
                        val user = User(action.userId)
                        containerFragment.addChildFragment(
                            UserSongsFragment.newInstance(user)
                        )
                    }
                    is NavigationAction.CompleteRegistration -> {
                        // Posts a label for other listeners on the default bus, then returns the
                        // token to the caller under "USER_TOKEN".
                        EventBus.getDefault().post(
                            LabelState(
                                resources.getString(R.string.register_msg_complete),
                                false
                            )
                        )
                        val intent = Intent()
                        intent.putExtra("USER_TOKEN", action.token)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    NavigationAction.SubmitVenue -> {
                        finish()
                    }
                    // Adds nothing; for the initial URL this leaves the container without a page.
                    NavigationAction.DoNothing -> Unit
                }
                // Returns after the first matching pattern so the fallback page below is not added
                // as well.
                return
            }
        }
        // Reached only when no pattern matched; the unwrapped URL is loaded in a new web page.
        containerFragment.addChildFragment(
            HybridWebViewFragment.newInstance(
                unwrapUrl,
                disableUrlInterception
            )
        )
    }
}
