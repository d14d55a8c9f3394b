package account

/**
 * View of the account edit screen (AccountEditFragment) that AccountEditPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AccountEditView
