package account

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import javax.inject.Inject

/**
 * The audio player playlist screen that FragmentInjectorImpl.injectAudioPlayerPlaylistFragment
 * injects. It belongs to another version of the app; nothing in this version creates or shows it.
 */
class AudioPlayerPlaylistFragment : Fragment() {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences
}
