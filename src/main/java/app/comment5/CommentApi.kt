package app.comment5

import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody

/*CommentApi - the interface declaring the venue activity and comment api calls*/
interface CommentApi {

    /*fetch the venue activity by the incoming id*/
    fun getVenueActivity(activityId: String, isRefresh: Boolean): Observable<VenueActivity>

    /*add or remove the participation in the venue activity*/
    fun updateParticipation(venueActivity: VenueActivity, participate: Boolean): Single<VenueActivity>

    /*get the comment by the incoming id*/
    fun getComment(commentId: String): Single<Comment>

    /*simply delete the comment item by the incoming id*/
    fun deleteComment(commentId: String): Single<ResponseContainer<ResponseBody>>

    /*set the like state of the comment*/
    fun updateComment(comment: Comment, like: Boolean): Single<Comment>

    /*fetch the comments of the venue activity*/
    fun getComments(venueActivityVideoId: String): Single<Page<Comment>>

    /*report the comment item by the incoming id*/
    fun reportComment(commentId: String): Single<ResponseBody>

    /*fetch a page of the venue activity's lineup users for the incoming id*/
    fun getCommentPage(page: Int, perPage: Int, commentId: String): Single<List<User>>
}
