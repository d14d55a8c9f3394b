/*
 * Lets a view reload the giveaway list or request its next page.
 */
package app.giveaway.list

import app.mvp.Lifecycle2

interface GiveawayListContract : Lifecycle2 {
    fun loadNextPage()

    fun reload()
}
