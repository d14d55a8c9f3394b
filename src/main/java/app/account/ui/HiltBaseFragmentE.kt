package app.account.ui

/**
 * The injection base of FragmentContainer under the name that FragmentContainer extends: the
 * generated [Hilt_FragmentContainer], which injects it once on attach.
 */
typealias HiltBaseFragmentE = Hilt_FragmentContainer
