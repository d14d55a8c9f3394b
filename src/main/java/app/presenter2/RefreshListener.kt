/*
 * Adds a single refresh callback, onRefresh, to the Lifecycle2 contract.
 */
package app.presenter2

import app.mvp.Lifecycle2

abstract interface RefreshListener : Lifecycle2 {
  abstract fun onRefresh()
}
