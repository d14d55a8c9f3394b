package app.userprofile2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.fragmentbase.DiscoverFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 52: a user's profile, opened from Discover as its user rows open it, shows the user from
 * the API; job 54: its follow button follows the user at the API; job 55: its menu mutes the user
 * at the API.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class UserProfileJobTest : StandInTest() {

    private fun openProfile(id: String, nickname: String): UserProfileFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = home.fragments[0].childFragmentManager
        val discover = waitFor { tab.fragments.filterIsInstance<DiscoverFragment>().firstOrNull()?.takeIf { it.view != null } }
        discover.addChildFragment(UserProfileFragment.newInstance(User(id = id)))
        val profile = waitFor { tab.fragments.filterIsInstance<UserProfileFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor { TestHost.texts(profile.requireView()).firstOrNull { it == nickname } }
        return profile
    }

    @Test
    fun theProfileShowsTheUser() {
        val profile = openProfile("3", "Night Bus Band")
        waitFor { profile.binding.profileHeader.nickname.text.toString().takeIf { it == "Night Bus Band" } }
    }

    @Test
    fun theFollowButtonFollowsTheUser() {
        TestHost.signIn()
        val profile = openProfile("4", "Milo Fan")
        val follow = profile.binding.profileHeader.followButton
        TestHost.tap(follow)
        (ShadowDialog.getLatestDialog() as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)?.let { TestHost.tap(it) }
        waitFor { follow.text.toString().takeIf { it == profile.getString(R.string.button_following) } }
    }

    @Test
    fun theMenuMutesTheUser() {
        TestHost.signIn()
        val profile = openProfile("4", "Milo Fan")
        TestHost.tap(profile.binding.menuButton)
        waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }.listView.performItemClick(null, 1, 1)
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        waitFor { api.getMuteList(0, 20).blockingGet().body()?.results?.firstOrNull { (it.user ?: it.mutedUser)?.id == "4" } }
    }
}
