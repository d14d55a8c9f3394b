/*
 * Formats a merchandise's price and order counts once, at construction, and wraps them in
 * localized labels; null counts display as 0.
 */
package app.display

import android.content.Context
import com.lorvinix.lorvinix.R
import com.lorvinix.lorvinix.model.domain.Merchandise
import java.text.NumberFormat
import java.util.Locale

class MerchandiseDisplay(merchandise: Merchandise) {

    val price = formatNumber(merchandise.price)
    val todayOrderCountText = formatNumber(merchandise.todayOrderCount ?: 0)
    val paidCountText = formatNumber(merchandise.paidCount ?: 0)

    fun getPriceText(context: Context): String {
        // The label and price are joined with a space, unlike the today-order text, which passes
        // its count as a format argument.
        return "${context.getString(R.string.merchandise_price)} $price"
    }

    fun getTodayOrderText(context: Context): String {
        return context.getString(R.string.merchandise_today_order, todayOrderCountText)
    }

    fun getPaidCountText(context: Context): String {
        return "${context.getString(R.string.merchandise_paid_count)} $paidCountText"
    }

    companion object {
        /**
         * Locale.US fixes the grouping, so 1234567 becomes "1,234,567" whatever the device locale.
         */
        fun formatNumber(count: Int): String =
            NumberFormat.getNumberInstance(Locale.US).format(count)
    }
}
