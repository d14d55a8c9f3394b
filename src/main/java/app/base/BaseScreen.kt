package app.base

import app.account.ui.BaseNavigationFragment
import app.platform.compat.WindowInsetsHelper

abstract class BaseScreen : BaseNavigationFragment() {

    var loaded = false
    var visible = false

    /**
     * Final, so no subclass screen can turn screen tracking back on.
     */
    final override fun shouldTrackScreen(): Boolean {
        return false
    }

    open fun refresh() {
        WindowInsetsHelper.setLightStatusBars(baseActivity, withCount = false)
    }

    open fun onResumed() {
    }

}
