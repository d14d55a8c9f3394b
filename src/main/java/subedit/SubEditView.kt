package subedit

/**
 * View of the sub edit screen (SubEditFragment) that SubEditPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface SubEditView
