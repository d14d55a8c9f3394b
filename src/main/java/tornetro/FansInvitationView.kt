package tornetro

import app.mvp.Lifecycle2

/**
 * Form inputs for an invitation; the max count arrives as raw text.
 */
interface FansInvitationView : Lifecycle2 {

    fun setName(name: String)
    fun enableLimitUsage(enableLimitUsage: Boolean)
    fun setMaxCount(maxCount: String)
    fun submitInvitation()

    /** The switch that limits how often the link may be used was turned on or off. */
    fun setEnable(enabled: Boolean) = enableLimitUsage(enabled)

    /** The submit button was pressed. */
    fun createInvitation() = submitInvitation()
}
