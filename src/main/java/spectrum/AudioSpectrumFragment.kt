package spectrum

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject
import spectrumpresenter.AudioSpectrumPresenter

/**
 * The audio spectrum screen that FragmentInjectorImpl.injectAudioSpectrumFragment injects. It
 * belongs to another version of the app; nothing in this version creates or shows it.
 */
class AudioSpectrumFragment : Fragment(), AudioSpectrumView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AudioSpectrumPresenter
}
