/*
 * Declares updating the clap config and loading the clap agreement.
 */
package app.clap

import app.mvp.Lifecycle2

interface ClapAgreementContract : Lifecycle2 {
    fun updateClapConfig(clapEnabled: Boolean, agreementAccepted: Boolean)
    fun getClapAgreement()
}
