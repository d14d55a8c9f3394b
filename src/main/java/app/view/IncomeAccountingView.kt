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

    /**
     * Shows the bodies of the bank and tax info responses (_BankInfo, _TaxInfo); a null one means
     * those details are not on file yet.
     */
    fun displayBankTaxInfo(bankInfo: Any?, taxInfo: Any?)
}
