/*
 * Declares the callbacks a comment screen gets for loaded or refreshed items, errors, completion,
 * loading state and selection.
 */
package app.activity

interface CommentCallbacks {
    fun onItemsLoaded(id: String, items: ArrayList<*>)
    fun onItemsRefreshed(refreshToken: String, items: ArrayList<*>)
    fun onError(message: String)
    fun onComplete()
    fun setLoading(loading: Boolean)
    fun setSelected(id: String, selected: Boolean)
}
