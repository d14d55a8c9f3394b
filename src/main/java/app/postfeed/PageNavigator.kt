/*
 * Declares two navigation operations: advancing to the next page and closing the current one.
 */
package app.postfeed

interface PageNavigator {

    fun showNextPage()

    fun closePage()
}
