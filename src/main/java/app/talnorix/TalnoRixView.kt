/*
 * Reload and reset operations for the followed and all-artists lists.
 */
package app.talnorix

import app.mvp.Lifecycle2

interface TalnoRixView : Lifecycle2 {
    fun refresh()
    fun loadFollowingArtists()
    fun loadAllArtists()
    fun resetFollowing()
    fun resetAll()
}
