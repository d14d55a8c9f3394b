package app.common.core.view.widget

import android.text.util.Linkify
import kotlin.jvm.internal.Ref

/**
 * Match filter for the collapsed text of a read-more view: of the links found in the cut text
 * (cutUrls, in order), only those that are whole links of the full text (fullUrls) are linked, so
 * a link cut in half by the ellipsis is left as plain text. urlPointer holds the range of the last
 * accepted link.
 */
class LinkifyMatchFilter(
    private val cutUrls: List<String>,
    private val fullUrls: List<String>,
    private val urlPointer: Ref.ObjectRef<Pair<Int, Int>?>,
) : Linkify.MatchFilter {

    override fun acceptMatch(s: CharSequence, start: Int, end: Int): Boolean {
        val url = s.subSequence(start, end).toString()
        val accepted = url in cutUrls && url in fullUrls
        if (accepted) {
            urlPointer.element = start to end
        }
        return accepted
    }
}
