/*
 * Lists the actions the clap screen sends to ClapPresenter, which implements them. setSong must be
 * called first, because purchasing and submitting read the song it stores.
 */
package app.clap5

import android.app.Activity
import android.text.Editable
import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.purchase.IAPProduct
import java.util.ArrayList

interface ClapView : Lifecycle2 {
    fun setSong(song: Song)
    fun onCommentTextChanged(comment: Editable)
    fun startPurchase(activity: Activity, selectedProduct: IAPProduct)
    fun onPreparing()
    fun submitClaps()
    fun onProductsChecked(products: ArrayList<IAPProduct>)
    fun onCommentSubmit(comment: String)
}
