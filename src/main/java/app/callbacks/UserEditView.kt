package app.callbacks

import app.listener2.PlayerListener
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.User

/**
 * The view side of the profile edit screen; the presenter drives it through these calls.
 */
interface UserEditView : PlayerListener {

    fun bindUser(user: User)

    fun setIntroduction(introduction: String?)

    /**
     * A null birthday is shown as a placeholder hint.
     */
    fun setBirthday(birthday: String?)

    fun setLocation(location: Location?)

    fun setLocationHidden(hidden: Boolean)

    /**
     * Gender codes are "M", "F" or "O"; anything else counts as unset.
     */
    fun setGender(gender: String?)

    fun setGenderHidden(hidden: Boolean)

    fun showBirthdayDisplay(birthdayDisplay: Int?)

    fun showDeleteAccountDialog()

    fun showDiscardDialog()

    fun confirmSave()

    fun closeScreen()

    /** Leaves the screen when there is nothing to discard. */
    fun closeWithoutSaving() = closeScreen()

    fun showLoading()
    fun hideLoading()

    /** The profile was saved: the screen closes with RESULT_OK. */
    fun showProfileUpdateSuccess() = confirmSave()

    fun showProfileUpdateFailed(error: Throwable)

}
