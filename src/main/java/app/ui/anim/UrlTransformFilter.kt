/*
 * Linkify transform that maps a found link back to its original form. The last trimmed link that
 * contains the match sets the index into originLinks, and if none matches, the index left in
 * matchIndex from before is used again.
 */
package app.ui.anim

import android.text.util.Linkify
import java.util.regex.Matcher
import kotlin.jvm.internal.Ref

class UrlTransformFilter(val trimmedLinks: List<String>, val originLinks: List<String>, val matchIndex: Ref.IntRef) : Linkify.TransformFilter {

    override fun transformUrl(match: Matcher?, url: String?): String {
        trimmedLinks.forEachIndexed { index, originUrl ->
            if (originUrl.contains(url!!)){
                matchIndex.element = index
            }
        }

        return originLinks[matchIndex.element]
    }
}
