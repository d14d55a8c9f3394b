/*
 * Collects CloseableReference objects so they can be closed together. releaseReferences closes
 * each one and empties the list, so a second call does nothing.
 */
package app.support

import android.net.Uri
import com.facebook.common.references.CloseableReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferenceHolder  {
    val references = ArrayList<CloseableReference<*>>()


    suspend fun processUri(uri: Uri) = withContext(Dispatchers.Default) {
        processUri(uri = uri, context = this)
    }


    fun releaseReferences() {
        references.forEach {
            CloseableReference.closeSafely(it)
        }
        references.clear()
    }

}
