package app.clap.ui

import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.User

interface ClapView {

    fun showProgress(shouldShow: Boolean)

    /**
     * serviceUser is non-null; the four letter fields may each be null.
     */
    fun showThankLetter(text: String?, image: String?, linkTitle: String?, link: String?, serviceUser: User)

    fun showAcknowledge(clapAcknowledge: ClapAcknowledge)

    /** Tells the user that saving the letter failed with [throwable]. */
    fun showError(throwable: Throwable)
}
