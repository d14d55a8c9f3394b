package account

/**
 * View of the sub account edit screen (SubAccountEditFragment) that SubAccountEditPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface SubAccountEditView
