package hybrid

/**
 * View of the withdrawal settings form screen (WithdrawalSettingsFormFragment) that
 * WithdrawalSettingsFormPresenter drives; FragmentInjectorImpl hands the fragment to its presenter
 * as this type.
 */
interface WithdrawalSettingsFormView
