package spectrum

/**
 * View of the audio spectrum screen (AudioSpectrumFragment) that AudioSpectrumPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AudioSpectrumView
