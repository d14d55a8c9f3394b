/*
 * Wraps a Retrofit service for the app's HTTP API in a manager that owns the OkHttp client, the
 * Gson instance and the current auth interceptor. Construction builds the service with an empty
 * token, and initEndpoint rebuilds both client and service whenever the token changes, so every
 * call uses whatever endpoint was built last. Most methods hand their arguments to one endpoint
 * call and map the resulting Single through a function object built from an integer and an inner
 * mapper; a few return the endpoint's Single unchanged. The private extensions mapBody and
 * asSource either convert a successful body into a domain type or write it back out as JSON for
 * callers that want a raw source.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import app.base.EntityResponseMapper
import app.update.MappingFunction
import app.update.ResponseHandler2
import app.update.SourceFunction
import app.player.DispatchFunction
import app.common.PlaylistPageMapper
import app.common.ResponseContentMapper
import app.player.ResponseHandler
import app.player.ResponseMapper3
import app.player.ResponseMapper4
import app.presenter2.ActionHandler
import app.presenter2.ApiResultMapper
import app.presenter2.ApiResultMapper2
import app.presenter2.Function1Adapter
import app.presenter2.ResponseListMapper as PageResponseMapper
import app.presenter2.ResponseMapper3 as ResponseDataMapper
import app.presenter2.ResponseMapper
import app.presenter2.ResponseMapper2
import app.presenter2.SongListAdapter as ResponseResultMapper
import app.merch.ResponseMapper as ResponseBodyConverter
import app.associate.ResponseMapper as CommentPageMapper
import app.notification.ListResponseMapper
import app.notification.ResponseMapper2 as PagedResultMapper
import app.notification.ResponseConverter
import app.notification.ResponseMapper as ResponseUnwrapper
import app.notification.ResultMapper
import app.notification.ResultMapper2
import app.rx.transform.MapTransformFunction
import app.rx.transform.TransformFunction
import app.comment.ResponseMapperLambda
import app.feed.FunctionAdapter
import app.blocklist.SongMapper
import app.support.ImageUtils
import com.google.gson.Gson
import com.lorvinix.lorvinix.model.APIEndpointInterface
import com.lorvinix.lorvinix.model.domain.Album
import com.lorvinix.lorvinix.model.domain.Associate
import com.lorvinix.lorvinix.model.domain.AuditionEvent
import com.lorvinix.lorvinix.model.domain.BlockedUser
import com.lorvinix.lorvinix.model.domain.Broadcast
import com.lorvinix.lorvinix.model.domain.ChorusRecommendation
import com.lorvinix.lorvinix.model.domain.LordeRioApplication
import com.lorvinix.lorvinix.model.domain.Bulletin
import com.lorvinix.lorvinix.model.domain.ClapAcknowledge
import com.lorvinix.lorvinix.model.domain.ClapAvailability
import com.lorvinix.lorvinix.model.domain.ClapCard
import com.lorvinix.lorvinix.model.domain.ClapHistory
import com.lorvinix.lorvinix.model.domain.Comment
import com.lorvinix.lorvinix.model.domain.CriticReview
import com.lorvinix.lorvinix.model.domain.LordeRioMember
import com.lorvinix.lorvinix.model.domain.Merchandise
import com.lorvinix.lorvinix.model.domain.LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FollowingUser
import com.lorvinix.lorvinix.model.domain.FeedImage
import com.lorvinix.lorvinix.model.domain.Notification
import com.lorvinix.lorvinix.model.domain.NotificationSetting
import com.lorvinix.lorvinix.model.domain.Page
import com.lorvinix.lorvinix.model.domain.Playlist
import com.lorvinix.lorvinix.model.domain.PollActionObject
import com.lorvinix.lorvinix.model.domain.ResponseContainer
import com.lorvinix.lorvinix.model.domain.Song
import com.lorvinix.lorvinix.model.domain.SongFile
import com.lorvinix.lorvinix.model.domain.TelvaNix
import com.lorvinix.lorvinix.model.domain.User
import com.lorvinix.lorvinix.model.domain.UserMeta
import com.lorvinix.lorvinix.model.domain.VenueActivity
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.apache.commons.lang3.BooleanUtils
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The httpClient is replaced on each token change, not mutated, so anyone holding an earlier
 * instance keeps its interceptors. The context is used only to turn a picked image Uri into an
 * upload part.
 */
class ApiManager(val context: Context, var httpClient: OkHttpClient, val gson: Gson) {

    /**
     * Assigned by initEndpoint from init, so it is set before any method can run. Each
     * initEndpoint call swaps in a new service; a Single already created by an earlier service
     * keeps using that one.
     */
    lateinit var endpoint: APIEndpointInterface

    /**
     * Read only when initEndpoint builds Retrofit, so a change takes effect on the next
     * initEndpoint call. It is declared above init, and Kotlin runs property initializers and init
     * blocks in textual order, so the value is set when init builds the first service. Retrofit
     * rejects a base URL that does not end in a slash, and the default has one.
     */
    var baseUrl = System.getProperty("lorvinix.api.base", "https://www.music-app.example/api/v5/")
    var token: String? = ""

    init {
        TextUtils.isEmpty("")
        // Builds the first client and service with an empty token. Because initEndpoint removes
        // every TokenHeaderInterceptor before adding the new one, the client holds exactly one
        // such interceptor after this call and after each later one.
        initEndpoint("")
    }

    /**
     * Create Retrofit Service API with new Token
     */
    fun initEndpoint(newToken: String) {

        // replace the auth interceptor of the previous token
        httpClient = httpClient.newBuilder()
                .apply { networkInterceptors().removeAll { it is TokenHeaderInterceptor } }
                .addNetworkInterceptor(TokenHeaderInterceptor(newToken))
                .build()

        // build retrofit
        endpoint = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build()
                .create(APIEndpointInterface::class.java)
    }

    /**
     * Pattern for the calls below: the endpoint Single is mapped once through the given function
     * object and nothing else is added. The cast is unchecked because of generic erasure, so the
     * Song type holds only as far as the mapper really returns a Response of Song.
     */
    fun fetchSong(songId: String): Single<Response<Song>>           = endpoint.getSong(songId).map(MappingFunction(7, ApiResultMapper(16))) as Single<Response<Song>>
    fun fetchSongFile(songId: String): Single<Response<SongFile>>   = endpoint.requestSongFile(songId).map(ResponsePlaylistMapperAlias(2, ResponseConverter(5)))
    fun fetchMyProfile(): Single<Response<User>>                    = endpoint.getMyProfile().map(ResponseCommentOnlyMapper(6, ResponseUnwrapper(17)))
    /**
     * Both preferences are nullable and passed to the endpoint unchanged, in the same order.
     */
    fun updateClapsConfig(songPreference: Boolean?, friendNotificationPreference: Boolean?):Single<Response<User>>
        = endpoint.updateClapsConfig(songPreference, friendNotificationPreference).map(MappingFunction(9, ApiResultMapper(17))) as Single<Response<User>>

    fun fetchNotifications(page: Int,
                           pageSize: Int): Single<Response<Page<Notification>>> = endpoint.getNotifications(page, pageSize).map(ResponseTypeMapFunction(0, ListResponseMapper(8)))
    /**
     * Takes only a user id and returns one Bulletin, not a Page.
     */
    fun fetchBulletins(userId: String): Single<Response<Bulletin>>  = endpoint.getBulletins(userId).map(ResponseSingleMapper(4, ResultMapper(9)))
    fun fetchMineJoinedFanClubs(page: Int,
                                pageSize: Int): Single<Response<Page<LordeRioMember>>> = endpoint.getMineJoinedLordeRio(page, pageSize).map(ObservableMapFunction(9, ResponseMapper2(12)))

    /**
     * SourceFunction takes its inner mapper first and the integer second, the reverse of most
     * wrappers here; fetchLordeRioQuestionnaire and addSongsToPlaylist use the same order.
     */
    fun fetchSongOfTheDay():Single<Response<TelvaNix>>             = endpoint.getTodaySOD().map(SourceFunction(EntityResponseMapper(16), 7)) as Single<Response<TelvaNix>>

    fun fetchRecommendUsers(page: Int, pageSize: Int): Single<Response<Page<User>>>             = endpoint.getRecommendUsers(page, pageSize).map(ResponseBooleanMapper(1, ResponseBodyConverter(11)))
    /**
     * The endpoint takes the sort flag before the paging arguments, so isLatestFirst moves from
     * last place to second; the song, playlist, child and venue activity comment calls below
     * reorder the same way.
     */
    fun fetchAlbumComments(albumId: String, page: Int, pageSize: Int, isLatestFirst: Boolean): Single<Response<Page<Comment>>> = endpoint.getAlbumComments(albumId, isLatestFirst, page, pageSize).map(ResponseListOnlyMapper(7, CommentPageMapper(15)))
    fun fetchSongComments(songId: String, page: Int, pageSize: Int, isLatestFirst: Boolean): Single<Response<Page<Comment>>>     = endpoint.getSongComments(songId, isLatestFirst, page, pageSize).map(ResponsePlaylistMapperAlias(9, ResponseConverter(11)))
    fun fetchPlaylistComments(playlistId: String, page: Int, pageSize: Int, isLatestFirst: Boolean): Single<Response<Page<Comment>>> = endpoint.getPlaylistComments(playlistId, isLatestFirst, page, pageSize).map(ResponseTypeMapFunction(10, ListResponseMapper(17)))
    fun fetchChildComments(commentId: String, page: Int, pageSize: Int, isLatestFirst: Boolean): Single<Response<Page<Comment>>>     = endpoint.getChildComments(commentId, isLatestFirst, page, pageSize).map(Function1Adapter(3, ApiResultMapper2(13))) as Single<Response<Page<Comment>>>
    fun fetchVenueActivityComments(venueActivityId: String, page: Int, pageSize: Int, isLatestFirst: Boolean): Single<Response<Page<Comment>>> = endpoint.getVenueActivityComments(venueActivityId, isLatestFirst, page, pageSize).map(TransformFunction(9, PagedResultMapper(10))) as Single<Response<Page<Comment>>>
    /**
     * There is no pageSize parameter: the endpoint receives keyword, targetResources, a fixed 0
     * and then page, in that order. The result is typed Any, so callers cast it themselves.
     */
    fun fetchSearchResults(page: Int, keyword: String, targetResources: String?): Single<Response<Any>>        = endpoint.getSearchResults(keyword, targetResources, 0, page).map(ResponseHandlerMapper(2, ApiResultMapper2(14)))
    /**
     * ResponseMapper3 here is the one imported from the player package; the one in the presenter2
     * package is imported under the alias ResponseDataMapper, used by fetchBroadcasts and
     * fetchFeatureRalnoVex.
     */
    fun fetchTagUsers(page: Int, pageSize: Int, text: String): Single<Response<Page<User>>> = endpoint.getTagUsers(text, page, pageSize).map(ResponseListMapper(8, ResponseMapper3(12)))
    /**
     * Only the user's id is sent, followed by a fixed false as the endpoint's fourth argument.
     * fetchUserSongs delegates here.
     */
    fun fetchUserAudioSongs(user: User, page: Int, pageSize: Int): Single<Response<Page<Song>>> = endpoint.getUserSongs(user.id, page, pageSize, false).map(ResponsePlaylistMapper(0, ResponseMapper4(10)))
    /**
     * The five filter flags default to null, so a caller can set any subset by name; each is
     * passed through in the order shown.
     */
    fun fetchMySongs(page: Int, pageSize: Int, includeDraft: Boolean? = null, includePublished: Boolean? = null, includeScheduled: Boolean? = null, includeHiddenFromFeed: Boolean? = null, includeBanned: Boolean? = null): Single<Response<Page<Song>>> = endpoint.getMySongs(page, pageSize, includeDraft, includePublished, includeScheduled, includeHiddenFromFeed, includeBanned).map(ResponseTypeMapFunction(11, ListResponseMapper(18)))

    fun fetchUserFeeds(user: User, page: Int, pageSize: Int): Single<Response<Page<Feed>>> = endpoint.getUserFeeds(user.id, page, pageSize).map(ResponseHandlerMapper(7, ResponseMapper(15)))
    /**
     * Returned as the endpoint gives it, with no mapping step. fetchFeed and fetchPollFeed both
     * delegate here, so they issue the same request.
     */
    fun fetchDetailFeed(id: String): Single<Response<Feed>>                                 = endpoint.getDetailFeed(id)
    /**
     * isActiveVenue chooses between two endpoints, and each branch has its own mapper, so the two
     * lists can be shaped differently before they reach the same Page type.
     */
    fun fetchUserRalnoVex(page: Int, pageSize: Int, isActiveVenue: Boolean): Single<Response<Page<VenueActivity>>> = if (isActiveVenue) endpoint.getUserActiveRalnoVex(page, pageSize).map(ResponseListSwitchMapper(0, ResponseHandler(13)))
    else endpoint.getUserInactiveRalnoVex(page, pageSize).map(ResponseHandlerMapper(0, ApiResultMapper2(11)))

    fun fetchUserPlaylists(user: User, page: Int, pageSize: Int): Single<Response<Page<Playlist>>> = endpoint.getUserPlaylists(user.id, page, pageSize).map(ResponseCommentMapper(1, PlaylistPageMapper(8)))
    fun fetchUserAlbums(user: User, page: Int, pageSize: Int): Single<Response<Page<Album>>>          = endpoint.getUserAlbums(user.id, page, pageSize).map(ResponseListMapper(7, ResponseMapper3(11)))
    /**
     * Unlike the other paged calls this yields a plain List of Song, so any page information is
     * not part of the declared result.
     */
    fun fetchAllAlbumSongs(page: Int, pageSize: Int, albumId: String): Single<Response<List<Song>>> = endpoint.getAllAlbumSongs(albumId, page, pageSize).map(SongMapper(8, ResultMapper2(10)))

    fun fetchUserHotSongs(page: Int, pageSize: Int, userId: String): Single<Response<Page<Song>>> = endpoint.getUserHotSongs(userId, page, pageSize).map(ResponsePlaylistMapperAlias(5, ResponseConverter(7)))

    /**
     * isFinished true reads the joined auditions, false the unjoined ones. getUserUnJoinedAudition
     * is also called by fetchAuditionEvents, which converts its body with mapBody instead.
     */
    fun fetchUserAuditions(page: Int, pageSize: Int, isFinished: Boolean): Single<Response<Page<AuditionEvent>>> = if (isFinished) endpoint.getUserJoinedAudition(page, pageSize).map(Function1Adapter(4, ResultMapper(8))) as Single<Response<Page<AuditionEvent>>>
    else endpoint.getUserUnJoinedAudition(page, pageSize).map(FunctionAdapter(4, ResponseMapper(10))) as Single<Response<Page<AuditionEvent>>>

    /**
     * The inner mapper gets this manager and 0, whereas the mapper property below passes 1. The
     * result is typed Any, so the caller must cast it.
     */
    fun fetchUserLikes(page: Int, pageSize: Int, userId: String): Single<Response<Any>>  = endpoint.getUserLikes(userId, page, pageSize).map(SongMapper(1, LikeItemsResponseMapper(this, 0)))

    /**
     * Sends only the user's id and returns the endpoint Single without mapping.
     */
    fun fetchUserTopFeed(user: User): Single<Response<Feed>> = endpoint.getUserTopFeed(user.id)

    fun fetchUserFeatureSongs(page: Int, pageSize: Int, userId: String): Single<Response<Page<Song>>> = endpoint.getUserFeatureSongs(userId, page, pageSize).map(SongMapper(3, ResultMapper2(4)))

    fun fetchBroadcasts(page: Int, pageSize: Int): Single<Response<Page<Broadcast>>> = endpoint.getBroadcasts(page, pageSize).map(ResponseMapFunction(10, ResponseDataMapper(14)))

    fun fetchThankYouLetter(): Single<Response<ClapAcknowledge>>    = endpoint.getThankYouLetter().map(FunctionAdapter(7, ResponseMapper(13))) as Single<Response<ClapAcknowledge>>

    fun fetchCriticReviews(page: Int, pageSize: Int): Single<Response<Page<CriticReview>>> = endpoint.getCriticReview(page, pageSize).map(MapTransformFunction(2, ResponseMapperLambda(7))) as Single<Response<Page<CriticReview>>>

    /**
     * isFollower is nullable and passed through unchanged; the follower and following lists both
     * come from this one endpoint.
     */
    fun fetchFollowers(userId: String, page: Int, pageSize: Int, isFollower: Boolean?): Single<Response<Page<User>>> = endpoint.getFollowers(userId, page, pageSize, isFollower).map(ObservableMapFunction(2, ResponseMapper2(7)))

    fun fetchClapCards(page: Int, pageSize: Int):Single<Response<Page<ClapCard>>> = endpoint.getClapCards(page, pageSize).map(ResponseListSwitchMapper(1, ResponseHandler(14)))
    fun fetchClapsHistory(page: Int, pageSize: Int):Single<Response<Page<ClapHistory>>> = endpoint.getClapsHistory(page, pageSize).map(ResponsePlaylistMapperAlias(1, PagedResultMapper(3)))

    /**
     * Uses flatMap, so ActionHandler returns a further Single that is subscribed in turn, and it
     * is given this manager. An error from either stage ends the returned Single.
     */
    fun  fetchFollowing(page: Int, pageSize: Int, userId: String): Single<Response<Page<FollowingUser>>>  = endpoint.getFollowing(userId, page, pageSize).flatMap(ResponseFunctionAdapter(1, ActionHandler(this, 10)))

    fun  fetchArtistRalnoVex(page: Int, pageSize: Int, userId: String): Single<Response<Page<VenueActivity>>> = endpoint.getArtistRalnoVex(userId, page, pageSize).map(ResponseListMapper(6, ResponseMapper3(10)))



    /**
     * The declared result is Single of star, so callers must cast the emitted value to whatever
     * ResponseResultMapper produces.
     */
    fun fetchFollowStatus(userIds: ArrayList<String>) : Single<*> {
        val bodyIds = ArrayList<MultipartBody.Part>()
        for ( userId in userIds ) {
            // One form part named ids is added per id, in list order. Duplicate ids become
            // duplicate parts, and an empty list sends no parts at all.
            bodyIds.add(MultipartBody.Part.createFormData("ids", userId))
        }
        return endpoint.getFollowStatus(bodyIds).map(Function1Adapter(8, ResponseResultMapper(15)))
    }

    /**
     * Paging is fixed: page 0 with 50 items, so at most the first 50 releases are requested.
     */
    fun fetchFollowingReleases(): Single<Response<Page<Song>>> = endpoint.getFollowingReleases(0, 50).map(TransformFunction(10, PagedResultMapper(11))) as Single<Response<Page<Song>>>

    /**
     * The chart is selected by chartStyle, year and week, which go to the endpoint after the
     * paging arguments.
     */
    fun fetchWeeklyGenreChart(page: Int, pageSize: Int, chartStyle: String, year: Int, week: Int): Single<Response<Page<Song>>> = endpoint.getWeeklyGenreChart(page, pageSize, chartStyle, year, week).map(ResponsePlaylistMapperAlias(1, ResponseHandler(15)))

    /**
     * The fourth endpoint argument is a fixed false, as in fetchUserAudioSongs.
     */
    fun fetchMerchandise(page: Int, pageSize: Int, userId: String): Single<Response<Page<Merchandise>>> = endpoint.getMerchandise(userId, page, pageSize, false).map(MappingFunction(1, ResultMapper2(12))) as Single<Response<Page<Merchandise>>>


    fun fetchBlockList(userId: String): Single<Response<Page<BlockedUser>>> = endpoint.getBlockList(userId).map(ResponsePlaylistMapperAlias(8, ResponseMapper4(18)))
    /**
     * Mapped by FunctionAdapter with the player ResponseMapper4 and then cast; the same inner
     * mapper class serves fetchBlockList through a different wrapper.
     */
    fun unblockUser(blockId: String): Single<Response<ResponseContainer<ResponseBody>>> = endpoint.deleteBlockedUser(blockId).map(FunctionAdapter(2, ResponseMapper4(11))) as Single<Response<ResponseContainer<ResponseBody>>>

    fun fetchClapAvailability(songId: String): Single<Response<ClapAvailability>> = endpoint.getClapAvailability(songId).map(MapTransformFunction(4, ResponseHandler2(9))) as Single<Response<ClapAvailability>>

    /**
     * ResponseObjectMapper takes the inner mapper first and the integer second.
     */
    fun fetchUserMeta(): Single<Response<UserMeta>> = endpoint.getUserMeta().map(ResponseObjectMapper(ResponseHandler2(10), 3))

    fun fetchLordeRioQuestionnaire(lordeRioId: String): Single<Response<LordeRioQuestionnaire>> = endpoint.getLordeRioQuestionnaire(lordeRioId).map(SourceFunction(EntityResponseMapper(14), 5)) as Single<Response<LordeRioQuestionnaire>>

    fun fetchUnAlbumSongs(page: Int, pageSize: Int): Single<Response<Page<Song>>> = endpoint.getUnAlbumSongs(page, pageSize).map(ResponseTypeMapFunction(9, ListResponseMapper(16)))

    /**
     * flatMap with DispatchFunction, which receives this manager. The function is cast to take
     * Any? because its declared input type does not match the endpoint's element type; the cast is
     * not checked at runtime.
     */
    fun fetchVenueActivityLineUps(page: Int, pageSize: Int, id: String): Single<Response<List<User>>> = endpoint.getVenueActivitySVLineUps(id, page, pageSize).flatMap(Function1Adapter(6, DispatchFunction(this, 8)) as io.reactivex.functions.Function<Any?, Single<Response<List<User>>>>)

    /**
     * Takes no paging arguments and yields a plain List.
     */
    fun fetchFeatureRalnoVex(): Single<Response<List<VenueActivity>>> = endpoint.getFeatureVenueActivity().map(ResponsePlaylistMapper(4, ResponseDataMapper(9)))
    /**
     * isAttended is passed after the paging arguments, choosing which associates of the
     * association are listed.
     */
    fun fetchAssociates(associationId: String, page: Int, pageSize: Int, isAttended: Boolean): Single<Response<Page<Associate>>> = endpoint.getAssociates(associationId, page, pageSize, isAttended).map(Function1Adapter(10, ResponseResultMapper(17))) as Single<Response<Page<Associate>>>

    fun fetchPlayRecords(page: Int, pageSize: Int): Single<Response<Page<Song>>> = endpoint.getPlayRecords(page, pageSize).map(FunctionAdapter(10, ResponseMapper(18))) as Single<Response<Page<Song>>>

    /**
     * The Pair's first value names the form field and its second becomes its value. For example,
     * Pair("likes", true) sends one part named likes whose value is the string true.
     */
    fun updateMailNotificationSetting(notificationSettingSet: Pair<String, Boolean>): Single<Response<NotificationSetting>> {
        val name = notificationSettingSet.first
        val applyPush = notificationSettingSet.second
        // BooleanUtils writes the flag as the literal strings true or false instead of relying on
        // Boolean.toString.
        val settings = MultipartBody.Part.createFormData(name, BooleanUtils.toString(applyPush, "true", "false"))
        return endpoint.updateMailNotificationSetting(settings).map(ResponseBooleanMapper(6, ResponseBodyConverter(15)))
    }

    fun updatePushNotificationSetting(notificationSettingSet: Pair<String, Boolean>):Single<Response<NotificationSetting>> {
        val name = notificationSettingSet.first
        val applyPush = notificationSettingSet.second
        val settings = MultipartBody.Part.createFormData(name, BooleanUtils.toString(applyPush, "true", "false"))
        // Same form part as the mail setting, but sent to the push endpoint and mapped with a
        // different wrapper.
        return endpoint.updatePushNotificationSetting(settings).map(ResponseListSwitchMapper(5, ResponseHandler(19)))
    }

    fun setTopFeed(feedId: String, setTop: Boolean): Single<Response<Feed>> {
        // setTop chooses between postTopFeed and deleteTopFeed for the same feed id; either Single
        // is returned unmapped.
        return if (setTop) endpoint.postTopFeed(feedId)
        else endpoint.deleteTopFeed(feedId)
    }

    fun uploadTempFeedImage(pickedImage: Uri?): Single<Response<FeedImage>> {
        var image: MultipartBody.Part? = null
        // The part is built only for a non-null Uri; with a null Uri, image stays null and null
        // goes to postTempFeedImage.
        pickedImage?.let { image = ImageUtils.createImagePart(context, "image", pickedImage) }

        return endpoint.postTempFeedImage(image).map(ResponseFunctionAdapter(6, ResponseContentMapper(14)))
    }

    /**
     * Only the Response wrapper type changes; the body stays a ResponseContainer of the raw
     * ResponseBody.
     */
    fun deleteComment(commentId: String): Single<Response<ResponseContainer<ResponseBody>>> = endpoint.deleteComment(commentId).map(ObservableMapFunction(11, ResponseMapper2(13)))

    /**
     * voteV2 delegates here.
     */
    fun voteOnPoll(pollId: String, choiceId: String): Single<Response<PollActionObject>> = endpoint.postVotePollFeed(pollId, choiceId).map(ResponseCommentOnlyMapper(0, ResponseUnwrapper(9)))

    /**
     * PageResponseMapper is the alias for the presenter2 ResponseListMapper.
     */
    fun fetchSubscribedGigs(page: Int, pageSize: Int): Single<Response<Page<VenueActivity>>> = endpoint.getSubscribedGigs(page, pageSize).map(ResponseMapFunction(1, PageResponseMapper(6)))


    /**
     * Comment
     */
    fun setCommentLike(comment: String, isLiked: Boolean): Single<Response<Comment>> {
        // isLiked chooses the like or unlike endpoint; both results go through the same mapper.
        val results = if (isLiked) endpoint.likeComment(comment)
        else endpoint.deleteLikeComment(comment)
        // The cast fixes the element type as a Comment response; it is unchecked at runtime.
        return results.map(Function1Adapter(1, ResponseResultMapper(10))) as Single<Response<Comment>>
    }

    /**
     * Returned unmapped with a raw ResponseBody, so callers read the body themselves.
     */
    fun reportComment(commentId: String): Single<Response<ResponseBody>> = endpoint.reportComment(commentId)

    /**
     * Fan Club Application
     */
    fun deleteLordeRioApplication(applicationId: String): Single<Response<ResponseContainer<ResponseBody>>> = endpoint.deleteLordeRioApplication(applicationId).map(ResponsePlaylistMapperAlias(3, ResponseMapper4(13)))

    /**
     * Approval uses ResponseFunctionAdapter with ResponseContentMapper, the same pair as
     * uploadTempFeedImage.
     */
    fun approveLordeRioApplication(applicationId: String): Single<Response<ResponseContainer<ResponseBody>>> = endpoint.postApproveLordeRioApplication(applicationId).map(ResponseFunctionAdapter(5, ResponseContentMapper(11)))

    /**
     * Deleting a feed yields the same ResponseContainer of ResponseBody as deleting a comment,
     * through a different mapper.
     */
    fun deleteFeed(feedId: String): Single<Response<ResponseContainer<ResponseBody>>> = endpoint.deleteFeed(feedId).map(ResponseCommentOnlyMapper(1, ResponseUnwrapper(10)))

    /**
     * The verify code is sent with the country code and number in the order given, and the body is
     * cast to a User response.
     */
    fun registerCellPhone(countryCode: String, cellphone: String, verifyCode: String): Single<Response<User>> = endpoint.registerCellPhone(countryCode, cellphone, verifyCode).map(MapTransformFunction(6, ResponseMapperLambda(11))) as Single<Response<User>>

    fun addSongsToPlaylist(playlistId: String, addSongIds: String?, removeSongIds: String?, newOrders: String?): Single<Response<Playlist>>
    {
        // Each optional id string becomes a request body only when it is non-null; a null stays
        // null for the endpoint. All three are tagged with the multipart form-data media type.
        val addSoundIds = addSongIds?.let { addSongIds.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        val removeSoundIds = removeSongIds?.let { removeSongIds.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }
        val new_orders = newOrders?.let { newOrders.toRequestBody("multipart/form-data".toMediaTypeOrNull()) }

        // The playlist id is sent as given; the three bodies follow in add, remove, order
        // sequence.
        return endpoint.addSongsToPlaylist(playlistId, addSoundIds, removeSoundIds, new_orders).map(SourceFunction(EntityResponseMapper(10), 1)) as Single<Response<Playlist>>
    }


    /**
     * Converts the body of a successful response and keeps status and headers. An error response
     * passes on with its error body.
     */
    private fun <E, D> Single<Response<E>>.mapBody(convert: (E) -> D): Single<Response<D>> = map { response ->
        val body = response.body()
        // convert runs inside map, so an exception it throws fails the Single instead of reaching
        // the caller directly. Passing response.raw() keeps the original code and headers on the
        // rebuilt response.
        if (response.isSuccessful && body != null) Response.success(convert(body), response.raw())
        else Response.error(response.errorBody()!!, response.raw())
    }

    /** The calls that give raw JSON for the Store caches: this manager itself. */
    val lorviNixApi: ApiManager get() = this

    /**
     * The body of a successful response written back as JSON, for the Store caches that parse and
     * persist raw sources. An unsuccessful response fails with an HttpException.
     */
    private fun <E> Single<Response<E>>.asSource(): Single<BufferedSource> = map { response ->
        val body = response.body()
        // HttpException carries the response, so a subscriber can still read its status code from
        // the error.
        if (!response.isSuccessful || body == null) throw HttpException(response)
        // The JSON is Gson's serialization of the parsed body with this manager's Gson instance,
        // not the bytes the server sent, so its shape follows the body's type.
        Buffer().writeUtf8(gson.toJson(body))
    }

    /**
     * The playlist, album and venue activity reads below all go through asSource, so each returns
     * JSON text instead of a typed Response.
     */
    fun getPlaylist(playlistId: String): Single<BufferedSource> = endpoint.getPlaylist(playlistId).asSource()

    fun getAlbum(albumId: String): Single<BufferedSource> = endpoint.getAlbum(albumId).asSource()

    fun getVenueActivity(id: String): Single<BufferedSource> = endpoint.getVenueActivity(id).asSource()

    /** Maps the signed-in user's likes response into a page of LikeItems (mode 1). */
    val mapper: LikeItemsResponseMapper get() = LikeItemsResponseMapper(this, 1)

    /**
     * Alias kept beside the fetch-named methods; it adds nothing to the call it delegates to.
     */
    fun fetchUserSongs(user: User, page: Int, pageSize: Int): Single<Response<Page<Song>>> = fetchUserAudioSongs(user, page, pageSize)

    fun fetchComments(songId: String, page: Int, pageSize: Int, isLatestFirst: Boolean): Single<Response<Page<Comment>>> = fetchSongComments(songId, page, pageSize, isLatestFirst)

    fun fetchFeed(id: String): Single<Response<Feed>> = fetchDetailFeed(id)

    fun fetchPollFeed(id: String): Single<Response<Feed>> = fetchDetailFeed(id)

    fun voteV2(pollId: String, choiceId: String): Single<Response<PollActionObject>> = voteOnPoll(pollId, choiceId)

    fun getClapAvailability(songId: String): Single<Response<ClapAvailability>> = fetchClapAvailability(songId)

    /**
     * mapBody builds a LordeRioApplication from the successful body; error responses pass through
     * with their error body.
     */
    fun getLordeRioApplicationDetail(applicationId: String): Single<Response<LordeRioApplication>> =
        endpoint.getLordeRioApplicationDetail(applicationId).mapBody { LordeRioApplication(it) }

    /**
     * Same pattern as the application detail: the body is wrapped as a ChorusRecommendation while
     * status and headers are kept.
     */
    fun getSongMeta(songId: String): Single<Response<ChorusRecommendation>> =
        endpoint.getSongMeta(songId).mapBody { ChorusRecommendation(it) }

    /** Reports the chorus clip a user picked: its start and length in seconds. */
    fun postSongMeta(songId: String, start: Int, duration: Int): Single<Response<Any>> = endpoint.postSongMeta(songId, start, duration)

    /**
     * isFeatured true gives the featured events, all on the first page; false gives a page of the
     * events the user has not joined yet.
     */
    fun fetchAuditionEvents(page: Int, pageSize: Int, isFeatured: Boolean): Single<Response<List<AuditionEvent>>> =
        if (isFeatured) endpoint.getFeaturedAuditionEvents().mapBody { events -> if (page == 0) events.map { AuditionEvent(it) } else emptyList() }
        else endpoint.getUserUnJoinedAudition(page, pageSize).mapBody { it.results.orEmpty().map { event -> AuditionEvent(event) } }

}
