package app.userprofile2

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.account.ui.SwitchDialog
import app.adapters.PlayableListFragment
import app.ui.EditPlaylistFragment
import app.account.ui.UserFollowingsFragment
import app.fragment.hilt.UserFollowersFragment
import app.hilt.fragment4.UserLikesFragment
import app.fragment.inject.UserAlbumsFragment
import app.fragments.AssociateListFragment
import app.lorderio.merch.ProfileInsightsFragment
import app.merch3.MerchListFragment
import app.model.MerchListAdapter
import app.lorderio.merch.ProfileMerchandiseFragment
import app.lorderio.merch.ProfileMusicFragment
import app.playlist3.UserPlaylistsFragment
import app.ui.AccreditedEntryFragment
import app.ui.listeners.MutedUserListFragment
import app.ui.listeners.SettingFragment
import app.callbacks.UserEditFragment
import com.lorvinix.lorvinix.view.activity.editdetail.playlist.EditPlaylistActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.widget.ListUser
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 52: a user's profile, opened from Discover's recommended users, shows the user with its
 * follower count and its focus song, which plays only from its button; its counts and sections
 * open the profile's sub-pages, and an accredited artist's badge tells since when it is.
 * Job 54: the follow button follows the user once confirmed; a listener's profile, its own too,
 * counts and lists whom it follows, and the songs it likes.
 * Job 55: its menu mutes the user, who then stands in the muted list, and blocks the user; a
 * user blocked before is unblocked from it.
 * The music page's banner of the user's songs that one liked opens the user's likes.
 * The profile's insights page opens, from its merch header, all of the artist's merch, and from
 * its partners header, the artist's partners.
 * A pull down reloads the profile, and its spinner stops once the user has come again.
 * A playlist that I edit from my own profile is saved with no network error, and listed there again.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the recommended users and the profile are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class UserProfileJobTest : StandInTest() {

    private fun openProfile(nickname: String) = TestHost.openRecommendedProfile(nickname)

    /** Demo, signed in, no longer follows Night Bus Band, who is then among the recommended users. */
    private fun signInNotFollowingNightBus() =
        TestHost.signIn().apiManager.endpoint.also { it.deleteFollowUser("3").blockingGet() }

    /** Aurora Lane's insights page, opened from her profile's plays count. */
    private fun openAuroraInsights(): ProfileInsightsFragment {
        val (_, profile) = openProfile("Aurora Lane")
        val stack = profile.parentFragmentManager
        TestHost.tap(waitFor { profile.binding.profileHeader.playsCount.takeIf { it.isShown && it.width > 0 } })
        return waitFor { stack.fragments.filterIsInstance<ProfileInsightsFragment>().firstOrNull { it.view != null } }
    }

    private fun panelState(home: HomeActivity): PanelState {
        val frame = Bitmap.createBitmap(home.window.decorView.width, home.window.decorView.height, Bitmap.Config.ARGB_8888)
        home.window.decorView.draw(Canvas(frame))
        return home.binding.slidingPanel.panelState
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theProfileShowsTheUserAndPlaysTheFocusSongOnlyFromItsButton() {
        val (home, profile) = openProfile("Night Bus Band")
        val header = profile.binding.profileHeader
        val api = (RuntimeEnvironment.getApplication() as SVApplication).apiManager.endpoint
        val followers = api.getFollowerCount("3", null).blockingGet().body()!!.count.toString()
        waitFor { header.followerCount.text.toString().takeIf { it == followers } }
        // The counts say what they count; the artist's page has no following count.
        assertTrue(texts(header.root).containsAll(listOf(R.string.studio_followers_title, R.string.common_songs, R.string.playable_detail_plays).map { profile.getString(it) }))
        assertFalse(header.followingCount.isShown)
        // Its partners, counted under their word after their group's name; the avatar stays the band's picture.
        waitFor { profile.binding.associatesCount.takeIf { it.isShown && it.text.toString() == "Night Bus friends · Partners: 1" } }
        assertTrue(header.avatar.controller.toString().contains("u3.png"))
        assertEquals(profile.getString(R.string.follow_button), header.followButton.text.toString())
        // Its share and menu icons say what they do.
        assertEquals(listOf("Share", "More"), listOf(profile.binding.shareButton, profile.binding.menuButton).map { it.contentDescription })
        val focus = profile.binding.focusSong
        waitFor { texts(focus).firstOrNull { it == "Neon Rain" || it == "Late Tram" } }
        // The page shows all of it, and no retry, as nothing failed; nothing opened or played by itself.
        assertTrue(profile.binding.scrollView.isShown && profile.binding.songsSection.root.isShown)
        assertFalse(profile.getString(R.string.venue_retry) in texts(profile.requireView()))
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(PanelState.HIDDEN, panelState(home))
        TestHost.tap(focus.playBtn)
        waitFor { panelState(home).takeIf { it == PanelState.COLLAPSED } }
    }

    /** Taps [view] of [profile], waits for the sub-page [page] to show ([shows] among its texts), and goes back to the profile. */
    private fun opens(profile: UserProfileFragment, view: View, page: Class<out Fragment>, shows: String? = null) {
        val stack = profile.parentFragmentManager
        TestHost.tap(waitFor { view.takeIf { it.isShown && it.width > 0 && it.height > 0 } })
        val opened = waitFor { stack.fragments.firstOrNull { page.isInstance(it) && it.view != null } }
        shows?.let { waitFor { texts(opened.requireView()).firstOrNull { t -> t == it } } }
        stack.popBackStack()
        // The profile stays shown under the page: wait until the page itself is gone, so the next
        // tap doesn't meet it still on top.
        waitFor { profile.view?.takeIf { it.isShown && stack.fragments.none { page.isInstance(it) } } }
    }

    @Test
    fun theProfilesSectionsAndCountsOpenItsSubPages() {
        val (_, profile) = openProfile("Night Bus Band")
        val header = profile.binding.profileHeader
        waitFor { header.followerCount.text.toString().takeIf { it.isNotEmpty() } }
        opens(profile, profile.binding.albumSection.moreButton, UserAlbumsFragment::class.java, "City Nights")
        opens(profile, profile.binding.playlistsSection.headerSection.button, UserPlaylistsFragment::class.java)
        // Aurora Lane, whom no test here makes unfollow the band (the class's tests share the stand-in).
        opens(profile, header.followerCount, UserFollowersFragment::class.java, "Aurora Lane")
        opens(profile, header.bio, PersonalProfileFragment::class.java)
        opens(profile, header.songsCount, ProfileMusicFragment::class.java)
        opens(profile, header.playsCount, ProfileInsightsFragment::class.java)
    }

    @Test
    fun aFollowerOfTheArtistListsWhomItFollows() {
        // Milo Fan, among Aurora Lane's followers, follows her.
        val (_, aurora) = openProfile("Aurora Lane")
        val stack = aurora.parentFragmentManager
        TestHost.tap(waitFor { aurora.binding.profileHeader.followerCount.takeIf { it.isShown && it.width > 0 } })
        val followers = waitFor { stack.fragments.filterIsInstance<UserFollowersFragment>().firstOrNull { it.view != null } }.binding.listLayout.recyclerView
        TestHost.tap(waitFor { (0 until followers.childCount).map { followers.getChildAt(it) }.firstOrNull { "Milo Fan" in texts(it) } })
        val milo = waitFor { stack.fragments.filterIsInstance<UserProfileFragment>().firstOrNull { it !== aurora && it.view != null } }
        // A listener's profile counts whom the listener follows.
        waitFor { milo.binding.profileHeader.followingCount.text.toString().takeIf { it == "1" } }
        opens(milo, milo.binding.profileHeader.followingCount, UserFollowingsFragment::class.java, "Aurora Lane")
        // Its songs row counts the songs the listener likes, and opens the music page that lists them.
        waitFor { milo.binding.profileHeader.songsCount.text.toString().takeIf { it == "Liked: 1" } }
        opens(milo, milo.binding.profileHeader.songsCount, ProfileMusicFragment::class.java, "Harbour Lights")
    }

    @Test
    fun theMusicPagesLikedBannerOpensTheUsersLikes() {
        // Demo likes Aurora's Harbour Lights; Aurora is among the recommended users once not followed.
        TestHost.signIn().apiManager.endpoint.deleteFollowUser("2").blockingGet()
        val (_, profile) = openProfile("Aurora Lane")
        val stack = profile.parentFragmentManager
        TestHost.tap(waitFor { profile.binding.profileHeader.songsCount.takeIf { it.isShown && it.width > 0 } })
        val music = waitFor { stack.fragments.filterIsInstance<ProfileMusicFragment>().firstOrNull { it.view != null } }
        // Aurora likes nothing: Late Tram, which features her, is under her featured songs.
        waitFor { texts(music.requireView()).takeIf { "Late Tram" in it && "Featured songs" in it && "Liked songs" !in it } }
        val banner = music.requireView().findViewById<View>(R.id.likedBannerView)
        waitFor { texts(banner).firstOrNull { it == profile.getString(R.string.profile_user_favorites, "1", "Aurora Lane") } }
        TestHost.tap(banner)
        val likes = waitFor { stack.fragments.filterIsInstance<UserLikesFragment>().firstOrNull()?.view }
        // The list's head shows once the stand-in's page of Aurora's likes has come.
        waitFor { texts(likes).firstOrNull { it == profile.getString(R.string.label_title_liked) } }
    }

    @Test
    fun anAccreditedArtistIsNotShownAsFollowedToAVisitorAndOpensItsMerchAndItsBadge() {
        val (_, profile) = openProfile("Aurora Lane")
        // Demo Listener and Milo Fan follow Aurora.
        waitFor { profile.binding.profileHeader.followerCount.text.toString().takeIf { it == "2" } }
        assertEquals(profile.getString(R.string.follow_button), profile.binding.profileHeader.followButton.text.toString())
        opens(profile, profile.binding.profileHeader.bulletin, ProfileMerchandiseFragment::class.java)

        // The badge by the artist's name tells since when it is accredited.
        TestHost.tap(waitFor { profile.binding.profileHeader.nickname.findViewById<View>(R.id.accredited).takeIf { it.isShown } })
        val sheet = waitFor { profile.childFragmentManager.fragments.filterIsInstance<AccreditedEntryFragment>().firstOrNull()?.view }
        assertEquals(profile.getString(R.string.more_accredited_description, "May, 2022") + profile.getString(R.string.more_accredited_link), texts(sheet).first())
    }

    @Test
    fun theInsightsMerchHeaderOpensAllOfTheArtistsMerch() {
        val insights = openAuroraInsights()
        val stack = insights.parentFragmentManager
        val merch = insights.binding.footerBinding.recyclerView
        val header = waitFor { merch.findViewHolderForAdapterPosition(0) as MerchListAdapter.HeaderViewHolder? }
        TestHost.tap(header.binding.button)
        val all = waitFor { stack.fragments.filterIsInstance<MerchListFragment>().firstOrNull()?.view }
        waitFor { texts(all).firstOrNull { it == "Harbour tote bag" } }
    }

    /** The insights page's fan club button asks a visitor who is not a member to join. */
    @Test
    fun theInsightsFanClubButtonAsksAVisitorToJoin() {
        val insights = openAuroraInsights()
        val join = insights.binding.profileLordeRio.joinBtn
        waitFor { join.text.toString().takeIf { "Crew" in it } }
        assertEquals(insights.getString(R.string.fan_club_join, "Crew"), join.text.toString())
    }

    /** The insights page's partners header lists the artist's partners; a tap on one opens its profile. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun theInsightsPartnersHeaderListsThePartners() {
        val insights = openAuroraInsights()
        val stack = insights.parentFragmentManager
        TestHost.tap(waitFor { insights.binding.firstDivider.headerSection.button.takeIf { it.isShown } })
        val list = waitFor { stack.fragments.filterIsInstance<AssociateListFragment>().firstOrNull { it.view != null } }.binding.content.list
        // The partner's row shows at the top as the list opens: the header above it doesn't fill the list.
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Night Bus Band" in texts(it) && it.bottom < list.height / 2 } }
        TestHost.tap(row)
        waitFor { stack.fragments.filterIsInstance<UserProfileFragment>().lastOrNull()?.binding?.profileHeader?.nickname?.text?.toString()?.takeIf { it == "Night Bus Band" } }
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun myOwnProfileFromTheLibraryCountsWhatIHave() {
        /** Signs in as [username] and opens my profile from the Library's My profile, once it shows me and my followers. */
        fun mine(username: String, password: String, nickname: String) = TestHost.signIn(username, password).let {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            TestHost.tap(waitFor { TestHost.libraryTab(home).binding.footer.buttonOne.takeIf { it.hasOnClickListeners() } })
            val header = TestHost.screen<UserProfileFragment>(home).binding.profileHeader
            home to waitFor { header.takeIf { it.nickname.text.toString() == nickname && it.followerCount.isShown } }
        }
        // Demo follows Night Bus Band, whom another test here may have unfollowed.
        TestHost.signIn().apiManager.endpoint.postFollowUser("3").blockingGet()
        // A listener has no songs or plays to count: the plays row doesn't show, and the songs row counts the songs I like.
        val (home, listener) = mine("demo", "demo1234", "Demo Listener")
        assertFalse(listener.playsCount.isShown)
        waitFor { listener.songsCount.takeIf { it.isShown && it.text.toString() == "Liked: 1" } }
        // Its following row counts whom I follow, and lists them.
        val following = (home.application as SVApplication).apiManager.fetchMyProfile().blockingGet().body()!!.profile!!.followingCount.toString()
        TestHost.tap(waitFor { listener.followingCount.takeIf { it.isShown && it.text.toString() == following } })
        val followings = TestHost.screen<UserFollowingsFragment>(home).binding.recyclerviewLayout.recyclerview
        // Each followed user's row is a row high, not the list's height.
        waitFor { TestHost.shownRow(followings) { "Night Bus Band" in it }.takeIf { it.height < followings.height / 2 } }
        home.onBackPressed()
        // My profile's button, under its words, opens the profile editor.
        assertEquals(home.getString(R.string.profile_title_edit_profile), listener.editButton.text.toString())
        TestHost.tap(listener.editButton)
        val editor = Robolectric.buildActivity(UserEditActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestHost.shown<UserEditFragment>(editor)
        // An artist's own profile counts them.
        val artist = mine("aurora", "aurora1234", "Aurora Lane").second
        assertTrue(listOf(artist.songsCount, artist.playsCount, artist.editButton).all { it.isShown && it.text.isNotBlank() })
    }

    /** An introduction saved from my personal profile's Edit shows there once the editor closes. */
    @Test
    fun myPersonalProfileShowsWhatItsEditSaved() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(waitFor { TestHost.libraryTab(home).binding.footer.buttonOne.takeIf { it.hasOnClickListeners() } })
        val bio = TestHost.screen<UserProfileFragment>(home).binding.profileHeader.bio
        TestHost.tap(waitFor { bio.takeIf { it.isShown && it.width > 0 } })
        val personal = TestHost.screen<PersonalProfileFragment>(home).requireView()
        fun overflow(v: View): View? = v.takeIf { it.isShown && it.contentDescription == "More options" }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { overflow(g.getChildAt(it)) } }
        TestHost.tap(waitFor { overflow(personal) })
        TestHost.pickInPopup("Edit")
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(UserEditActivity::class.java, request).setup().get()
        val form = TestHost.shown<UserEditFragment>(editor).requireView()
        TestHost.writeIntroduction(editor, form.findViewById(R.id.thirdIcon), "Plays the night shift.")
        TestHost.tap(form.findViewById(R.id.actionButton))
        waitFor { editor.isFinishing.takeIf { it } }
        shadowOf(home).receiveResult(request, shadowOf(editor).resultCode, null)
        waitFor { texts(personal).firstOrNull { it == "Plays the night shift." } }
    }

    @Test
    fun aPulledDownProfileReloadsAndStopsItsSpinner() {
        val (_, profile) = openProfile("Night Bus Band")
        waitFor { profile.binding.profileHeader.followerCount.text.toString().takeIf { it.isNotEmpty() } }
        // A finger pulls the profile down; its spinner stops once the user has come again.
        TestHost.pullToRefresh(profile.binding.swipeRefresh)
    }

    /** A playlist that I edit from my profile's playlists is saved without a network error, and my profile lists it again, renamed. */
    @Test
    fun myProfileListsAgainAPlaylistIEditedFromIt() {
        TestHost.signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.tap(waitFor { TestHost.libraryTab(home).binding.footer.buttonOne.takeIf { it.hasOnClickListeners() } })
        val playlists = TestHost.screen<UserProfileFragment>(home).binding.playlistsSection
        waitFor { texts(playlists.root).firstOrNull { it == "Demo Favourites" } }
        TestHost.tap(playlists.headerSection.button)
        val mine = TestHost.screen<UserPlaylistsFragment>(home).requireView()
        TestHost.tap(waitFor { TestHost.tappable(mine, "Demo Favourites") })
        TestHost.tap(TestHost.screen<PlayableListFragment>(home).pageBinding().sectionOne.moreButton)
        TestHost.pickInPopup("Edit playlist")
        TestHost.idle()
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(EditPlaylistActivity::class.java, request).setup().get()
        val form = TestHost.shown<EditPlaylistFragment>(editor)
        val name = waitFor { form.getFormBinding().input.input.takeIf { it.text.toString() == "Demo Favourites" } }
        name.setText("Road Songs")
        TestHost.idle()
        TestHost.tap(form.getFormBinding().buttonTwo)
        waitFor { editor.isFinishing.takeIf { it } }
        shadowOf(home).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertFalse("a network error toast", ShadowToast.showedToast(home.getString(R.string.general_network_error)))
        // Back on my profile, its playlists show the playlist under its new name.
        home.onBackPressed()
        home.onBackPressed()
        waitFor { texts(playlists.root).takeIf { playlists.root.isShown && "Road Songs" in it } }
    }

    @Test
    fun theFollowButtonFollowsOnlyOnceConfirmed() {
        val api = signInNotFollowingNightBus()
        val (_, profile) = openProfile("Night Bus Band")
        val follow = profile.binding.profileHeader.followButton
        fun following() = api.getUserProfile("3").blockingGet().body()!!.isFollow
        // The user changes their mind first.
        TestHost.tap(follow)
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE))
        TestHost.idle()
        assertEquals(false, following())
        assertEquals(profile.getString(R.string.follow_button), follow.text.toString())

        TestHost.tap(follow)
        TestHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor { follow.text.toString().takeIf { it == profile.getString(R.string.button_following) } }
        assertEquals(true, following())
        // Its follower count counts the user now: Aurora Lane and Demo.
        waitFor { profile.binding.profileHeader.followerCount.text.toString().takeIf { it == "2" } }
    }

    @Test
    fun theMenuMutesAndBlocksTheUser() {
        val api = signInNotFollowingNightBus()
        val (home, profile) = openProfile("Night Bus Band")
        TestHost.tap(profile.binding.menuButton)
        val menu = waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(profile.getString(R.string.text_mute), menu.listView.adapter.getItem(1))
        TestHost.tap(waitFor { menu.listView.getChildAt(1) })
        waitFor { api.getMuteList(0, 20).blockingGet().body()?.results?.firstOrNull { it.mutedUser?.id == "3" } }

        // The muted list, from the Library's settings, shows the band.
        TestHost.tap(TestHost.libraryTab(home).binding.settingButton)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        TestHost.tap((settings.supportFragmentManager.findFragmentById(R.id.container) as SettingFragment).binding.fifteenthItem)
        val muted = TestHost.shown<MutedUserListFragment>(settings)
        waitFor { texts(muted.requireView()).firstOrNull { it == "Night Bus Band" } }
        // The list says that nobody is muted only once its row has been unmuted, at the server.
        val nobody = profile.getString(R.string.muted_list_empty_message)
        assertFalse(nobody in texts(muted.requireView()))
        fun row(v: View): ListUser? = if (v is ListUser && "Night Bus Band" in texts(v)) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        assertTrue(profile.getString(R.string.text_muted) in texts(row(muted.requireView())!!))
        TestHost.tap(row(muted.requireView())!!.statusButton)
        waitFor { api.getMuteList(0, 20).blockingGet().body()?.results?.takeIf { it.isEmpty() } }
        waitFor { texts(muted.requireView()).takeIf { nobody in it && profile.getString(R.string.text_mute) in it } }
        // Its row's Mute mutes the band again.
        TestHost.tap(row(muted.requireView())!!.statusButton)
        waitFor { api.getMuteList(0, 20).blockingGet().body()?.results?.firstOrNull { it.mutedUser?.id == "3" } }

        // Back on Discover, where the profile stays open.
        TestHost.homeTab(home, R.id.navigationDiscover)
        TestHost.tap(profile.binding.menuButton)
        val again = waitFor { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it !== menu } }
        assertEquals(profile.getString(R.string.general_block_user), again.listView.adapter.getItem(2))
        TestHost.tap(waitFor { again.listView.getChildAt(2) })
        val ask = waitFor { profile.childFragmentManager.fragments.filterIsInstance<SwitchDialog>().firstOrNull()?.view }
        // It asks to block, and whether to delete the user's comments too.
        assertTrue(texts(ask).toString(), texts(ask).containsAll(listOf(profile.getString(R.string.general_block_user), profile.getString(R.string.block_user_delete_comments))))
        TestHost.tap(ask.findViewById(R.id.positiveBtn))
        waitFor { api.getBlockList("3").blockingGet().body()?.results?.firstOrNull() }
    }

    @Test
    fun theMenuUnblocksAUserBlockedBeforeAndThenOffersToBlockAgain() {
        val api = signInNotFollowingNightBus()
        api.postBlockList("3", null).blockingGet()
        val (_, profile) = openProfile("Night Bus Band")
        // The menu, once its third item reads [title].
        fun menu(title: Int): AlertDialog = waitFor {
            TestHost.tap(profile.binding.menuButton)
            val menu = ShadowDialog.getLatestDialog() as AlertDialog
            if (menu.listView.adapter.getItem(2) == profile.getString(title)) menu else { menu.dismiss(); null }
        }
        val unblock = menu(R.string.unblock_user_title)
        TestHost.tap(waitFor { unblock.listView.getChildAt(2) })
        waitFor { api.getBlockList("3").blockingGet().body()?.results?.takeIf { it.isEmpty() } }
        // Unblocked, the band is offered to be blocked again.
        menu(R.string.general_block_user)
    }

    /** A link to a member's page opens the member's profile, also for a name that starts like a site section's. */
    @Test
    fun aLinkToAMembersPageOpensTheProfile() {
        val link = android.content.Intent(RuntimeEnvironment.getApplication(), HybridWebViewActivity::class.java)
            .putExtra("BUNDLE_KEY_INITIAL_URL", "https://www.musicsite.example/musiclover/")
        val page = Robolectric.buildActivity(HybridWebViewActivity::class.java, link).setup().get()
        assertEquals("lorvinix://user/musiclover", shadowOf(page).nextStartedActivity?.dataString)
    }
}
