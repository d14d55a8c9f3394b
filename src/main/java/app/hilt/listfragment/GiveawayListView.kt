/*
 * States and item delivery that GiveawayListFragment implements for its list screen.
 */
package app.hilt.listfragment

import app.giveaway.GiveawayAdapter

interface GiveawayListView {

    fun showEmpty()

    fun showError()

    fun showLoading()

    fun showContent()

    fun showItems(items: List<GiveawayAdapter.GiveawayListItem>)
}
