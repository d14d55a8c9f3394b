package app.player.service

import android.widget.EditText
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.BirthdayDisplayFormat
import com.lorvinix.lorvinix.model.domain.Gender
import com.lorvinix.lorvinix.model.domain.Location
import com.lorvinix.lorvinix.model.domain.User
import java.util.Date

/**
 * Getters return the draft value when one is set and otherwise the signed-in user's profile value.
 * Setters record edits in the draft until saveProfile.
 */
interface ProfileEditContract : Lifecycle2 {
    fun getUser(): User
    fun onUserLoaded()
    fun bindNicknameInput(nickname: EditText)
    fun getLocation(): Location?
    fun getBirthday(): Date
    fun getGender(): Gender?
    fun getBirthdayDisplayFormat(): BirthdayDisplayFormat?
    fun getIntroduction(): String?
    fun isLocationHidden(): Boolean
    fun isGenderHidden(): Boolean
    fun setLocation(location: Location)
    fun setHideLocation(hide: Boolean)
    fun setHideGender(hide: Boolean)
    fun setBirthday(date: String)
    fun setGender(gender: Gender?)
    fun setBirthdayDisplayFormat(birthdayDisplayFormat: BirthdayDisplayFormat)
    fun setIntroduction(introduction: String?)
    /** Applies a gender picker result: the row index in the picker and the hide flag. */
    fun selectGender(genderIndex: Int, hideGender: Boolean)

    /** Called from onViewCreated before any click handler: the signed-in user is fetched anew. */
    fun initialize()
    /** The discard dialog was confirmed: the draft is dropped and the screen closes. */
    fun onDialogConfirmed()
    /**
     * Confirms the dialog that handleBackPress shows while edits are unsaved: the draft is
     * deleted with the screen, as in onDialogConfirmed.
     */
    fun deleteAccount() = onDialogConfirmed()
    /** The date the birthday picker opens at: the draft birthday, else the profile's. */
    fun selectedDate(): Date = getBirthday()
    /** The location the location editor opens at: the draft location, else the profile's. */
    fun currentLocation(): Location? = getLocation()
    /** Applies a birthday picked as `yyyy-MM-dd` text. */
    fun updateDate(date: String) = setBirthday(date)
    /** Applies a birthday picked as the date picker's selection (UTC milliseconds). */
    fun updateDate(time: Long)

    fun saveProfile()
    fun updateSaveButton()
    /**
     * Returns true when the presenter handled the back press itself.
     */
    fun handleBackPress(): Boolean
}
