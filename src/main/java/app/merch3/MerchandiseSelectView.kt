/*
 * Lets a presenter switch the merchandise sheet's states and deliver its list.
 */
package app.merch3

import com.lorvinix.lorvinix.model.domain.Merchandise

interface MerchandiseSelectView {
    fun showEmpty()
    fun showContent()
    fun showLoading()
    fun showMerchandiseList(merchList: List<Merchandise>)
    fun showRetry()
}
