/*
 * Calls for switching, loading and refreshing the two venue activity tabs.
 */
package app.venue2

import app.mvp.Lifecycle2

interface VenueView : Lifecycle2 {
    fun onTabSelected(tab: Int)
    fun reloadAll()
    fun loadTab(tab: Int)
    fun refresh()
}
