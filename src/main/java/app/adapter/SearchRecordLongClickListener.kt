/*
 * On a long click, passes isSearched to the owner's listener.onProgress, which must be non-null,
 * then returns false.
 */
package app.adapter

import android.view.View

class SearchRecordLongClickListener(val owner: SearchRecordAdapter, self: Int, v: String?, val isSearched: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        owner.listener!!.onProgress(isSearched)
        return false
    }
}
