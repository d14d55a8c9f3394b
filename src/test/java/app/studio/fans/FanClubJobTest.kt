package app.studio.fans

import android.view.View
import android.view.ViewGroup
import app.account.ui.SwitchDialog
import com.google.android.material.tabs.TabLayout
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.model.APIEndpointInterface
import com.lorvinix.lorvinix.model.domain.LordeRioApplicationStatus
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Job 77: the artist reviews the fans' applications to the fan club and sets its questions. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class FanClubJobTest : StandInTest() {

    /** Signs in as aurora and opens her studio's fans page at its tab named [tab]; gives the API and the fans page. */
    private fun fansTab(tab: String): Pair<APIEndpointInterface, FansManagementFragment> {
        val session = TestHost.signIn("aurora", "aurora1234")
        val home = TestHost.studioHome()
        val studio = home.requireActivity()
        val fansCard = home.binding.listContent.cardTwo
        waitFor { fansCard.takeIf { it.hasOnClickListeners() } }
        TestHost.tap(fansCard)
        val fans = waitFor { studio.supportFragmentManager.fragments.filterIsInstance<FansManagementFragment>().firstOrNull()?.takeIf { it.view != null } }
        val tabs = fans.requireView().findViewById<TabLayout>(R.id.fansManagementTabLayout)
        TestHost.tap(waitFor { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.text == tab } }.view)
        TestHost.idle()
        return session.apiManager.endpoint to fans
    }

    /** The fans page at its applications tab; gives the API and the tab's page. */
    private fun applications(): Pair<APIEndpointInterface, LordeRioApplicationsFragment> {
        val (api, fans) = fansTab("Applications")
        return api to waitFor { fans.childFragmentManager.fragments.filterIsInstance<LordeRioApplicationsFragment>().firstOrNull()?.takeIf { it.view != null } }
    }

    @Test
    fun anAcceptedApplicantJoinsTheFanClub() {
        val (api, page) = applications()
        val list = page.binding.rvStudioFansApplication
        // Milo's row offers Accept, which asks first; its confirmation approves him.
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Milo Fan" in texts(it) } }
        TestHost.tap(row.findViewById(R.id.actionButton))
        TestHost.tap(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) })
        waitFor { api.getLordeRioApplicationDetail("1").blockingGet().body()?.status?.takeIf { it == LordeRioApplicationStatus.APPROVED } }
        waitFor {
            api.getLordeRioMembers("1", 0, 20).blockingGet().body()
                ?.results?.takeIf { page -> page.any { it.user.id == "4" } }
        }
        // His row leaves the applications under review, whose count follows.
        val left = api.getApplicationCount("1", "CONFIRMING").blockingGet().body()!!.count.toString()
        waitFor { texts(list).takeIf { "Milo Fan" !in it && it.getOrNull(1) == left } }
        // None is declined: that filter's list says it is empty.
        TestHost.tap(list.getChildAt(0).findViewById(R.id.statusButton))
        TestHost.pickInPopup(page.getString(R.string.lordeRio_member_rejected))
        waitFor { texts(list).takeIf { "Nothing here yet" in it } }
    }

    /** An application's row opens its page, whose decline the stand-in records; a declined one offers no review again. */
    @Test
    fun theApplicationPageDeclinesAFan() {
        val (api, page) = applications()
        val studio = page.requireActivity()
        val list = page.binding.rvStudioFansApplication
        fun row() = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Night Bus Band" in texts(it) } }
        TestHost.tap(row())
        var detail = TestHost.shown<StudioApplicationDetailFragment>(studio)
        waitFor { detail.binding.serialNumber.text.toString().takeIf { "APP-0002" in it } }
        TestHost.tap(detail.binding.secondButton)
        waitFor { api.getLordeRioApplicationDetail("2").blockingGet().body()?.status?.takeIf { it == LordeRioApplicationStatus.REJECTED } }
        // The review is done: its dialog's OK closes the page.
        TestHost.tap(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(android.R.id.button1) })
        waitFor { studio.supportFragmentManager.fragments.none { it is StudioApplicationDetailFragment }.takeIf { it } }
        assertEquals(false, api.getLordeRioMembers("1", 0, 20).blockingGet().body()!!.results!!.any { it.user.id == "3" })
        // The applications under review no longer list it; among the declined ones, its page
        // shows the application as declined, with no approve or decline.
        waitFor { texts(list).takeIf { "Night Bus Band" !in it } }
        val declined = studio.getString(R.string.lordeRio_member_rejected)
        TestHost.tap(list.getChildAt(0).findViewById(R.id.statusButton))
        TestHost.pickInPopup(declined)
        TestHost.tap(row())
        detail = TestHost.shown<StudioApplicationDetailFragment>(studio)
        waitFor { TestHost.texts(detail.requireView()).firstOrNull { declined in it } }
        assertEquals(View.GONE, detail.binding.llStudioApplicationDetailActions.visibility)
    }

    /** The community tab's header button filters its list: only the club's members (Crew), or all the followers. */
    @Test
    fun theFanFilterListsTheClubsMembersOrAllFollowers() {
        val (_, fans) = fansTab("Community")
        val community = waitFor { fans.childFragmentManager.fragments.filterIsInstance<StudioFollowersFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitFor { texts(community.requireView()).takeIf { "Followers（2）" in it && "Milo Fan" in it } }
        TestHost.tap(community.binding.content.binding.secondButton)
        TestHost.pickInPopup("Only Crew")
        waitFor { texts(community.requireView()).takeIf { "Crew（1）" in it && "Demo Listener" in it && "Milo Fan" !in it } }
        TestHost.tap(community.binding.content.binding.secondButton)
        TestHost.pickInPopup("All fans")
        waitFor { texts(community.requireView()).takeIf { "Followers（2）" in it && "Milo Fan" in it } }
    }

    /** Library's fan kit row opens the fan club settings, whose questions the artist writes and then opens to applicants. */
    @Test
    fun theArtistWritesTheQuestionsAndOpensApplications() {
        val api = TestHost.signIn("aurora", "aurora1234").apiManager.endpoint
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val library = TestHost.libraryTab(home).requireView()
        TestHost.tap(library.findViewById(R.id.buttonFour))
        val settings = TestHost.screen<LordeRioSettingFragment>(home)
        TestHost.tap(settings.requireView().findViewById(R.id.questionnaireContainer))
        val questions = TestHost.screen<LordeRioQuestionnaireFragment>(home)
        // The content takes taps once the questions have come.
        TestHost.tap(waitFor { questions.binding.content.takeIf { it.hasOnClickListeners() } })
        val editor = TestHost.screen<LordeRioQuestionnaireEditFragment>(home)
        editor.binding.firstInput.setText("Which show did you see first?")
        editor.binding.secondInput.setText("Your favourite song?")
        TestHost.tap(editor.binding.submitButton)
        // The page shows the saved questions, which the stand-in keeps under question_1 and question_2.
        waitFor { questions.binding.titleText.text.toString().takeIf { it == "Q1. Which show did you see first?" } }
        val saved = api.getLordeRioQuestionnaire("1").blockingGet().body()!!
        assertEquals("Your favourite song?", saved.question2)
        TestHost.tap(questions.binding.switchController)
        waitFor { api.getLordeRioQuestionnaire("1").blockingGet().body()?.questionsEnable?.takeIf { it } }
        // The settings page under it no longer says that applications are closed.
        waitFor { settings.requireView().findViewById<View>(R.id.questionnaireDisableText).takeIf { it.visibility == View.GONE } }
    }

    /** The settings tab's info and conditions rows say what they open; each opens its page, and Back returns to the rows. */
    @Test
    fun theSettingsRowsOpenTheInfoAndTheConditions() {
        val (_, fans) = fansTab("Settings")
        val studio = fans.requireActivity()
        val settings = waitFor { fans.childFragmentManager.fragments.filterIsInstance<LordeRioSettingFragment>().firstOrNull()?.takeIf { it.view != null } }
        TestHost.tap(waitFor { TestHost.tappable(settings.requireView(), studio.getString(R.string.fan_club_setting_info)) })
        waitFor { texts(TestHost.shown<LordeRioInfoFragment>(studio).requireView()).takeIf { "Harbour Crew" in it } }
        studio.onBackPressed()
        TestHost.tap(waitFor { TestHost.tappable(settings.requireView(), studio.getString(R.string.fan_club_setting_conditions)) })
        val follower = studio.getString(R.string.qualification_condition_follower)
        waitFor { texts(TestHost.shown<LordeRioApplyConditionFragment>(studio).requireView()).takeIf { follower in it } }
    }

    /** The studio's settings tab opens the questions page on top of the fans page, where the artist sees it. */
    @Test
    fun theStudioSettingsTabOpensTheQuestions() {
        val (_, fans) = fansTab("Settings")
        val settings = waitFor { fans.childFragmentManager.fragments.filterIsInstance<LordeRioSettingFragment>().firstOrNull()?.takeIf { it.view != null } }
        TestHost.tap(settings.requireView().findViewById(R.id.questionnaireContainer))
        val questions = TestHost.shown<LordeRioQuestionnaireFragment>(fans.requireActivity())
        waitFor { questions.binding.titleText.takeIf { it.isShown && it.text.startsWith("Q1.") } }
    }

    /** A follower's row picture opens a menu whose Follow (after the prompt) and Following change the stand-in's followers, and whose Profile opens their page. */
    @Test
    fun aFollowersPictureFollowsAndOpensTheirPage() {
        val (api, fans) = fansTab("Community")
        val community = waitFor { fans.childFragmentManager.fragments.filterIsInstance<StudioFollowersFragment>().firstOrNull()?.takeIf { it.view != null } }
        fun aurorasFollow() = api.getFollowers("4", 0, 20, null).blockingGet().body()!!.results!!.count { it.id == "2" }
        fun picture(v: View): View? = if (v.id == R.id.reactionBarFirstImage && "Milo Fan" in texts(v.parent as View)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picture(g.getChildAt(it)) } }
        // Opens Milo's menu until its follow item reads [follow] (the list reloads after a change); gives its items.
        fun miloMenu(follow: String) = waitFor {
            TestHost.tap(waitFor { picture(community.requireView()) })
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() }.takeIf { it[0] == follow } ?: null.also { popup.dismiss() }
        }
        assertEquals(listOf("Follow", "Profile"), miloMenu("Follow"))
        TestHost.pickInPopup("Follow")
        val ask = waitFor { community.childFragmentManager.fragments.filterIsInstance<SwitchDialog>().firstOrNull()?.takeIf { it.view != null } }
        if (!ask.binding.switchControl.isChecked) TestHost.tap(ask.binding.switchControl)
        TestHost.tap(ask.binding.positiveBtn)
        waitFor { aurorasFollow().takeIf { it == 1 } }
        assertEquals(listOf("Following", "Profile"), miloMenu("Following"))
        TestHost.pickInPopup("Following")
        waitFor { aurorasFollow().takeIf { it == 0 } }
        miloMenu("Follow")
        TestHost.pickInPopup("Profile")
        val page = shadowOf(community.requireActivity()).nextStartedActivity
        assertEquals(HybridWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.music.example/milo/", page.getStringExtra("BUNDLE_KEY_INITIAL_URL"))
    }
}
