package settings

/**
 * View of the song feedback screen (SongFeedbackDialog) that SongFeedbackPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SongFeedbackView
