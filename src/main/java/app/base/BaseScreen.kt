package app.base

import app.account.ui.BaseNavigationFragment
import app.platform.compat.WindowInsetsHelper

abstract class BaseScreen : BaseNavigationFragment() {

    var loaded = false
    var visible = false

    /** Whether the home screen's player panel is expanded over this screen; set on every panel state change. */
    var panelExpanded = false

    /**
     * Final, so no subclass screen can turn screen tracking back on.
     */
    final override fun shouldTrackScreen(): Boolean {
        return false
    }

    open fun refresh() {
        WindowInsetsHelper.setLightStatusBars(baseActivity, lightStatusBars = false)
    }

    open fun onResumed() {
    }

    /**
     * Called when the player panel has expanded; screens that show in the panel start their work
     * here. By default the screen refreshes, as it does when shown.
     */
    open fun onPanelExpanded() {
        refresh()
    }

}
