package radio

import app.core.AppPreferences
import app.hilt.fragment.RadioModeView
import app.mvp.BasePresenter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Presenter of the radio mode setting: reads the stored switch (on unless the user turned it
 * off) and stores a change, announcing it to the player with a RadioUpdateEvent.
 */
class RadioModePresenter @Inject constructor(
    val view: RadioModeView,
    private val preferenceManager: AppPreferences
) : BasePresenter<RadioModeView>() {

    fun loadRadioMode() {
        view.setRadioModeChecked(preferenceManager.appConfig.getBoolean("RADIO_MODE_KEY", true))
    }

    fun setRadioMode(isRadioMode: Boolean) {
        preferenceManager.appConfig.edit().putBoolean("RADIO_MODE_KEY", isRadioMode).apply()
        view.setRadioModeChecked(isRadioMode)
        EventBus.getDefault().post(AppPreferences.RadioUpdateEvent(isRadioMode))
    }
}
