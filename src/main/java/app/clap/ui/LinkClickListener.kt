/*
 * Turns a click into the fragment presenter's updateThankLetter call, passing the stored link,
 * title, image and link title.
 */
package app.clap.ui

import android.net.Uri
import android.view.View
import com.lorvinix.lorvinix.view.fragments.clap.ThankLetterPreviewFragment

class LinkClickListener(
    private val fragment: ThankLetterPreviewFragment,
    private val uriText: String?,
    private val title: String?,
    private val imageUrl: String?,
    private val linkTitle: String?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null or empty uriText becomes a null Uri instead of being parsed.
        fragment.presenter.updateThankLetter(
            if (!uriText.isNullOrEmpty()) Uri.parse(uriText) else null,
            title,
            imageUrl,
            linkTitle
        )
    }
}
