package com.lorvinix.lorvinix.view.fragments.feed

import app.account.ui.BaseNavigationFragment
import app.util.addChildFragment
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 59: the feeds that carry a hashtag. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole list is laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class HashtagFeedJobTest : StandInTest() {

    @Test
    fun theFeedsWithTheHashtagAreListed() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // A tapped hashtag opens its page over the tab, as the feed rows do.
        val tab = waitFor { home.fragments.firstOrNull { it.view != null && it.childFragmentManager.fragments.any { c -> c.view != null } } }
        val shown = tab.childFragmentManager.fragments.filterIsInstance<BaseNavigationFragment>().first { it.view != null }
        shown.addChildFragment(HashtagFeedListFragment.newInstance("harbour"))
        val page = waitFor { tab.childFragmentManager.fragments.filterIsInstance<HashtagFeedListFragment>().firstOrNull()?.view }
        val texts = waitFor { TestHost.texts(page).takeIf { t -> t.any { "Studio day" in it } } }
        waitFor { texts.firstOrNull { "New song out Friday!" in it } }
        assertFalse(texts.any { "Live at the depot" in it })
    }
}
