/*
 * Converts the checked radio button of the fragment's option group into a LanguageCode and passes
 * it to the fragment's presenter.
 */
package app.language

import android.widget.RadioGroup
import app.core.LanguageCode

class LanguageRadioListener(val fragment: LanguageSettingFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // First maps to EN, second to CH, third to TW; any other id throws.
        val lang = when (checkedId) {
            fragment.binding.firstOption.id -> LanguageCode.EN
            fragment.binding.thirdOption.id -> LanguageCode.TW
            fragment.binding.secondOption.id -> LanguageCode.CH
            else -> throw IllegalArgumentException("Unknown language type: $checkedId")
        }
        fragment.presenter.setLanguage(lang)
    }
}
