package app.common.core.view.widget.mention

/**
 * Finds the mention being typed: an "@" followed by the name typed so far, at the very end of the
 * text before the cursor. "hi @am" gives "@am"; "hi @amy " (closed by a space) gives nothing.
 */
class MentionFinder {

    fun find(text: CharSequence): Sequence<MatchResult> = MENTION.findAll(text)

    private companion object {
        val MENTION = Regex("@[^\\s@]*$")
    }
}
