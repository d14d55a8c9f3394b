/*
 * Declares comment operations as RxJava Singles: loading a reply page for a parent comment,
 * setting a like, deleting, and reporting, whose body may be null.
 */
package app.comment.repository

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import io.reactivex.Single
import okhttp3.ResponseBody

interface CommentApi {

    fun loadComment(parentCommentId: String): Single<Page<Comment>>

    fun updateLike(comment: Comment, shouldLike: Boolean): Single<Comment>

    fun deleteComment(commentId: String): Single<ResponseContainer<ResponseBody>>
    fun reportComment(commentId: String): Single<ResponseBody?>
}
