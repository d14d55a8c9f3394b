package app.lorderio.merch

import com.lorvinix.lorvinix.model.domain.Merchandise

/**
 * States a merchandise list presenter drives. Each one replaces the whole list shown.
 */
interface MerchandiseListView : UserListener {
	fun showMerchandise(merchList: ArrayList<Merchandise>)
	fun showEmpty()
	fun showLoading()
	fun showError()
}
