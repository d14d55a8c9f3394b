package account

/**
 * View of the section edit screen (SectionEditFragment) that SectionEditPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SectionEditView
