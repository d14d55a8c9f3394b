package app.account.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.fragments.TimelineFeedFragment
import com.lorvinix.lorvinix.view.widget.LikeButton
import feed.adapter.FeedViewHolder
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 41: a long press on a feed's like count lists the users who liked it. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so several feed rows are laid out at once.
@Config(qualifiers = "w400dp-h2400dp")
@LooperMode(LooperMode.Mode.PAUSED)
class LikesJobTest : StandInTest() {

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }
    }

    @Test
    fun theFeedsLikeCountOpensWhoLikedIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.homeTab(home, R.id.navigationTimeline)
        val timeline = TestHost.screen<TimelineFeedFragment>(home)
        // The recommended feeds, the first tab (the timeline opens on the second): the pinned feed
        // of Aurora Lane, which Milo Fan likes, comes first.
        TestHost.tap(timeline.binding.toolbarSlot.tabLayout.getTabAt(0)!!.view)
        val row = waitFor {
            timeline.childFragmentManager.fragments.filterIsInstance<BaseTimelineFeedFragment>().filter { it !is PresenterFragment }
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerView) }
                .flatMap { list -> (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? FeedViewHolder } }
                .firstOrNull { it.feed.id == "f1" }
        }
        TestHost.longPress(find(row.itemView, LikeButton::class.java)!!)
        val likes = TestHost.screen<LikesFragment>(home).requireView()
        val shown = waitFor { texts(likes).takeIf { "Milo Fan" in it } }
        assertFalse("Demo Listener" in shown)
    }
}
