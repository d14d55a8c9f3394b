/*
 * Contract for a comment screen: mention search, posting a comment, dismissing mention
 * suggestions.
 */
package app.presenter3

import app.mvp.Lifecycle2
import com.lorvinix.lorvinix.model.domain.Song

interface CommentContract : Lifecycle2 {
    fun onMentionKeyword(keyword: String)

    fun stopMentionSearch()

    fun postComment(song: Song, comment: String)

    fun dismissMentions()
}
