/*
 * Callbacks a thank-letter screen exposes: progress, error, and binding an acknowledge.
 */
package app.clap.ui

import com.lorvinix.lorvinix.model.domain.ClapAcknowledge

interface ThankLetterView {

    fun showProgress(shouldShow: Boolean)
    fun showError()

    fun bindAcknowledge(clapAcknowledge: ClapAcknowledge)
}
