/*
 * Lists the display calls a clap history screen answers: items, empty, clearing, progress, error.
 */
package app.clap.ui

import com.lorvinix.lorvinix.model.domain.ClapHistory

interface ClapHistoryView {

    fun showClaps(items: List<ClapHistory>)

    fun showEmpty()

    fun clearItems()

    fun showProgress(show: Boolean)

    fun showError()
}
