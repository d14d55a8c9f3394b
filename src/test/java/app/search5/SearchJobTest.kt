package app.search5

import android.view.inputmethod.EditorInfo
import app.search2.SearchUserFragment
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * Job 35: Discover's search button opens search; a submitted keyword lists the songs, users and
 * playlists that match it, and is kept in the search history shown once the input is cleared,
 * whose clean button shows while it holds a record.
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

    @Test
    fun aKeywordFindsSongsUsersAndPlaylistsAndIsKeptInTheHistory() {
        // The first tab shows every kind that matches: a song, a user and a playlist.
        val (search, all) = search("ight")
        val found = waitFor { texts(all).takeIf { "Harbour Lights" in it && "Night Bus Band" in it && "Night Drive" in it } }
        assertFalse("Paper Boats" in found)

        // The second tab holds the users that match, and says so.
        val usersTab = waitFor { search.binding.tabLayout.getTabAt(1) }
        assertEquals("Users", usersTab.text.toString())
        TestHost.tap(usersTab.view)
        val users = waitFor { search.childFragmentManager.fragments.filterIsInstance<SearchUserFragment>().firstOrNull()?.view }
        waitFor { texts(users).takeIf { "Night Bus Band" in it } }

        TestHost.tap(search.binding.searchView.binding.topNavigationSearchClear)
        waitFor { texts(search.binding.recyclerView).takeIf { "ight" in it } }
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
    fun aHotKeywordFindsItsSongs() {
        val search = TestHost.screen<SearchFragment>(TestHost.openFromDiscover(R.id.infoHeader))
        TestHost.tap(waitFor { TestHost.tappable(search.binding.chipGroup, "Harbour") })
        waitFor { texts(allResults(search)).takeIf { "Harbour Lights" in it } }
    }

    @Test
    fun aKeywordThatFindsNoUsersEmptiesTheUsersTab() {
        val (search, _) = search("lane")
        TestHost.tap(waitFor { search.binding.tabLayout.getTabAt(1) }.view)
        val users = waitFor { search.childFragmentManager.fragments.filterIsInstance<SearchUserFragment>().firstOrNull()?.view }
        waitFor { texts(users).takeIf { "Aurora Lane" in it } }
        search("Drive", search)
        waitFor { texts(users).takeIf { "Aurora Lane" !in it } }
    }
}
