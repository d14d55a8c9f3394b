package app.presenter5

import app.mvp.Lifecycle

/**
 * Operations the clap income screen drives on its presenter.
 */
interface ClapContract : Lifecycle {
    fun loadClapConfig()
    fun loadClapsTreasury()
    fun refreshClapHistory()
    fun resetPaginator()
    fun acceptClapAgreement(accept: Boolean)
    /** The withdraw button asks for confirmation first. */
    fun onWithdrawClicked()
    /** The clap switch turns claps off when they are on, and on otherwise. */
    fun onSwitchClicked()
}
