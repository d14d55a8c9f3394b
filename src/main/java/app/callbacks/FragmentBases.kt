package app.callbacks

/*
 * The names the account settings screens use for their Hilt bases. Each is the generated base of
 * that one screen, which injects it through the fragment component on first attach.
 */

typealias HiltFragmentBaseK = HiltAccountAdvancedSettingFragment

typealias HiltFragmentBaseL = HiltAccountManagerFragment

typealias HiltBaseFragment = HiltDeleteAccountConfirmFragment

typealias BaseAccountFragment = HiltDeleteAccountFailFragment

typealias ContactFormFragment = HiltDeleteAccountFragment

typealias DeleteAccountBaseFragment = HiltDeleteAccountReasonFragment

typealias HiltFragmentBaseQ = HiltDeleteAccountSuccessFragment

typealias HiltFragmentBaseS = HiltDeleteAccountTermsFragment

typealias EditLocationFragmentBase = HiltEditLocationFragmentBase

typealias EditLocationVisibilityFragmentBase = HiltEditLocationVisibilityFragmentBase

typealias HiltFragmentBaseY = HiltEmailVerificationFragmentBase

typealias PlayerCoordinator = HiltPhoneVerificationFragmentBase

typealias BaseUserFragment = HiltUserEditFragmentBase

typealias BaseVerifyAccountFragment = HiltVerifyAccountFragmentBase
