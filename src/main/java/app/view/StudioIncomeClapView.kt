/*
 * Lists the calls that drive the clap income screen: section and hint visibility, loading and
 * retry states, history list updates, counts, switch state and the withdraw dialog.
 */
package app.view

import com.lorvinix.lorvinix.model.domain.ClapHistory

interface StudioIncomeClapView {
    fun showClapInfoAndHistory()
    fun hideClapInfoAndHistory()
    fun showAccreditedHint()
    fun hideClapHistory()
    fun showEmptyClapHistory()
    /**
     * In `StudioIncomeClapFragment` each batch goes after the existing rows, and
     * `clearClapHistory` empties the list.
     */
    fun appendClapHistory(clapsHistory: List<ClapHistory>)
    fun clearClapHistory()
    fun hideClapInfoContent()
    fun showClapInfoLoading()
    fun showClapInfoFailed()
    fun setCurrentClapCount(count: Int)
    fun setTotalClapCount(count: Int)
    fun setClapSwitchEnabled(enabled: Boolean)
    fun setClapSwitchChecked(checked: Boolean)
    fun setWithdrawEnabled(enabled: Boolean)
    fun showOpenClapHint()
    fun showThankLetterSettingHint()
    fun hideThankLetterSettingHint()
    fun showWithdrawDialog()
    fun hideClapHistoryLoading()
}
