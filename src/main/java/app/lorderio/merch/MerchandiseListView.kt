/*
 * Callbacks for showing a merchandise list, or its empty, loading and error states.
 */
package app.lorderio.merch

import app.model.MerchState

interface MerchandiseListView : UserListener {
	fun showMerchandise(merchList: List<MerchState>)
	fun showEmpty()
	fun showLoading()
	fun showError()
}
