/*
 * Row tap and more tap callbacks; neither says which item.
 */
package app.feed3

interface ItemListener {
    fun onItemClick()
    fun onMoreClick()
}
