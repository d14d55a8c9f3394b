/*
 * Routes a dialog click by kind. Kind 1 reads the chosen index from an IntRef target and opens
 * video export on the ShareActivity payload. Any other kind treats target as a
 * HybridWebViewFragment and starts HomeActivity with the Uri produced by the payload function.
 */
package app.ui2

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewFragment
import kotlin.jvm.internal.Ref

class DialogClickListener(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                val selected = (target as Ref.IntRef).element
                // The index comes from the IntRef, not from which; 0 passes false, 1 passes true,
                // and other values do nothing.
                when (selected) {
                    0 -> (payload as ShareActivity).openExportVideo(false)
                    1 -> (payload as ShareActivity).openExportVideo(true)
                }
            }
            else -> {
                (target as HybridWebViewFragment).run {
                    @Suppress("UNCHECKED_CAST")
                    val uri = (payload as () -> Uri).invoke()
                    val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                        data = uri
                    }
                    startActivity(intent)
                }
            }
        }
    }
}
