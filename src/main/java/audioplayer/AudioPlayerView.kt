package audioplayer

/**
 * View of the audio player screen (AudioPlayerFragment) that AudioPlayerPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AudioPlayerView
