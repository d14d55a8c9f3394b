/*
 * Paged-loading operations for a user's merchandise list, added to the Lifecycle2 contract.
 */
package app.merchandise3

import app.mvp.Lifecycle2

interface MerchandiseListContract : Lifecycle2 {
  fun setUserId(userId: String)
  fun loadNextPage()
  fun refresh()
  fun load()
}
