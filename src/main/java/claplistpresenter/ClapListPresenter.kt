package claplistpresenter

import app.core.AppPreferences
import app.mvp.BasePresenter
import claplist.ClapListView

/**
 * Presenter of the clap list screen; FragmentInjectorImpl.injectClapListFragment builds it and
 * hands it the collaborators it keeps below.
 */
class ClapListPresenter(
    val view: ClapListView,
    val preferenceManager: AppPreferences
) : BasePresenter<ClapListView>()
