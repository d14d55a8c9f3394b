/*
 * Detail screen callbacks: three state switches plus setters for one event and its works.
 */
package audition2

import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.entity.AuditionWorkContent

interface AuditionDetailView {
    fun showContent()
    fun showLoading()
    fun showAudition(audition: AuditionEvent)
    fun showWorks(auditionWorks: List<AuditionWorkContent>)
    fun showError()
}
