package app.view

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Callers pass resource ids, never literal strings or ARGB colors.
 */
interface IncomeAccountingView {
    fun setAmountText(@StringRes textRes: Int, @ColorRes colorRes: Int)
    fun setTotalText(@StringRes textRes: Int, @ColorRes colorRes: Int)
    fun showLoadingState()
    fun showErrorState()
    fun showEmptyState()
}
