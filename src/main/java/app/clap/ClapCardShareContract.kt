/*
 * Declares saving a clap card bitmap for sharing and fetching one clap card by id.
 */
package app.clap

import android.content.Context
import android.graphics.Bitmap
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.ClapCard
import io.reactivex.Single

interface ClapCardShareContract : Lifecycle2 {
    fun shareClapCard(context: Context, bitmap: Bitmap)
    fun fetchClapCard(id: String): Single<ClapCard>
}
