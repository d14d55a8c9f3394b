package account

/**
 * View of the account introduction screen (AccountIntroductionFragment) that
 * AccountIntroductionPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface AccountIntroductionView
