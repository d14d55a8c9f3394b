package spectrumpresenter

import app.mvp.BasePresenter
import app.playback4.PlaybackQueue
import app.player.PlayerController
import spectrum.AudioSpectrumView

/**
 * Presenter of the audio spectrum screen; FragmentInjectorImpl.injectAudioSpectrumFragment builds
 * it and hands it the collaborators it keeps below.
 */
class AudioSpectrumPresenter(
    val view: AudioSpectrumView,
    val playbackManager: PlayerController,
    val playbackQueue: PlaybackQueue
) : BasePresenter<AudioSpectrumView>()
