package app.account.ui

/**
 * Another name for the injection base of FragmentContainer: the generated
 * [Hilt_FragmentContainer], which injects it once on attach.
 */
typealias HiltBaseFragmentE = Hilt_FragmentContainer
