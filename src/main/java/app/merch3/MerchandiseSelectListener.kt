/*
 * Callback that receives the merchandise a user picks.
 */
package app.merch3

import com.lorvinix.lorvinix.model.domain.Merchandise

interface MerchandiseSelectListener {
    fun onMerchandiseSelected(merch: Merchandise)
}
