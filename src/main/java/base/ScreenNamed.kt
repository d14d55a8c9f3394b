package base

/**
 * A screen that has a name for analytics: [getScreenName] gives the name under which its views are
 * tracked.
 */
interface ScreenNamed {
    fun getScreenName(): String
}
