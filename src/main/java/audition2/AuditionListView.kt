/*
 * State switches and a data setter for the audition list screen.
 */
package audition2

import com.lorvinix.lorvinix.model.domain.AuditionEvent

interface AuditionListView {
    fun showEmpty()
    fun showContent()
    fun showLoading()
    fun showError()
    fun showAuditions(list: List<AuditionEvent>)
}
