package app.studio.fans

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 77: the artist approves a fan's application to the fan club; the fan is then a member. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FanClubJobTest : StandInTest() {

    @Test
    fun anApprovedApplicantJoinsTheFanClub() {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val studio = home.requireActivity()
        val fansCard = home.binding.listContent.cardTwo
        waitFor { fansCard.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(fansCard)
        val fans = waitFor { studio.supportFragmentManager.fragments.filterIsInstance<FansManagementFragment>().firstOrNull()?.view }
        val tabs = fans.findViewById<TabLayout>(R.id.fansManagementTabLayout)
        waitFor { tabs.getTabAt(1) }.select()
        TestHost.idle()
        val page = waitFor { studio.supportFragmentManager.fragments.filterIsInstance<FansManagementFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<LordeRioApplicationsFragment>().firstOrNull()?.takeIf { it.view != null } }
        val list = page.binding.rvStudioFansApplication
        // The applicant's answer on their row approves them.
        val answer = waitFor { (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<View>(R.id.descriptionText) } }
        TestHost.tap(answer)
        waitFor {
            session.apiManager.endpoint.getLordeRioMembers("1", 0, 20).blockingGet().body()
                ?.results?.takeIf { page -> page.any { it.user.id == "4" } }
        }
    }
}
