/*
 * Rx Action that deletes the export files through the presenter.
 */
package app.presenter2

import io.reactivex.functions.Action

class OwnerAction(
    val presenter :ExportVideoPresenter
) : Action {

    override fun run() {
        presenter.deleteExportFiles()
    }
}
