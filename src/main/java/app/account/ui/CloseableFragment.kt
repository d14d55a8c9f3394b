package app.account.ui

import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the navigation screens that [Hilt_CloseableFragment] injects through
 * [LikedShowsFlow.injectCloseableFragment]: the fragment component sets the event tracker and
 * preferences that [BaseEventFragment] declares, and each screen adds its own content.
 */
@AndroidEntryPoint
abstract class CloseableFragment : Hilt_CloseableFragment()
