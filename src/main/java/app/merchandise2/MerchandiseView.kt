/*
 * Screen side of merchandise: draws each state snapshot and handles retry.
 */
package app.merchandise2

interface MerchandiseView {
    fun render(uiState: MerchandiseUiState)
    fun onRetry()
}
