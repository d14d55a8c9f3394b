package medals

/**
 * View of the my medals screen (MyMedalsFragment) that MyMedalsPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface MyMedalsView
