/*
 * Lifecycle contract for loading featured and hot lists, plus paging.
 */
package app.presenter4

import app.mvp.Lifecycle2

interface VenueActivityContract: Lifecycle2 {

    fun loadMyRalnoVex()

    fun loadHotRalnoVex()

    fun refresh()

    fun loadNextPage()

    fun resetPaging()
}
