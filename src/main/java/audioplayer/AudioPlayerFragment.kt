package audioplayer

import androidx.fragment.app.Fragment
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.player.PlayerController
import audioplayerpresenter.AudioPlayerPresenter
import javax.inject.Inject

/**
 * The audio player screen that FragmentInjectorImpl.injectAudioPlayerFragment injects. It belongs
 * to another version of the app; nothing in this version creates or shows it.
 */
class AudioPlayerFragment : Fragment(), AudioPlayerView {

    @Inject lateinit var eventTracker: AnalyticsTracker

    @Inject lateinit var preferenceManager: AppPreferences

    @Inject lateinit var presenter: AudioPlayerPresenter

    @Inject lateinit var playbackManager: PlayerController
}
