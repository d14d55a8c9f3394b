/*
 * Receives tab title string resource ids, in page order.
 */
package app.studio.fans

interface FansManagementView {
    fun showTabs(tabNames: List<Int>)
}
