package app.search5

import android.view.inputmethod.EditorInfo
import androidx.core.view.allViews
import app.search2.SearchSongFragment
import app.search2.SearchUserFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 35: Discover's search button opens search; a submitted keyword, a hot keyword or a history
 * row lists the songs, users and playlists that match it; a submitted one is kept in the search
 * history shown once the input is cleared, whose clean button shows while it holds a record.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole lists are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchJobTest : StandInTest() {

    /** Submits [keyword] on [search] (by default opened from Discover); gives the search screen and its first tab's view. */
    private fun search(keyword: String, search: SearchFragment = TestHost.screen(TestHost.openFromDiscover(R.id.infoHeader))): Pair<SearchFragment, android.view.View> {
        val input = search.binding.searchView.binding.topNavigationSearchInput
        // The one input shown says what it searches; no retry shows beside the loaded suggestions.
        assertEquals(search.getString(R.string.search_hint), input.hint.toString())
        assertFalse(search.binding.searchView.binding.searchInput.isShown || search.binding.buttonSecond.isShown)
        TestHost.tap(input)
        input.setText(keyword)
        TestHost.idle()
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return search to allResults(search)
    }

    private fun allResults(search: SearchFragment) =
        waitFor { search.childFragmentManager.fragments.filterIsInstance<SearchAllResultFragment>().firstOrNull()?.view }

    /** Taps [search]'s result tab [index]; gives the view of its page, a [T]. */
    private inline fun <reified T : androidx.fragment.app.Fragment> tab(search: SearchFragment, index: Int): android.view.View {
        TestHost.tap(waitFor { search.binding.tabLayout.getTabAt(index) }.view)
        return waitFor { search.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.view }
    }

    @Test
    fun aKeywordFindsSongsUsersAndPlaylistsAndIsKeptInTheHistory() {
        // The first tab shows every kind that matches: a song, a user and a playlist.
        val (search, all) = search("ight")
        val found = waitFor { texts(all).takeIf { "Harbour Lights" in it && "Night Bus Band" in it && "Night Drive" in it } }
        assertFalse("Paper Boats" in found)
        // The users section's More loads its users again and leaves the songs and playlists shown.
        TestHost.tap(search.childFragmentManager.fragments.filterIsInstance<SearchAllResultFragment>().first().binding.sectionSecond.headerSection.button)
        waitFor { texts(all).takeIf { "Harbour Lights" in it && "Night Bus Band" in it && "Night Drive" in it } }

        // The second tab holds the users that match, and says so.
        val usersTab = waitFor { search.binding.tabLayout.getTabAt(1) }
        assertEquals("Users", usersTab.text.toString())
        waitFor { texts(tab<SearchUserFragment>(search, 1)).takeIf { "Night Bus Band" in it } }
        // The result pages show no bar of their own under the search screen's.
        for (page in listOf(tab<SearchUserFragment>(search, 1), tab<SearchSongFragment>(search, 2), tab<app.search2.SearchPlaylistFragment>(search, 3)))
            assertFalse(page.allViews.any { it is androidx.appcompat.widget.Toolbar && it.isShown })
        assertTrue(search.binding.searchView.isShown)

        TestHost.tap(search.binding.searchView.binding.topNavigationSearchClear)
        waitFor { texts(search.binding.recyclerView).takeIf { "ight" in it } }

        // Its history row, the first thing tapped on a new search page, finds its songs and users.
        val again = TestHost.screen<SearchFragment>(TestHost.openFromDiscover(R.id.infoHeader))
        TestHost.tap(waitFor { TestHost.tappable(again.binding.recyclerView, "ight") })
        waitFor { texts(tab<SearchSongFragment>(again, 2)).takeIf { "Harbour Lights" in it } }
        waitFor { texts(tab<SearchUserFragment>(again, 1)).takeIf { "Night Bus Band" in it } }
    }

    @Test
    fun theClearButtonShowsWhileThereIsHistory() {
        val (search, _) = search("ight")
        val clear = search.binding.buttonFirst
        TestHost.tap(search.binding.searchView.binding.topNavigationSearchClear)
        TestHost.tap(waitFor { clear.takeIf { it.isShown } })
        waitFor { texts(search.binding.recyclerView).takeIf { it.isEmpty() } }
        assertFalse(clear.isShown)
        // A new search is kept in the history again, which the button clears again.
        search("lane", search)
        TestHost.tap(search.binding.searchView.binding.topNavigationSearchClear)
        waitFor { clear.takeIf { it.isShown && "lane" in texts(search.binding.recyclerView) } }
    }

    @Test
    fun aKeywordThatMatchesNothingSaysSo() {
        val (search, all) = search("zzqx")
        waitFor { texts(all).takeIf { search.getString(R.string.search_no_result) in it } }
    }

    @Test
    fun backFromSearchWithNoHistoryReturnsToDiscover() {
        val home = TestHost.openFromDiscover(R.id.infoHeader)
        val search = TestHost.screen<SearchFragment>(home)
        TestHost.idle()
        home.onBackPressed()
        waitFor { TestHost.screen<app.fragmentbase.DiscoverFragment>(home).takeIf { it.isVisible && search.view == null } }
    }

    @Test
    fun aHotKeywordFindsItsSongsAndUsers() {
        val search = TestHost.screen<SearchFragment>(TestHost.openFromDiscover(R.id.infoHeader))
        TestHost.tap(waitFor { TestHost.tappable(search.binding.chipGroup, "Harbour") })
        waitFor { texts(allResults(search)).takeIf { "Harbour Lights" in it } }
        waitFor { texts(tab<SearchSongFragment>(search, 2)).takeIf { "Harbour Lights" in it } }
        // On a new search page, the other hot keyword finds its users.
        val other = TestHost.screen<SearchFragment>(TestHost.openFromDiscover(R.id.infoHeader))
        TestHost.tap(waitFor { TestHost.tappable(other.binding.chipGroup, "Night Bus") })
        waitFor { texts(tab<SearchUserFragment>(other, 1)).takeIf { "Night Bus Band" in it } }
    }

    @Test
    fun aKeywordThatFindsNoUsersEmptiesTheUsersTab() {
        val (search, _) = search("lane")
        val users = tab<SearchUserFragment>(search, 1)
        waitFor { texts(users).takeIf { "Aurora Lane" in it } }
        search("Drive", search)
        waitFor { texts(users).takeIf { "Aurora Lane" !in it } }
    }
}
