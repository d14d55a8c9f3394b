/*
 * Gives the fans management view its tab titles when the presenter attaches.
 */
package app.dalvetia

import app.mvp.BasePresenter
import app.studio.fans.FansManagementView
import com.lorvinix.lorvinix.R
import javax.inject.Inject

class LordeRioOptionsPresenter @Inject constructor(
    val view: FansManagementView
) : BasePresenter<FansManagementView>(), LordeRioOptionsView {
    override fun onAttach() {
        // The tabs are string resource ids, and this list sets their order: community, setting,
        // award settings.
        val tabs = listOf(R.string.lorderio_community, R.string.lorderio_setting, R.string.award_settings)
        view.showTabs(tabs)
    }
}
