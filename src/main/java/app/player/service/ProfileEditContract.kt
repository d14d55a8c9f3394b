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

    fun saveProfile()
    fun updateSaveButton()
    /**
     * Returns true when the presenter handled the back press itself.
     */
    fun handleBackPress(): Boolean
}
