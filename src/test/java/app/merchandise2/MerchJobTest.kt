/*
 * Signs in, opens Home on the Merch tab and checks that an on-sale artist's name appears, then
 * taps the tab's header button and looks for an order title in whichever nested screen shows it.
 */
package app.merchandise2

import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.StandInTest
import com.lorvinix.lorvinix.TestHost
import com.lorvinix.lorvinix.TestHost.texts
import com.lorvinix.lorvinix.TestHost.waitFor
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Job 78: the Merch tab lists the artists with merch on sale, and its purchase history the user's orders. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MerchJobTest : StandInTest() {

    @Test
    fun theMerchTabShowsOnSaleArtistsAndThePurchaseHistoryTheOrders() {
        TestHost.signIn()
        // setup() takes the activity through create, start and resume.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestHost.homeTab(home, R.id.navigationMerchandise)
        val merch = TestHost.screen<MerchandiseFragment>(home)
        waitFor { texts(merch.requireView()).firstOrNull { it == "Aurora Lane" } }
        TestHost.tap(waitFor { merch.requireView().findViewById(R.id.merchandiseHeaderButton) })
        waitFor {
            // The purchase history is searched for among the child fragments of every Home
            // fragment, skipping any without a view.
            home.fragments.flatMap { it.childFragmentManager.fragments }
                .firstNotNullOfOrNull { f -> f.view?.takeIf { "Harbour tote bag" in texts(it) } }
        }
    }
}
