/*
 * Declares three callbacks, one that carries no data and two that each pass an ArrayList of items.
 */
package app.update

interface ResultCallback<T> {
    fun onCleared()

    fun onItemsLoaded(items: ArrayList<T>)

    fun onItemsUpdated(items: ArrayList<T>)
}
