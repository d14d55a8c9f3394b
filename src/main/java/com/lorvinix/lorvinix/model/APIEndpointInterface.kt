/*
 * Declares the app's REST calls as one Retrofit service interface: songs, albums, playlists,
 * feeds, comments, likes, follows, charts, search, claps, venue activities, critics, merchandise
 * and account settings. Retrofit turns each annotated method into an HTTP request against its base
 * URL, filling path, query, form and multipart values from the arguments. Most methods return
 * Single<Response<T>>, which emits the Response for any HTTP status, so callers must check
 * isSuccessful themselves; only the Completable methods fail on non-2xx statuses. Nothing is sent
 * until the returned Single or Completable is subscribed, and the methods share no state. List
 * endpoints page with offset and limit query values and answer with _Page.
 */
package com.lorvinix.lorvinix.model

import artist.profile.ArtistProfileRequest

import com.lorvinix.lorvinix.model.domain.Feed
import com.lorvinix.lorvinix.model.domain.FeedViewedPayload
import com.lorvinix.lorvinix.model.domain.GenericItem
import com.lorvinix.lorvinix.model.domain.OngoingActivity
import com.lorvinix.lorvinix.model.domain.PlayableItem
import com.lorvinix.lorvinix.model.domain.SNSAuthUser
import com.lorvinix.lorvinix.model.entity._Album
import com.lorvinix.lorvinix.model.entity._Announcement
import com.lorvinix.lorvinix.model.entity._Associate
import com.lorvinix.lorvinix.model.entity._Association
import com.lorvinix.lorvinix.model.entity._AuditionEvent
import com.lorvinix.lorvinix.model.entity._AuditionWork
import com.lorvinix.lorvinix.model.entity._Auth
import com.lorvinix.lorvinix.model.entity._Awards
import com.lorvinix.lorvinix.model.entity._BankInfo
import com.lorvinix.lorvinix.model.entity._Banner
import com.lorvinix.lorvinix.model.entity._BlockedUser
import com.lorvinix.lorvinix.model.entity._Broadcast
import com.lorvinix.lorvinix.model.entity._Bulletin
import com.lorvinix.lorvinix.model.entity._Campaign
import com.lorvinix.lorvinix.model.entity._ChartSong
import com.lorvinix.lorvinix.model.entity._ChorusRecommendation
import com.lorvinix.lorvinix.model.entity._ClapAcknowledge
import com.lorvinix.lorvinix.model.entity._ClapAgreement
import com.lorvinix.lorvinix.model.entity._ClapAvailability
import com.lorvinix.lorvinix.model.entity._ClapCard
import com.lorvinix.lorvinix.model.entity._ClapHistory
import com.lorvinix.lorvinix.model.entity._ClapsCredits
import com.lorvinix.lorvinix.model.entity._ClapsTreasury
import com.lorvinix.lorvinix.model.entity._Comment
import com.lorvinix.lorvinix.model.entity._Count
import com.lorvinix.lorvinix.model.entity._Critic
import com.lorvinix.lorvinix.model.entity._CriticReview
import com.lorvinix.lorvinix.model.entity._DeleteAccountReason
import com.lorvinix.lorvinix.model.entity._EditFeedContent
import com.lorvinix.lorvinix.model.entity._ExistStatus
import com.lorvinix.lorvinix.model.entity._LordeRioApplication
import com.lorvinix.lorvinix.model.entity._LordeRioMember
import com.lorvinix.lorvinix.model.entity._LordeRioQuestionnaire
import com.lorvinix.lorvinix.model.entity._FeedImage
import com.lorvinix.lorvinix.model.entity._FeedOpenGraph
import com.lorvinix.lorvinix.model.entity._FollowStatus
import com.lorvinix.lorvinix.model.entity._FollowerUser
import com.lorvinix.lorvinix.model.entity._FollowingUser
import com.lorvinix.lorvinix.model.entity._Genre
import com.lorvinix.lorvinix.model.entity._Giveaway
import com.lorvinix.lorvinix.model.entity._IAPProduct
import com.lorvinix.lorvinix.model.entity._InvitationLinks
import com.lorvinix.lorvinix.model.entity._LikeItem
import com.lorvinix.lorvinix.model.entity._Location
import com.lorvinix.lorvinix.model.entity._Merchandise
import com.lorvinix.lorvinix.model.entity._MerchandiseUser
import com.lorvinix.lorvinix.model.entity._MutedUser
import com.lorvinix.lorvinix.model.entity._Notification
import com.lorvinix.lorvinix.model.entity._NotificationSetting
import com.lorvinix.lorvinix.model.entity._Page
import com.lorvinix.lorvinix.model.entity._Playlist
import com.lorvinix.lorvinix.model.entity._FentaNia
import com.lorvinix.lorvinix.model.entity._PlaylistSong
import com.lorvinix.lorvinix.model.entity._RensaToCategory
import com.lorvinix.lorvinix.model.entity._PollActionObject
import com.lorvinix.lorvinix.model.entity._PurchasedMerch
import com.lorvinix.lorvinix.model.entity._RadioSongIdList
import com.lorvinix.lorvinix.model.entity._RecommendSearch
import com.lorvinix.lorvinix.model.entity._RepostSong
import com.lorvinix.lorvinix.model.entity._RepostUser
import com.lorvinix.lorvinix.model.entity._ScreenAd
import com.lorvinix.lorvinix.model.entity._Song
import com.lorvinix.lorvinix.model.entity._SongFile
import com.lorvinix.lorvinix.model.entity._SongIDs
import com.lorvinix.lorvinix.model.entity._TelvaNix
import com.lorvinix.lorvinix.model.entity._StyleGenre
import com.lorvinix.lorvinix.model.entity._TaxInfo
import com.lorvinix.lorvinix.model.entity._Timetable
import com.lorvinix.lorvinix.model.entity._TwoWayCode
import com.lorvinix.lorvinix.model.entity._UnAlbumCount
import com.lorvinix.lorvinix.model.entity._User
import com.lorvinix.lorvinix.model.entity._UserMeta
import com.lorvinix.lorvinix.model.entity._RalnoVexStatistics
import com.lorvinix.lorvinix.model.entity._VenueActivity
import com.lorvinix.lorvinix.model.entity._VenueActivityLineUp
import com.lorvinix.lorvinix.model.entity.requestbody.EditLordeRioQuestionnaireRequest
import com.lorvinix.lorvinix.model.entity.requestbody.EditInviteLinkRequest
import com.lorvinix.lorvinix.model.entity.requestbody.PlaylistInfo
import com.lorvinix.lorvinix.model.entity.requestbody.PlaylistSongIds
import com.lorvinix.lorvinix.model.entity.requestbody.SongIdsRequest
import com.lorvinix.lorvinix.model.entity.user.relatedlink._RelatedLinks

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All API lists in one interface.
 */
interface APIEndpointInterface {

    @POST("song/{songId}/profit_enabled/")
    fun enableSongClap(@Path("songId") id: String): Completable

    /**
     * Same path as enableSongClap, with DELETE instead of POST. Both strings must change together
     * if the server path changes. Error handling follows the same Completable rule.
     */
    @DELETE("song/{songId}/profit_enabled/")
    fun disableSongClap(@Path("songId") id: String): Completable

    /**
     * Every part is nullable, and Retrofit skips null parts, so a caller can send only the parts
     * it changes. At least one part must be non-null, because OkHttp refuses to build a multipart
     * body with no parts, and the call then fails before any request goes out. The image part has
     * no name in its annotation, so the MultipartBody.Part must carry its own form-data name and
     * filename.
     */
    @Multipart @PUT("user/me/thank_you_letter/")
    fun changeThankLetter(@Part image: MultipartBody.Part?,
                          @Part("text") text: RequestBody?,
                          @Part("link_title") linkTitle: RequestBody?,
                          @Part("link") link: RequestBody?): Single<Response<_ClapAcknowledge>>

    /**
     * Reads back the same _ClapAcknowledge type that changeThankLetter returns, so both calls can
     * share one UI model.
     */
    @GET("user/me/thank_you_letter/")
    fun getThankYouLetter(): Single<Response<_ClapAcknowledge>>

    /**
     * Offset and limit are non-null Ints, so both are always sent. For example, userId "abc",
     * offset 40 and limit 20 request user/abc/feeds/?offset=40&limit=20.
     */
    @GET("user/{user_id}/feeds/")
    fun getUserFeeds(@Path("user_id") userId: String,
                     @Query("offset") offset: Int,
                     @Query("limit") limit: Int): Single<Response<_Page<Feed>>>

    /**
     * include_drafts is a plain Boolean, so it is always sent as "true" or "false", never left
     * out.
     */
    @GET("user/{user_id}/songs/")
    fun getUserSongs(@Path("user_id") userId: String,
                     @Query("offset") offset: Int,
                     @Query("limit") limit: Int,
                     @Query("include_drafts") includeDraft: Boolean): Single<Response<_Page<_Song>>>

    @GET("user/{user_id}/albums/")
    fun getUserAlbums(@Path("user_id") userId: String,
                      @Query("offset") offset: Int,
                      @Query("limit") limit: Int): Single<Response<_Page<_Album>>>

    /**
     * Sends the url as a form field in the POST body, not in the query string. The server's
     * preview comes back as _FeedOpenGraph.
     */
    @FormUrlEncoded @POST("opengraph/preview/")
    fun postFeedOpenGraphPreview(@Field("url")url: String): Single<Response<_FeedOpenGraph>>

    @GET("album/{id}/songs/?include_invisible=true")
    fun getAllAlbumSongs(@Path("id") albumId: String,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    /**
     * Start and duration are sent as decimal form fields. getSongMeta reads the same path with GET
     * and gets back a _ChorusRecommendation.
     */
    @FormUrlEncoded @POST("song/{song_id}/meta/")
    fun postSongMeta(@Path("song_id") songId: String,
                     @Field("start") start: Int,
                     @Field("duration") duration: Int): Single<Response<Any>>

    /**
     * The path id goes into mute/{id}/. postMute creates these records at mute/, and getMuteUser
     * can look one up for a given user.
     */
    @DELETE("mute/{id}/")
    fun deleteMutedUser(@Path("id") muteUserId: String): Single<Response<ResponseBody>>

    /**
     * Every argument is nullable and Retrofit leaves out null ones, so the set of non-null parts
     * decides which kind of feed the server receives. Each element of images, ampList and choices
     * becomes its own part named by its MultipartBody.Part. An empty list adds nothing. If every
     * argument is null, OkHttp cannot build the multipart body and the call fails before sending.
     */
    @Multipart @POST("feed/")
    fun createNewFeed(@Part("message") message: RequestBody?,
                      @Part images: List<MultipartBody.Part>?,
                      @Part("video_url") videoUrl: RequestBody?,
                      @Part("action") action: RequestBody?,
                      @Part("open_graph") openGraph: RequestBody?,
                      @Part("has_open_graph") hasOpenGraph: RequestBody?,
                      @Part audioFile: MultipartBody.Part?,
                      @Part ampList: List<MultipartBody.Part>?,
                      @Part("public_votes_count") publicVotesCount: RequestBody?,
                      @Part choices: List<MultipartBody.Part>?,
                      @Part("duration") duration: RequestBody?,
                      @Part("merchandise") merToken: RequestBody?,
                      @Part("name") drawName: RequestBody?,
                      @Part("winners_count") winnerCount: RequestBody?,
                      @Part("qualification_type") qualification: RequestBody?,
                      @Part("draw_time") drawTime: RequestBody?,
                      @Part("message_to_winner") messageToWinner: RequestBody?,
                      @Part postImage: MultipartBody.Part?,
                      @Part("exclusive") exclusive: RequestBody?): Single<Response<Feed>>

    /**
     * Progress is written with Float.toString, so 0.75f is sent as "0.75". A null fromPlaylist
     * drops the from_playlist_id field, while radio is always sent as true or false.
     */
    @FormUrlEncoded @POST("song/{song_id}/play/")
    fun postSongPlayRecord(@Path("song_id") songId: String,
                           @Field("progress") progress: Float,
                           @Field("from_playlist_id") fromPlaylist: String?,
                           @Field("radio") isFromRadio: Boolean): Single<Response<Any>>

    /**
     * All three fields are nullable and null ones are left out of the form body. A reply with only
     * a GIF therefore sends just reply_to_comment_id and gif. The four comment-posting methods
     * below use the same field names.
     */
    @FormUrlEncoded @POST("song/{song_id}/comments/")
    fun postSongComment(@Path("song_id") songId: String,
                        @Field("comment") comment: String?,
                        @Field("reply_to_comment_id") replyId: String?,
                        @Field("gif") gif: String?): Single<Response<_Comment>>

    /**
     * Same fields and null handling as postSongComment. Only the playlist path differs.
     */
    @FormUrlEncoded @POST("playlist/{playlist_id}/comments/")
    fun postPlaylistComment(@Path("playlist_id") playlistId: String,
                            @Field("comment") comment: String?,
                            @Field("reply_to_comment_id") replyId: String?,
                            @Field("gif") gif: String?): Single<Response<_Comment>>

    /**
     * Same fields and null handling as postSongComment, posted under the album path.
     */
    @FormUrlEncoded @POST("album/{album_id}/comments/")
    fun postAlbumComment(@Path("album_id") albumId: String,
                         @Field("comment") comment: String?,
                         @Field("reply_to_comment_id") replyId: String?,
                         @Field("gif") gif: String?): Single<Response<_Comment>>

    /**
     * Same fields and null handling as postSongComment, posted under the feed path.
     */
    @FormUrlEncoded @POST("feed/{id}/comments/")
    fun postFeedComment(@Path("id") feedId: String,
                        @Field("comment") comment: String?,
                        @Field("reply_to_comment_id") replyId: String?,
                        @Field("gif") gif: String?): Single<Response<_Comment>>

    /**
     * Same fields and null handling as postSongComment, posted under the venue_activity path.
     */
    @FormUrlEncoded @POST("venue_activity/{id}/comments/")
    fun postVenueActivityComment(@Path("id") venueActivityId: String,
                                 @Field("comment") comment: String?,
                                 @Field("reply_to_comment_id") replyId: String?,
                                 @Field("gif") gif: String?): Single<Response<_Comment>>

    /**
     * A ResponseBody result skips the converter and exposes the raw bytes. Under OkHttp's rules
     * the caller must close it once read, or the connection is not released.
     */
    @DELETE("comment/{comment_id}/")
    fun deleteComment(@Path("comment_id") commentId: String): Single<Response<ResponseBody>>

    /**
     * Annotation order does not matter to Retrofit. A null image leaves the multipart body with no
     * parts, which OkHttp rejects, so the call fails before any request goes out.
     */
    @POST("publish_feed_image/")
    @Multipart
    fun postTempFeedImage(@Part image: MultipartBody.Part?): Single<Response<_FeedImage>>

    /**
     * Retrofit sends this POST with an empty body. The response is a _SongFile, like
     * requestSongFile, but the request goes to the hls/file/ path.
     */
    @POST("song/{song_id}/hls/file/")
    fun requestSongHLSFile(@Path("song_id") songId: String): Single<Response<_SongFile>>

    /**
     * Same empty-body POST and _SongFile result as requestSongHLSFile, at the plain file/ path.
     */
    @POST("song/{song_id}/file/")
    fun requestSongFile(@Path("song_id") songId: String): Single<Response<_SongFile>>

    /**
     * Name is the only non-null part, so the multipart body always has at least one part, even
     * when public, description and cover are null.
     */
    @Multipart @POST("playlist/")
    fun createNewPlaylist(@Part("name") name: RequestBody,
                          @Part("public") isPublic: RequestBody?,
                          @Part("description") description: RequestBody?,
                          @Part cover: MultipartBody.Part?): Single<Response<_Playlist>>

    /**
     * Uses the same PATCH path as changePlaylistInfo, but sends only the cover as a multipart
     * body. The cover is non-null, so the body is never empty.
     */
    @Multipart
    @PATCH("playlist/{playlist_id}/")
    fun changePlaylistCover(@Path("playlist_id") playlistId: String,
                            @Part cover: MultipartBody.Part): Single<Response<_Playlist>>

    /**
     * Same PATCH path as changePlaylistCover, but PlaylistInfo goes through the converter as the
     * request body instead of as multipart parts.
     */
    @PATCH("playlist/{playlist_id}/")
    fun changePlaylistInfo(@Path("playlist_id") playlistId: String,
                           @Body body: PlaylistInfo): Single<Response<_Playlist>>

    /**
     * The comment is non-null, so the field is always sent. An empty string still goes out as
     * "comment=".
     */
    @FormUrlEncoded @POST("song/{song_id}/reposts/")
    fun postRepostComment(@Path("song_id") songId: String,
                          @Field("comment") comment: String): Single<Response<_Comment>>

    /**
     * POST on a likes/ path adds a like, and the DELETE on the same path further down removes it.
     * The result is a _LikeItem typed by the thing that was liked.
     */
    @POST("song/{song_id}/likes/")
    fun postLikeSong(@Path("song_id") songId: String): Single<Response<_LikeItem<_Song>>>

    /**
     * Feed counterpart of postLikeSong. deleteLikeFeed uses the same path with DELETE.
     */
    @POST("feed/{feed_id}/likes/")
    fun postLikeFeed(@Path("feed_id") feedId: String): Single<Response<_LikeItem<Feed>>>

    /**
     * Album counterpart of postLikeSong. deleteLikeAlbum uses the same path with DELETE.
     */
    @POST("album/{album_id}/likes/")
    fun postLikeAlbum(@Path("album_id") albumId: String): Single<Response<_LikeItem<_Album>>>

    /**
     * Playlist counterpart of postLikeSong. deleteLikePlaylist uses the same path with DELETE.
     */
    @POST("playlist/{playlist_id}/likes/")
    fun postLikePlaylist(@Path("playlist_id") playListId: String): Single<Response<_LikeItem<_Playlist>>>

    /**
     * Comment counterpart of postLikeSong, sent to comment/{comment_id}/likes/. Like the others,
     * the POST has an empty body.
     */
    @POST("comment/{comment_id}/likes/")
    fun likeComment(@Path("comment_id") commentId: String): Single<Response<_LikeItem<_Comment>>>

    /**
     * Undoes postLikeSong. It returns the same _LikeItem<_Song> type, so one handler can process
     * both outcomes.
     */
    @DELETE("song/{song_id}/likes/")
    fun deleteLikeSong(@Path("song_id") songId: String): Single<Response<_LikeItem<_Song>>>

    @DELETE("feed/{feed_id}/likes/")
    fun deleteLikeFeed(@Path("feed_id") feedId: String): Single<Response<_LikeItem<Feed>>>

    @DELETE("album/{album_id}/likes/")
    fun deleteLikeAlbum(@Path("album_id") albumId: String): Single<Response<_LikeItem<_Album>>>

    @DELETE("playlist/{playlist_id}/likes/")
    fun deleteLikePlaylist(@Path("playlist_id") playListId: String): Single<Response<_LikeItem<_Playlist>>>

    @DELETE("comment/{comment_id}/likes/")
    fun deleteLikeComment(@Path("comment_id") commentId: String): Single<Response<_LikeItem<_Comment>>>

    /**
     * The product and user_id fields are always sent, and a null comment is dropped. The server
     * answers with the resulting _ClapCard.
     */
    @FormUrlEncoded
    @POST("song/{song_id}/applaud/")
    fun postSongClaps(@Path("song_id") id: String,
                      @Field("product") product: String,
                      @Field("user_id") userId: String,
                      @Field("comment") comment: String?): Single<Response<_ClapCard>>

    /**
     * The receipt, signature and user_id all travel as form fields in the POST body. The reply
     * carries the updated _ClapsCredits balance, the same type getClapsCredits returns.
     */
    @POST("clap/verify_purchase/")
    @FormUrlEncoded
    fun postPurchaseVerification(@Field("receipt") receipt: String,
                                 @Field("signature") signature: String,
                                 @Field("user_id") userId: String): Single<Response<_ClapsCredits>>

    /**
     * Returns a plain List rather than a _Page, so this call takes no offset or limit.
     */
    @GET("products/claps/google_play/")
    fun fetchAvailableIAPProducts(): Single<Response<List<_IAPProduct>>>

    /**
     * The path has no trailing slash, and Retrofit sends it exactly as written, so it ends in
     * "latest".
     */
    @GET("clap_agreement/latest")
    fun getClapAgreement(): Single<Response<_ClapAgreement>>

    /**
     * Both fields are nullable and null ones are dropped. updateClapsConfig(null, true) therefore
     * sends only agreement_accepted=true. Passing two nulls sends an empty form.
     */
    @PUT("user/me/clap_config/")
    @FormUrlEncoded
    fun updateClapsConfig(@Field("clap_enabled") enable: Boolean?,
                          @Field("agreement_accepted") agreed: Boolean?): Single<Response<_User>>

    /**
     * All parts after userId are nullable and dropped when null, so one call can update any subset
     * of the profile. The three image parts carry their own names. At least one part must be
     * non-null, or OkHttp cannot build the multipart body and the call fails before sending.
     */
    @Multipart
    @PATCH("user/{user_id}/")
    fun changeUserProfileInfo(@Path("user_id") userId: String,
                              @Part("nickname") nick: RequestBody?,
                              @Part avatar: MultipartBody.Part?,
                              @Part("realname") realName: RequestBody?,
                              @Part("location_id") location: RequestBody?,
                              @Part("hide_location") hideLocation: RequestBody?,
                              @Part("introduction") introduction: RequestBody?,
                              @Part("birthday") birthday: RequestBody?,
                              @Part("show_birthday") showBirthday: RequestBody?,
                              @Part("gender") gender: RequestBody?,
                              @Part("hide_gender") hideGender: RequestBody?,
                              @Part horizontalCoverImage: MultipartBody.Part?,
                              @Part verticalCoverImage: MultipartBody.Part?,
                              @Part("sync_cover") syncCover: RequestBody?
    ): Single<Response<_User>>

    /**
     * The ArtistProfileRequest is serialized by the Retrofit converter as the JSON or other body.
     * The reply comes back as a raw ResponseBody.
     */
    @POST("artist_profile/")
    fun createArtistProfile(@Body request: ArtistProfileRequest): Single<Response<ResponseBody>>

    /**
     * Unlike most ids in this interface, this one is an Int. Retrofit formats it into the path
     * with toString.
     */
    @PUT("artist_profile/{id}/")
    fun editArtistProfile(@Path("id") id: Int,
                          @Body request: ArtistProfileRequest): Single<Response<ResponseBody>>

    /**
     * The username and password go in the form-encoded POST body, so they do not appear in the URL
     * or its query string.
     */
    @FormUrlEncoded
    @POST("auth/signin/")
    fun postSignIn(@Field("username") username: String,
                   @Field("password") password: String): Single<Response<_Auth>>

    //API For SNS Login
    @POST("auth/signin_sns/")
    fun postSignInSNS(@Body snsLogin: SNSAuthUser): Single<Response<_Auth>>

    /**
     * Sends the device id and version as form fields in a PUT request.
     */
    @FormUrlEncoded @PUT("devices/version/")
    fun postLatestUseUpdate(@Field("device_id") deviceTokenStringProtect: String,
                            @Field("version") version: String): Single<Response<ResponseBody>>

    /**
     * Posts to the same devices/sns/ path as registerSNSBaiduToken but with different field names.
     * A null token drops the gcm field and sends only device_id.
     */
    @FormUrlEncoded @POST("devices/sns/")
    fun registerSNSGCMToken(@Field("device_id") idToken: String,
                            @Field("gcm") tokenStringProtect: String?): Single<Response<Any>>

    /**
     * Shares the devices/sns/ path with registerSNSGCMToken. All three values are non-null, so
     * every field is always sent.
     */
    @FormUrlEncoded @POST("devices/sns/")
    fun registerSNSBaiduToken(@Field("device_id") baiduDeviceId: String,
                              @Field("baidu_channel_id") channelId: String,
                              @Field("baidu_user_id") userId: String): Single<Response<Any>>

    /**
     * Signed-in counterpart of getUserAlbums. It uses the user/me/ path, so no user id is passed.
     */
    @GET("user/me/albums/")
    fun getMyAlbums(@Query("offset") offset: Int,
                    @Query("limit") limit: Int): Single<Response<_Page<_Album>>>

    /**
     * Retrofit sends each list element as its own song_ids field, in list order. ["1","2"] becomes
     * song_ids=1&song_ids=2, and an empty list sends no song_ids field at all.
     */
    @POST("album/{album_id}/add_songs/")
    @FormUrlEncoded
    fun addSongsToAlbum(@Path("album_id") albumId: String,
                        @Field("song_ids") songsIds: List<String>): Single<Response<_Album>>

    /**
     * This DELETE has no body, so the ids travel as one song_ids query string. The caller must
     * join them into that single string, unlike the repeated fields of addSongsToAlbum.
     */
    @DELETE("album/{album_id}/remove_songs/")
    fun deleteSongFromAlbum(@Path("album_id") albumId: String,
                            @Query("song_ids") songsIds: String): Single<Response<ResponseBody>>

    /**
     * List order is kept as field order, and that order is the sort the server receives. The
     * result is a raw ResponseBody, not the album.
     */
    @PUT("album/{album_id}/sort_songs/")
    @FormUrlEncoded
    fun sortAlbumSongs(@Path("album_id") albumId: String,
                       @Field("song_ids") songsIds: List<String>): Single<Response<ResponseBody>>

    /**
     * Every part after songId is nullable and left out when null, so a PATCH can change a single
     * attribute. Each featureUsers element becomes its own part, and an empty list adds none. If
     * every part is null, the multipart body cannot be built and the call fails before sending.
     */
    @PATCH("song/{song_id}/")
    @Multipart
    fun changeSongInfo(@Path("song_id") songId: String,
                       @Part("name") name: RequestBody?,
                       @Part image: MultipartBody.Part?,
                       @Part("public") isPublic: RequestBody?,
                       @Part("synopsis") synopsis: RequestBody?,
                       @Part("lyrics") lyrics: RequestBody?,
                       @Part("genre") genre: RequestBody?,
                       @Part("album") albumId: RequestBody?,
                       @Part("lyrics_is_lrc") isLrcLyrics: RequestBody?,
                       @Part("profit_enabled") allowClaps: RequestBody?,
                       @Part featureUsers: List<MultipartBody.Part>?,
                       @Part("publish_at") publishTime: RequestBody?,
                       @Part("exclusive") exclusive: RequestBody?,
                       @Part("ai_usage") aiUsage: RequestBody?
    ): Single<Response<_Song>>

    /**
     * Sends DELETE to the same user/me/notifications/ path that getNotifications reads with GET.
     */
    @DELETE("user/me/notifications/")
    fun resetNotificationCount(): Single<Response<Any>>

    @GET("user/me/")
    fun getMyProfile(): Single<Response<_User>>

    /**
     * Year and week are Ints formatted into the path, and the path has no trailing slash. Retrofit
     * percent-encodes path values, so a "/" inside chartStyle becomes %2F instead of a new path
     * segment.
     */
    @GET("chart/weekly/{year}/{week}/{style_name}")
    fun getWeeklyGenreChart(@Path("year") year: Int, @Path("week") week: Int,
                            @Path("style_name") chartStyle: String,
                            @Query("offset") offset: Int,
                            @Query("limit") limit: Int): Single<Response<_Page<_ChartSong>>>

    /**
     * Same chart family as getWeeklyGenreChart, but without a year or week, so only the style name
     * and paging are sent.
     */
    @GET("chart/weekly/{style_name}")
    fun getNewestWeeklyGenreChart(@Path("style_name") chartStyle: String,
                                  @Query("offset") offset: Int,
                                  @Query("limit") limit: Int): Single<Response<_Page<_ChartSong>>>

    /**
     * Unlike the two weekly chart paths, this realtime path ends in a slash.
     */
    @GET("chart/realtime/{style_name}/")
    fun getRealtimeChart(@Path("style_name") styleName: String,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_ChartSong>>>

    /**
     * Takes the same style_name path value as the chart calls and returns that style's genres as a
     * _StyleGenre.
     */
    @GET("chart/{style_name}/genres/")
    fun getStyleGenres(@Path("style_name") chartStyle: String): Single<Response<_StyleGenre>>

    /**
     * Returns the same _ChartSong pages as the style charts, but takes no style name.
     */
    @GET("chart/new_publish/")
    fun getRealtimeNewCharts(@Query("offset") offset: Int,
                             @Query("limit") limit: Int): Single<Response<_Page<_ChartSong>>>

    /**
     * The Cache-Control: no-cache request header makes any HTTP cache revalidate with the server
     * before reusing a stored profile.
     */
    @GET("user/{user_id}/")
    @Headers("Cache-Control: no-cache")
    fun getUserProfile(@Path("user_id") userId: String): Single<Response<_User>>

    /**
     * Takes a user id here, while the association calls below take the association's own id.
     */
    @GET("user/{id}/association/")
    fun getAssociation(@Path("id") userId: String): Single<Response<_Association>>

    /**
     * Takes the association id, not a user id, and sends the new name as a form field in a PUT
     * request.
     */
    @PUT("association/{id}/")
    @FormUrlEncoded
    fun editAssociation(@Path("id") associationId: String,
                        @Field("name") name: String): Single<Response<_Association>>

    /**
     * The include_invisible Boolean is non-null, so it is always sent with the paging values.
     */
    @GET("association/{id}/associates/")
    fun getAssociates(@Path("id") associationId: String,
                      @Query("offset") offset: Int,
                      @Query("limit") limit: Int,
                      @Query("include_invisible") includeInvisible: Boolean): Single<Response<_Page<_Associate>>>

    /**
     * Adds the user given in to_user. deleteAssociate later removes the record by its associate
     * id, not by this user id.
     */
    @POST("associate/")
    @FormUrlEncoded
    fun addAssociate(@Field("to_user") userId: String): Single<Response<ResponseBody>>

    /**
     * Each Int is sent as its own associate_ids field, in list order, and that order is the new
     * sort. An empty list sends no associate_ids field.
     */
    @PUT("association/{association_id}/sort_associates/")
    @FormUrlEncoded
    fun sortAssociates(@Path("association_id") associationId: String,
                       @Field("associate_ids") associateIds: List<Int>): Single<Response<ResponseBody>>

    @DELETE("associate/{associate_id}/")
    fun deleteAssociate(@Path("associate_id") associateId: String): Single<Response<ResponseBody>>

    /**
     * Searches with the keyword in q and pages with offset and limit. The results come back as
     * _User pages.
     */
    @GET("search/user/exclude_associates/")
    fun searchUserForAssociate(@Query("q") keyword: String,
                               @Query("offset") offset: Int,
                               @Query("limit") limit: Int): Single<Response<_Page<_User>>>

    /**
     * Returns a plain list, with no paging values.
     */
    @GET("location/search/")
    fun getSearchLocationResults(@Query("q") keyword: String): Single<Response<List<_Location>>>

    @GET("user/me/meta/")
    fun getUserMeta(): Single<Response<_UserMeta>>

    /**
     * Returns a plain list for the given user id, without paging.
     */
    @GET("user/{user_id}/ongoing_activities/")
    fun getOngoingActivities(@Path("user_id") id: String): Single<Response<List<OngoingActivity>>>

    /**
     * A null includeInvisible drops that query value. Offset and limit are always sent.
     */
    @GET("user/{user_id}/followers/")
    fun getFollowers(@Path("user_id") userId: String,
                     @Query("offset") offset: Int,
                     @Query("limit") limit: Int,
                     @Query("include_invisible") includeInvisible: Boolean?): Single<Response<_Page<_FollowerUser>>>

    /**
     * Same null rule for include_invisible as getFollowers. The count arrives wrapped in _Count.
     */
    @GET("user/{user_id}/followers/count/")
    fun getFollowerCount(@Path("user_id") userId: String,
                         @Query("include_invisible") includeInvisible: Boolean?): Single<Response<_Count>>

    /**
     * Despite the get prefix, this is a multipart POST with one part per list element. An empty
     * list leaves the body with no parts, which OkHttp rejects, so the call fails before sending.
     */
    @Multipart
    @POST("user/follow_status/")
    fun getFollowStatus(@Part ids: List<MultipartBody.Part>): Single<Response<List<_FollowStatus>>>

    /**
     * Pages through the users that userId follows, as _FollowingUser items.
     */
    @GET("user/{user_id}/following/")
    fun getFollowing(@Path("user_id") userId: String,
                     @Query("offset") offset: Int,
                     @Query("limit") limit: Int): Single<Response<_Page<_FollowingUser>>>

    /**
     * Follow and unfollow share this path, with POST and DELETE. Both return the target _User, so
     * one handler can refresh the profile either way.
     */
    @POST("user/{user_id}/follow/")
    fun postFollowUser(@Path("user_id") userId: String): Single<Response<_User>>

    @DELETE("user/{user_id}/follow/")
    fun deleteFollowUser(@Path("user_id") userId: String): Single<Response<_User>>

    /**
     * Items are typed as PlayableItem, so one page can mix every likeable kind that PlayableItem
     * covers.
     */
    @GET("user/{user_id}/likes/")
    fun getUserLikes(@Path("user_id") user_id: String,
                     @Query("offset") offset: Int,
                     @Query("limit") limit: Int): Single<Response<_Page<_LikeItem<PlayableItem>>>>

    /**
     * include_invisible comes before offset and limit here, unlike most paged calls, so positional
     * callers must follow this order.
     */
    @GET("playlist/{playlist_id}/songs/")
    fun getPlaylistSongs(@Path("playlist_id") playlistId: String,
                         @Query("include_invisible") includeInvisible: Boolean,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_PlaylistSong>>>

    /**
     * Public playlists of any user. getUserSelfPlaylists reads the signed-in user's playlists from
     * user/me/playlists/.
     */
    @GET("user/{user_id}/playlists/")
    fun getUserPlaylists(@Path("user_id") user_id: String,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_Playlist>>>

    /**
     * Every query value except offset and limit is nullable and dropped when null. The no-cache
     * header makes the request revalidate with the server, so the sync never reuses a cached page.
     * The parameter named before fills date_operator.
     */
    @GET("sync/user/me/likes/")
    @Headers("Cache-Control: no-cache")
    fun getCurrentUserLikes(@Query("last_modified") lastModified: String?,
                            @Query("offset") offset: Int,
                            @Query("limit") limit: Int,
                            @Query("date_operator") before: String?,
                            @Query("type") type: String?
    ): Single<Response<_Page<_LikeItem<PlayableItem>>>>

    /**
     * The path has no trailing slash and is sent exactly as written.
     */
    @GET("user/me/playrecords")
    fun getPlayRecords(@Query("offset") offset: Int,
                       @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    @GET("user/me/playlists/")
    fun getUserSelfPlaylists(@Query("offset") offset: Int,
                             @Query("limit") limit: Int): Single<Response<_Page<_Playlist>>>

    /**
     * The path has no trailing slash, unlike deleteComment on the same resource.
     */
    @GET("comment/{comment_id}")
    fun getDetailComment(@Path("comment_id") commentId: String): Single<Response<_Comment>>

    /**
     * The fixed only_subscribed=true stays ahead of the appended offset and limit values.
     */
    @GET("user/{user_id}/subscribed_playlists/?only_subscribed=true")
    fun getUserSubscribedPlaylists(@Path("user_id") userId: String,
                                   @Query("offset") offset: Int,
                                   @Query("limit") limit: Int): Single<Response<_Page<_Playlist>>>

    @GET("user/{user_id}/hot_songs/")
    fun getUserHotSongs(@Path("user_id") userId: String,
                        @Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    /**
     * Returns a single _Song, not a page.
     */
    @GET("user/{user_id}/focus_song/")
    fun  getUserFocusSong(@Path("user_id") userId: String): Single<Response<_Song>>

    @GET("user/{user_id}/feature_songs/")
    fun getUserFeatureSongs(@Path("user_id") userId: String,
                            @Query("offset") offset: Int,
                            @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    /**
     * The song id fills the path. Retrofit rejects a null path value before sending, but this
     * parameter is non-null in Kotlin anyway.
     */
    @GET("song/{song_id}/")
    fun getSong(@Path("song_id") songId: String): Single<Response<_Song>>

    /**
     * Sends exactly the same request as getSong. Only the method name differs.
     */
    @GET("song/{song_id}/")
    fun getRadioSong(@Path("song_id") songId: String): Single<Response<_Song>>

    /**
     * A null songId drops the song_id query value, so the bare radio_song_ids/ path is requested.
     */
    @GET("radio_song_ids/")
    fun getRadioSongIdList(@Query("song_id") songId: String?): Single<Response<_RadioSongIdList>>

    @GET("song/{song_id}/awards/")
    fun getSongAwards(@Path("song_id") songId: String): Single<Response<_Awards>>

    /**
     * Shares the path of postSongMeta, using GET. The result is read as _ChorusRecommendation.
     */
    @GET("song/{song_id}/meta/")
    fun getSongMeta(@Path("song_id") songId: String): Single<Response<_ChorusRecommendation>>

    @GET("feed/{feed_id}/")
    fun getDetailFeed(@Path("feed_id") feedId: String): Single<Response<Feed>>

    @GET("user/{user_id}/latest_song/")
    fun getUserLatestSong(@Path("user_id") userId: String): Single<Response<_Song>>

    /**
     * The five likes-user lists that follow all page with offset and limit and return _RepostUser
     * items. Only the resource path differs.
     */
    @GET("song/{id}/likes/")
    fun getSongLikesUsers(@Path("id") id: String,
                          @Query("offset") offset: Int,
                          @Query("limit") limit: Int): Single<Response<_Page<_RepostUser>>>

    @GET("album/{id}/likes/")
    fun getAlbumLikesUsers(@Path("id") id: String,
                           @Query("offset") offset: Int,
                           @Query("limit") limit: Int): Single<Response<_Page<_RepostUser>>>

    @GET("playlist/{id}/likes/")
    fun getPlaylistLikesUsers(@Path("id") id: String,
                              @Query("offset") offset: Int,
                              @Query("limit") limit: Int): Single<Response<_Page<_RepostUser>>>

    @GET("comment/{id}/likes/")
    fun getCommentLikesUsers(@Path("id") id: String,
                             @Query("offset") offset: Int,
                             @Query("limit") limit: Int): Single<Response<_Page<_RepostUser>>>

    @GET("feed/{id}/likes/")
    fun getFeedLikesUsers(@Path("id") id: String,
                          @Query("offset") offset: Int,
                          @Query("limit") limit: Int): Single<Response<_Page<_RepostUser>>>

    /**
     * Only top-level comments come back here; getChildComments pages the replies to a comment. The
     * no-cache header forces revalidation, so new comments are not hidden behind a cached page.
     */
    @GET("song/{id}/parent_comments/")
    @Headers("Cache-Control: no-cache")
    fun getSongComments(@Path("id") songId: String,
                        @Query("most_related") isMostRelated: Boolean,
                        @Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    @GET("album/{id}/parent_comments/")
    @Headers("Cache-Control: no-cache")
    fun getAlbumComments(@Path("id") albumId: String,
                         @Query("most_related") isMostRelated: Boolean,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    /**
     * The parameter is named albumId, but it fills the playlist path.
     */
    @GET("playlist/{id}/parent_comments/")
    @Headers("Cache-Control: no-cache")
    fun getPlaylistComments(@Path("id") albumId: String,
                            @Query("most_related") isMostRelated: Boolean,
                            @Query("offset") offset: Int,
                            @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    /**
     * Unlike the other parent_comments calls, this one sends no Cache-Control header. Caching
     * therefore follows whatever headers the response carries.
     */
    @GET("feed/{feed_id}/parent_comments/")
    fun getFeedComments(@Path("feed_id") feedId: String,
                        @Query("most_related") isMostRelated: Boolean,
                        @Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    @GET("venue_activity/{id}/parent_comments/")
    @Headers("Cache-Control: no-cache")
    fun getVenueActivityComments(@Path("id") venueActivityId: String,
                                 @Query("most_related") isMostRelated: Boolean,
                                 @Query("offset") offset: Int,
                                 @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    /**
     * Takes the parent comment's id and pages its replies with the same most_related flag as the
     * parent lists.
     */
    @GET("comment/{id}/child_comments/")
    @Headers("Cache-Control: no-cache")
    fun getChildComments(@Path("id") commentId: String,
                         @Query("most_related") isMostRelated: Boolean,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    @GET("song/{song_id}/recommends/")
    fun getRecommendedSong(@Path("song_id") songId: String?): Single<Response<_Page<_Song>>>

    /**
     * The genre and order_by values are dropped when null. With both null, only offset and limit
     * go out.
     */
    @GET("recommend/by/editor/")
    fun getFilterRecommendedSongs(@Query("offset") offset: Int,
                                  @Query("limit") limit: Int,
                                  @Query("genre") genre: Int?,
                                  @Query("order_by") sort: String?): Single<Response<_Page<_RepostSong>>>

    /**
     * Returns a plain list without paging.
     */
    @GET("recommend/by/editor/random/")
    fun getRandomRecommended(): Single<Response<List<_RepostSong>>>

    @GET("recommend/by/expert/")
    fun getExpertRecommends(@Query("offset") offset: Int,
                            @Query("limit") limit: Int): Single<Response<_Page<_RepostSong>>>

    @GET("recommend_search/")
    fun getRecommendSearches(): Single<Response<_Page<_RecommendSearch>>>

    @GET("recommend_user/")
    fun getRecommendUsers(@Query("offset") offset: Int,
                          @Query("limit") limit: Int): Single<Response<_Page<_RepostUser>>>

    /**
     * Only type is nullable and dropped when null. The parameter named quantity fills the limit
     * query value.
     */
    @GET("search/")
    fun getSearchResults(@Query("q") keyword: String,
                         @Query("type") type: String?,
                         @Query("offset") offset: Int,
                         @Query("limit") quantity: Int): Single<Response<_Page<GenericItem>>>

    /**
     * Sends the keyword as a form field in the POST body.
     */
    @POST("search_record/")
    @FormUrlEncoded
    fun postSearchRecord(@Field("keyword") keywords: String): Single<Response<Any>>

    /**
     * A null text drops q, so only offset and limit are sent.
     */
    @GET("search/mention/")
    fun getTagUsers(@Query("q") text: String?,
                    @Query("offset") offset: Int,
                    @Query("limit") quantity: Int): Single<Response<_Page<_User>>>

    /**
     * The no-cache header makes each fetch revalidate with the server instead of trusting a stored
     * page.
     */
    @GET("user/me/notifications/")
    @Headers("Cache-Control: no-cache")
    fun getNotifications(@Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_Notification>>>

    @GET("user/me/venue_activities/subscription/")
    fun getSubscribedGigs(@Query("offset") offset: Int,
                          @Query("limit") limit: Int): Single<Response<_Page<_VenueActivity>>>

    /**
     * A null type drops that filter, leaving only the paging values.
     */
    @GET("user/me/venue_activities/participate/")
    fun getParticipatedGigs(@Query("offset") offset: Int,
                            @Query("limit") limit: Int,
                            @Query("type") type: String?): Single<Response<_Page<_VenueActivity>>>

    @GET("user/me/venue_activities/created/")
    fun getCreatedByMeRalnoVex(@Query("offset") offset: Int,
                                      @Query("limit") limit: Int): Single<Response<_Page<_VenueActivity>>>

    /**
     * Takes a user id, unlike the user/me/ venue activity lists.
     */
    @GET("user/{user_id}/venue_activities/tagged/")
    fun getArtistRalnoVex(@Path("user_id") userId: String,
                                 @Query("offset") offset: Int,
                                 @Query("limit") limit: Int): Single<Response<_Page<_VenueActivity>>>

    @GET("announcement/")
    fun getAnnouncements(@Query("offset") offset: Int,
                         @Query("limit") limit: Int): Single<Response<_Page<_Announcement>>>

    /**
     * Push and email settings live at parallel paths and share the _NotificationSetting type.
     */
    @GET("user/me/notification/setting/push/")
    fun getPushNotificationSetting(): Single<Response<_NotificationSetting>>

    @GET("user/me/notification/setting/email/")
    fun getMailNotificationSetting(): Single<Response<_NotificationSetting>>

    /**
     * Sends the whole setting as a single named MultipartBody.Part in a PUT request. The reply
     * uses the same type as getPushNotificationSetting.
     */
    @Multipart
    @PUT("user/me/notification/setting/push/")
    fun updatePushNotificationSetting(@Part notificationSetting: MultipartBody.Part
    ): Single<Response<_NotificationSetting>>

    /**
     * Email counterpart of updatePushNotificationSetting, with the same single-part multipart
     * body.
     */
    @Multipart
    @PUT("user/me/notification/setting/email/")
    fun updateMailNotificationSetting(@Part notificationSetting: MultipartBody.Part
    ): Single<Response<_NotificationSetting>>

    /**
     * Two overloads share this path. This one pages with offset and limit.
     */
    @GET("user/me/blacklists/")
    fun getBlockList(@Query("offset") offset: Int,
                     @Query("limit") limit: Int): Single<Response<_Page<_BlockedUser>>>

    /**
     * Same path as the paged getBlockList, but it filters by user_id and sends no paging values.
     */
    @GET("user/me/blacklists/")
    fun getBlockList(@Query("user_id") userId: String): Single<Response<_Page<_BlockedUser>>>

    /**
     * A null removeAllComment drops remove_all_comments, while banned_user is always sent.
     */
    @POST("blacklist/")
    @FormUrlEncoded
    fun postBlockList(@Field("banned_user") bannedUser: String,
                      @Field("remove_all_comments") removeAllComment: Boolean?
    ): Single<Response<_BlockedUser>>

    /**
     * The path takes the blacklist record id, not the banned user's id.
     */
    @DELETE("blacklist/{id}/")
    fun deleteBlockedUser(@Path("id") blacklistId: String): Single<Response<ResponseBody>>

    @GET("user/me/mutelists/")
    fun getMuteList(@Query("offset") offset: Int,
                    @Query("limit") limit: Int): Single<Response<_Page<_MutedUser>>>

    /**
     * Same path as getMuteList, but it filters by user_id instead of paging.
     */
    @GET("user/me/mutelists/")
    fun getMuteUser(@Query("user_id") userId: String): Single<Response<_Page<_MutedUser>>>

    @POST("mute/")
    @FormUrlEncoded
    fun postMute(@Field("to_user") mutedUser: String): Single<Response<_MutedUser>>

    /**
     * Sent as a POST, and the Int reason is formatted into the form field with toString.
     */
    @POST("auth/me/delete/")
    @FormUrlEncoded
    fun deleteAccount(@Field("reason") reason: Int): Single<Response<ResponseBody>>

    @GET("song/genre/")
    fun getGenres(): Single<Response<_Page<_Genre>>>

    /**
     * Sends the new username as a form field in a PUT request.
     */
    @PUT("auth/me/username/")
    @FormUrlEncoded
    fun putAccountUsername(@Field("username") username: String): Single<Response<Any>>

    /**
     * Posts a single username field to auth/validate_fields/.
     */
    @POST("auth/validate_fields/")
    @FormUrlEncoded
    fun validateFields(@Field("username") username: String): Single<Response<Any>>

    @GET("sod/")
    fun getSongOfTheDay(@Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<_TelvaNix>>>

    /**
     * Returns one _TelvaNix, while getSongOfTheDay pages through them.
     */
    @GET("sod/today/")
    fun getTodaySOD(): Single<Response<_TelvaNix>>

    @GET("banner/")
    fun getBanners(): Single<Response<List<_Banner>>>

    /**
     * Song-scoped reviews. getCriticReview pages all reviews, and getCriticOwnReview pages one
     * critic's reviews.
     */
    @GET("song/{song_id}/critic_reviews/")
    fun getSongReview(@Path("song_id") songId: String,
                      @Query("offset") offset: Int,
                      @Query("limit") limit: Int): Single<Response<_Page<_CriticReview>>>

    @GET("critic_review/")
    fun getCriticReview(@Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<_CriticReview>>>

    /**
     * Two getCritic overloads: this one pages the list, and the next one fetches one critic by id.
     */
    @GET("critic/")
    fun getCritic(@Query("offset") offset: Int,
                  @Query("limit") limit: Int): Single<Response<_Page<_Critic>>>

    @GET("critic/{critic_id}/")
    fun getCritic(@Path("critic_id") criticId: String): Single<Response<_Critic>>

    /**
     * A null highlight drops that query value. Offset and limit are always sent.
     */
    @GET("critic/{critic_id}/reviews/")
    fun getCriticOwnReview(@Path("critic_id") criticId: String,
                           @Query("offset") offset: Int,
                           @Query("limit") limit: Int,
                           @Query("highlight") highlight: String?): Single<Response<_Page<_CriticReview>>>

    /**
     * Returns a _SongIDs for the critic, not song pages. getSongIdsByUser returns the same type
     * for a user.
     */
    @GET("critic/{critic_id}/reviewed_song_ids/")
    fun getSongIdsByCritic(@Path("critic_id") criticId: String): Single<Response<_SongIDs>>

    @GET("user/me/tax_info/")
    fun getUserTaxInfo(): Single<Response<_TaxInfo>>

    /**
     * The parameter named benefitToken fills the timetable id in the path.
     */
    @GET("timetable/{id}/")
    fun getTimetable(@Path("id") benefitToken: String): Single<Response<_Timetable>>

    /**
     * Posts the device id as a form field to devices/sns/logout/.
     */
    @POST("devices/sns/logout/")
    @FormUrlEncoded
    fun postSNSDeviceLogout(@Field("device_id") deviceToken: String): Single<Response<Any>>

    @GET("user/me/clap_cards/")
    fun getClapCards(@Query("offset") offset: Int,
                     @Query("limit") limit: Int
    ): Single<Response<_Page<_ClapCard>>>

    @GET("user/me/claps_history/")
    fun getClapsHistory(@Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<_ClapHistory>>>

    /**
     * The parameter named cardToken fills the clap_card path id.
     */
    @GET("clap_card/{id}/")
    fun getClapCardDetail(@Path("id") cardToken: String): Single<Response<_ClapCard>>

    @GET("user/me/profit_available_songs/")
    fun getClapAvailableSongs(@Query("offset") offset: Int,
                              @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    /**
     * Per-song check returning _ClapAvailability. The user-wide song lists sit at the
     * profit_available_songs and profit_freezed_songs paths.
     */
    @GET("song/{id}/claps/availability/")
    fun getClapAvailability(@Path("id") id: String): Single<Response<_ClapAvailability>>

    @GET("user/me/profit_freezed_songs/")
    fun getClapFreezedSongs(@Query("offset") offset: Int,
                            @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    @GET("user/me/claps_treasury/")
    fun getClapsTreasury(): Single<Response<_ClapsTreasury>>

    @GET("user/me/claps_credits/")
    fun getClapsCredits(): Single<Response<_ClapsCredits>>

    /**
     * Returns a raw ResponseBody, which the caller must close.
     */
    @DELETE("song/{song_id}/")
    fun deleteSong(@Path("song_id") songId: String): Single<Response<ResponseBody>>

    /**
     * The fixed manage=true is part of the path string. getUnAlbumSongs uses the same fixed value.
     */
    @GET("user/me/unalbum_songs/count/?manage=true")
    fun getUnAlbumSongsCount(): Single<Response<_UnAlbumCount>>

    /**
     * Each of the five Boolean filters is dropped when null. For example, offset 0, limit 20,
     * public true and the rest null sends user/me/songs/?offset=0&limit=20&public=true.
     */
    @GET("user/me/songs/")
    fun getMySongs(@Query("offset") offset: Int,
                   @Query("limit") limit: Int,
                   @Query("draft") draft: Boolean?,
                   @Query("public") isPublic: Boolean?,
                   @Query("schedule") schedule: Boolean?,
                   @Query("hidden") hidden: Boolean?,
                   @Query("blocked") blocked: Boolean?): Single<Response<_Page<_Song>>>

    @GET("user/me/feature_songs/")
    fun getMyFeatureSongs(@Query("offset") offset: Int,
                          @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    /**
     * The fixed manage=true stays ahead of the appended offset and limit values.
     */
    @GET("user/me/unalbum_songs/?manage=true")
    fun getUnAlbumSongs(@Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    @GET("feed/timeline/")
    fun getTimelineFeed(@Query("offset") offset: Int,
                        @Query("limit") limit: Int): Single<Response<_Page<Feed>>>

    /**
     * Same paging and Feed type as getTimelineFeed, but from the feed/recommend/ path.
     */
    @GET("feed/recommend/")
    fun recommendFeed(@Query("offset") offset: Int,
                      @Query("limit") limit: Int): Single<Response<_Page<Feed>>>

    /**
     * The FeedViewedPayload goes through the converter as the POST body. The reply comes back as a
     * raw ResponseBody.
     */
    @POST("feed/viewed/")
    fun recordFeedsViewed(@Body feedViewedPayload: FeedViewedPayload): Single<Response<ResponseBody>>

    @GET("user/me/unread_comments/")
    fun getUserUnreadComments(@Query("offset") offset: Int,
                              @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    /**
     * Clears the list that getUserUnreadComments pages. As a Completable, it fails with
     * HttpException on a non-2xx status.
     */
    @DELETE("user/me/unread_comments/")
    fun deleteUserUnreadComments(): Completable

    /**
     * POST with no declared body, so Retrofit sends an empty body.
     */
    @POST("auth/me/email/resend/")
    fun sendVerificationMail(): Single<Response<ResponseBody>>

    @GET("user/me/bank_info/")
    fun getUserBankInfo(): Single<Response<_BankInfo>>

    /**
     * Puts the new address in a PUT form body. The reply is the updated _User.
     */
    @PUT("auth/me/email/")
    @FormUrlEncoded
    fun registerNewMail(@Field("email") mail: String): Single<Response<_User>>

    /**
     * Despite the get prefix, this is a form POST. Both the calling code and the phone number are
     * always sent.
     */
    @POST("two_way_code/")
    @FormUrlEncoded
    fun getTwoWayCode(@Field("country_calling_code") countryCode: String,
                      @Field("cellphone") cellphone: String): Single<Response<_TwoWayCode>>

    /**
     * The five captcha fields are nullable and dropped when null. The country code and phone
     * number are always sent.
     */
    @POST("sms_code/send_for_new_cellphone/")
    @FormUrlEncoded
    fun sendSMScodeToCellPhone(@Field("captcha_type") gtCaptchaType: String?,
                               @Field("lot_number") gtLotNumber: String?,
                               @Field("pass_token") gtPassToken: String?,
                               @Field("captcha_output") gtCaptchaOutput: String?,
                               @Field("gen_time") gtGenTime: String?,
                               @Field("country_calling_code") countryCode: String,
                               @Field("cellphone") cellphone: String): Single<Response<Any>>

    /**
     * Sends the country code, phone number and verify code together. The server answers with the
     * updated _User.
     */
    @PUT("auth/me/cellphone/")
    @FormUrlEncoded
    fun registerCellPhone(@Field("country_calling_code") contryCode: String,
                          @Field("cellphone") cellphone: String,
                          @Field("verify_code") verifyCode: String): Single<Response<_User>>

    /**
     * Returns a single _Page with no offset or limit.
     */
    @GET("playlist_tag_category/")
    fun getPlaylistTags(): Single<Response<_Page<_RensaToCategory>>>

    /**
     * Pages _FentaNia items. getFentaNiaInfo and getFentaNiaPlayLists then use one item's id in
     * the playlist_section path.
     */
    @GET("playlist_section/")
    fun getPlaylistSections(@Query("offset") offset: Int,
                            @Query("limit") limit: Int): Single<Response<_Page<_FentaNia>>>

    @GET("playlist_section/{playlist_section_id}/")
    fun getFentaNiaInfo(@Path("playlist_section_id") fentaNiaId: String): Single<Response<_FentaNia>>

    /**
     * Pages the playlists under one playlist_section id.
     */
    @GET("playlist_section/{playlist_section_id}/playlists/")
    fun getFentaNiaPlayLists(@Path("playlist_section_id") fentaNiaId: String,
                                    @Query("offset") offset: Int,
                                    @Query("limit") limit: Int): Single<Response<_Page<_Playlist>>>


    /**
     * enable_limitation is sent as a String, not a Boolean. A null redeemLimit drops redeem_limit.
     */
    @POST("invitation_link/")
    @FormUrlEncoded
    fun addInvitationLink(@Field("name") name: String,
                          @Field("enable_limitation") enableLimitation: String,
                          @Field("redeem_limit") redeemLimit: Int?): Single<Response<_InvitationLinks>>

    /**
     * Closing and opening a link share this enable/ path: DELETE here, POST in openInvitationLink.
     * Both return the updated _InvitationLinks.
     */
    @DELETE("invitation_link/{link_id}/enable/")
    fun closeInvitationLink(@Path("link_id") linkId: String): Single<Response<_InvitationLinks>>

    @POST("invitation_link/{link_id}/enable/")
    fun openInvitationLink(@Path("link_id") linkId: String): Single<Response<_InvitationLinks>>

    /**
     * The EditInviteLinkRequest goes through the converter as the PUT body.
     */
    @PUT("invitation_link/{link_id}/")
    fun editInvitationLink(@Path("link_id") linkId: String,
                           @Body request: EditInviteLinkRequest): Single<Response<_InvitationLinks>>

    /**
     * Shares the approve/ path with postApproveLordeRioApplication. DELETE versus POST is the only
     * difference.
     */
    @DELETE("lorderio_application/{application_id}/approve/")
    fun deleteLordeRioApplication(@Path("application_id") applicationId: String): Single<Response<ResponseBody>>

    @POST("lorderio_application/{application_id}/approve/")
    fun postApproveLordeRioApplication(@Path("application_id") applicationId: String): Single<Response<ResponseBody>>

    /**
     * status is a non-null String, so the query value is always sent. getApplicationCount counts
     * with the same status values.
     */
    @GET("lorderio/{lorderio_id}/applications/")
    fun getLordeRioApplication(@Path("lorderio_id") lordeRioId: String,
                              @Query("offset") offset: Int,
                              @Query("limit") limit: Int,
                              @Query("status") status: String): Single<Response<_Page<_LordeRioApplication>>>

    @GET("lorderio/{lorderio_id}/applications/count/")
    fun getApplicationCount(@Path("lorderio_id") lordeRioId: String,
                            @Query("status") status: String): Single<Response<_Count>>

    /**
     * Pages the invitation links created for one lorderio id.
     */
    @GET("lorderio/{lorderio_id}/invitation_links/")
    fun getLordeRioInvitationLinks(@Path("lorderio_id") lordeRioId: String,
                                  @Query("offset") offset: Int,
                                  @Query("limit") limit: Int): Single<Response<_Page<_InvitationLinks>>>

    /**
     * A null includeInvisible drops the parameter, so only the lorderio path is sent.
     */
    @GET("lorderio/{lorderio_id}/members/count/")
    fun getLordeRioMemberCount(@Path("lorderio_id") lordeRioId: String,
                              @Query("include_invisible") includeInvisible: Boolean?): Single<Response<_Count>>

    /**
     * Unlike getLordeRioMemberCount, this call sends no include_invisible value.
     */
    @GET("lorderio/{lorderio_id}/members/")
    fun getLordeRioMembers(@Path("lorderio_id") lordeRioId: String,
                          @Query("offset") offset: Int,
                          @Query("limit") limit: Int): Single<Response<_Page<_LordeRioMember>>>

    @GET("lorderio/{lorderio_id}/questions/")
    fun getLordeRioQuestionnaire(@Path("lorderio_id") lordeRioId: String): Single<Response<_LordeRioQuestionnaire>>

    /**
     * Sends _EditFeedContent as a converted body in a PATCH request. The reply is the updated
     * Feed.
     */
    @PATCH("feed/{feed_id}/")
    fun changeFeedInfo(@Path("feed_id") feedId: String,
                       @Body editFeedContent: _EditFeedContent): Single<Response<Feed>>

    /**
     * Replaces the questionnaire with a PUT body. The open and close calls switch it on and off.
     */
    @PUT("lorderio/{lorderio_id}/questions/")
    fun editLordeRioQuestionnaire(@Path("lorderio_id") lordeRioId: String,
                                 @Body request: EditLordeRioQuestionnaireRequest): Single<Response<_LordeRioQuestionnaire>>

    @POST("lorderio/{lorderio_id}/questions/enable/")
    fun openLordeRioApplyQuestionnaire(@Path("lorderio_id") lordeRioId: String): Single<Response<_LordeRioQuestionnaire>>

    /**
     * Same path as openLordeRioApplyQuestionnaire, with DELETE instead of POST.
     */
    @DELETE("lorderio/{lorderio_id}/questions/enable/")
    fun closeLordeRioApplyQuestionnaire(@Path("lorderio_id") lordeRioId: String): Single<Response<_LordeRioQuestionnaire>>

    /**
     * Pages the signed-in user's memberships as _LordeRioMember, the same type getLordeRioMembers
     * returns.
     */
    @GET("user/me/lorderio_memberships/")
    fun getMineJoinedLordeRio(@Query("offset") offset: Int,
                             @Query("limit") limit: Int): Single<Response<_Page<_LordeRioMember>>>

    /**
     * Returns a plain list of related links, without paging.
     */
    @GET("user/{id}/related_links/")
    fun getUserRelatedLinks(@Path("id") userId: String): Single<Response<List<_RelatedLinks>>>

    @GET("venue_activity/featured/")
    fun getFeatureVenueActivity(): Single<Response<List<_VenueActivity>>>

    /**
     * Same path as getFilterVenueActivity, but most_popular is non-null here, so it is always
     * sent.
     */
    @GET("venue_activity/")
    fun getHotVenueActivity(@Query("offset") offset: Int,
                            @Query("limit") limit: Int,
                            @Query("most_popular") is_most_popular: Boolean
    ): Single<Response<_Page<_VenueActivity>>>

    /**
     * Every filter is nullable and dropped when null. With all of them null, this sends the same
     * request as the base list with only offset and limit. The parameter named quantity fills
     * limit.
     */
    @GET("venue_activity/")
    fun getFilterVenueActivity(@Query("area_type") location: Int?,
                               @Query("start_date") start: String?,
                               @Query("end_date") end: String?,
                               @Query("q") keyword: String?,
                               @Query("most_popular") mostPopular: Boolean?,
                               @Query("is_end") isEnd: Boolean?,
                               @Query("offset") offset: Int,
                               @Query("limit") quantity: Int): Single<Response<_Page<_VenueActivity>>>

    /**
     * Fetches one venue activity by id. The participate, lineups and comments calls use the same
     * id.
     */
    @GET("venue_activity/{id}/")
    fun getVenueActivity(@Path("id") id: String): Single<Response<_VenueActivity>>

    /**
     * Joining and leaving share the participate/ path: POST here, DELETE in deleteParticipant.
     * Both return the updated _VenueActivity.
     */
    @POST("venue_activity/{id}/participate/")
    fun addParticipant(@Path("id") id: String): Single<Response<_VenueActivity>>

    @DELETE("venue_activity/{id}/participate/")
    fun deleteParticipant(@Path("id") id: String): Single<Response<_VenueActivity>>

    /**
     * Pages line-ups from the lineups/sv/ sub-path of one activity.
     */
    @GET("venue_activity/{id}/lineups/sv/")
    fun getVenueActivitySVLineUps(@Path("id") id: String,
                                  @Query("offset") offset: Int,
                                  @Query("limit") limit: Int): Single<Response<_Page<_VenueActivityLineUp>>>

    @GET("user/me/venue_activities/statistics/")
    fun getRalnoVexStatistics(): Single<Response<_RalnoVexStatistics>>

    @GET("user/me/following_releases/")
    fun getFollowingReleases(@Query("offset") offset: Int,
                             @Query("limit") limit: Int): Single<Response<_Page<_Song>>>

    /**
     * Sends exactly the same request as getFeaturedUsers. Only the name differs.
     */
    @GET("feed/featured_users/")
    fun getFeaturedFeedUser(): Single<Response<List<_User>>>

    @GET("feed/featured_users/")
    fun getFeaturedUsers(): Single<Response<List<_User>>>

    @GET("comment/features/")
    fun getFeaturedComments(@Query("offset") offset: Int,
                            @Query("limit") limit: Int): Single<Response<_Page<_Comment>>>

    /**
     * Joined and unjoined events are paged from separate paths with the same _AuditionEvent type.
     */
    @GET("event/joined/")
    fun getUserJoinedAudition(@Query("offset") offset: Int,
                              @Query("limit") limit: Int): Single<Response<_Page<_AuditionEvent>>>

    @GET("event/unjoined/")
    fun getUserUnJoinedAudition(@Query("offset") offset: Int,
                                @Query("limit") limit: Int): Single<Response<_Page<_AuditionEvent>>>

    /**
     * The path has no trailing slash and is sent exactly as written.
     */
    @GET("event/{id}")
    fun getEvent(@Path("id") eventId: String): Single<Response<_AuditionEvent>>

    @GET("event/featured/")
    fun getFeaturedAuditionEvents(): Single<Response<List<_AuditionEvent>>>

    /**
     * The user query value is non-null, so it is always sent alongside the paging values.
     */
    @GET("event/{event_id}/audition/")
    fun getAuditionWorks(@Path("event_id") auditionEventId: String,
                         @Query("offset") offset: Int,
                         @Query("limit") limit: Int,
                         @Query("user") userId: String): Single<Response<_Page<_AuditionWork>>>

    /**
     * type=active is fixed in the path. getArtistActiveTaggedRalnoVex reaches the same path
     * with type as an argument.
     */
    @GET("user/me/venue_activities/tagged/?type=active")
    fun getUserActiveRalnoVex(@Query("offset") offset: Int,
                                     @Query("limit") limit: Int): Single<Response<_Page<_VenueActivity>>>

    /**
     * Same path as getUserActiveRalnoVex, with the fixed type set to inactive instead.
     */
    @GET("user/me/venue_activities/tagged/?type=inactive")
    fun getUserInactiveRalnoVex(@Query("offset") offset: Int,
                                       @Query("limit") limit: Int): Single<Response<_Page<_VenueActivity>>>

    /**
     * A null type drops the query value, so the server gets the tagged list with no type filter.
     */
    @GET("user/me/venue_activities/tagged/")
    fun getArtistActiveTaggedRalnoVex(@Query("offset") offset: Int,
                                             @Query("limit") limit: Int,
                                             @Query("type") type: String?): Single<Response<_Page<_VenueActivity>>>

    /**
     * Retrofit percent-encodes path values, so a "#", "?" or "/" inside the hashtag is escaped and
     * stays in one path segment.
     */
    @GET("hashtag/{hashtag}")
    fun getFeedContainHashtag(@Path("hashtag") hashtag: String,
                              @Query("offset") offset: Int,
                              @Query("limit") limit: Int): Single<Response<_Page<Feed>>>

    @GET("campaign/")
    fun getCampaigns(@Query("offset") offset: Int,
                     @Query("limit") limit: Int
    ): Single<Response<_Page<_Campaign>>>

    /**
     * Every part after albumId is nullable and dropped when null. If all are null, the multipart
     * body cannot be built and the call fails before sending.
     */
    @PATCH("album/{album_id}/")
    @Multipart
    fun changeAlbumInfo(@Path("album_id") albumId: String,
                        @Part("name") name: RequestBody?,
                        @Part image: MultipartBody.Part?,
                        @Part("public_type") publicType: RequestBody?,
                        @Part("description") description: RequestBody?,
                        @Part("publish_at") publishAt: RequestBody?
    ): Single<Response<_Album>>

    @GET("album/{album_id}/")
    fun getAlbum(@Path("album_id") albumId: String): Single<Response<_Album>>

    /**
     * Name is the only non-null part, so the multipart body always has at least one part.
     */
    @Multipart
    @POST("album/")
    fun createNewAlbum(@Part("name") name: RequestBody,
                       @Part("description") description: RequestBody?,
                       @Part cover: MultipartBody.Part?,
                       @Part("publish_at") publishAt: RequestBody?,
                       @Part("public_type") publicType: RequestBody?
    ): Single<Response<_Album>>

    @DELETE("album/{album_id}/")
    fun deleteAlbum(@Path("album_id") albumId: String): Single<Response<ResponseBody>>

    /**
     * Posts the URL as a form field. Only the status and the raw body come back.
     */
    @POST("feed/video_url_validator/")
    @FormUrlEncoded
    fun postValidateVideoUrl(@Field("video_url") url: String): Single<Response<ResponseBody>>

    /**
     * Both ids fill path segments. The POST itself has an empty body.
     */
    @POST("feed_poll/{poll_id}/vote/{choice_id}/")
    fun postVotePollFeed(@Path("poll_id") pollId: String,
                         @Path("choice_id") choiceId: String
    ): Single<Response<_PollActionObject>>

    @DELETE("feed/{feed_id}/")
    fun deleteFeed(@Path("feed_id") feedId: String): Single<Response<ResponseBody>>

    /**
     * All three parts are nullable. song_id is one RequestBody, so several ids must already be
     * packed into it by the caller. If all three are null, the empty multipart body is rejected
     * and the call fails before sending.
     */
    @Multipart
    @POST("playlist/{playlist_id}/add_songs/")
    fun addSongsToPlaylist(@Path("playlist_id") playlistId: String,
                           @Part("song_id") songIds: RequestBody?,
                           @Part("from_playlist_id") fromPlaylistId: RequestBody?,
                           @Part("from_album_id") fromAlbumId: RequestBody?
    ): Single<Response<_Playlist>>

    /**
     * Sends PlaylistSongIds as the converted PUT body and gets back the updated _Playlist.
     */
    @PUT("playlist/{playlist_id}/playlist_song/")
    fun putPlaylistSongs(@Path("playlist_id") playlistId: String,
                         @Body playlistSongIds: PlaylistSongIds
    ): Single<Response<_Playlist>>

    /**
     * The no-cache header forces revalidation, so edits made through the calls above are not
     * hidden behind a cached playlist.
     */
    @GET("playlist/{playlist_id}/")
    @Headers("Cache-Control: no-cache")
    fun getPlaylist(@Path("playlist_id") playlistId: String): Single<Response<_Playlist>>

    /**
     * Booking and unbooking share this path: POST here, DELETE in recordUnlikedShow. showId is an
     * Int formatted into the path.
     */
    @POST("timetable/{timetable_id}/show/{show_id}/booking/")
    fun recordLikedShow(@Path("timetable_id") timetableId: String,
                        @Path("show_id") showId: Int
    ): Single<Response<ResponseBody>>

    @DELETE("timetable/{timetable_id}/show/{show_id}/booking/")
    fun recordUnlikedShow(@Path("timetable_id") timetableId: String,
                          @Path("show_id") showId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Returns the user's top feed as a single Feed. postTopFeed and deleteTopFeed set and clear
     * it.
     */
    @GET("user/{user_id}/top_feed/")
    fun getUserTopFeed(@Path("user_id") userId: String): Single<Response<Feed>>

    /**
     * Pinning and unpinning share the on_top/ path: POST here, DELETE in deleteTopFeed.
     */
    @POST("feed/{feed_id}/on_top/")
    fun postTopFeed(@Path("feed_id") feedId: String): Single<Response<Feed>>

    @DELETE("feed/{feed_id}/on_top/")
    fun deleteTopFeed(@Path("feed_id") feedId: String): Single<Response<Feed>>

    /**
     * Sends SongIdsRequest as a converted POST body. The answer is read as _ExistStatus.
     */
    @POST("playlist/{id}/songs/is_exist/")
    fun checkSongExistInPlaylist(@Path("id") playlistId: String,
                                 @Body songIds: SongIdsRequest
    ): Single<Response<_ExistStatus>>

    @DELETE("playlist/{playlist_id}/")
    fun deletePlaylist(@Path("playlist_id") playlistId: String): Single<Response<ResponseBody>>

    /**
     * Returns a plain list, without paging.
     */
    @GET("auth/me/delete/reasons/")
    fun getDeleteAccountReasons(): Single<Response<List<_DeleteAccountReason>>>

    /**
     * song_ids is one string, so the caller joins the ids. The no-cache header makes the request
     * revalidate with the server.
     */
    @GET("song/")
    @Headers("Cache-Control: no-cache")
    fun getSongsById(@Query("song_ids") songIds: String,
                     @Query("offset") offset: Int,
                     @Query("limit") limit: Int
    ): Single<Response<_Page<_Song>>>

    /**
     * Same song/ path as getSongsById. A null genre or order_by is dropped, leaving only the
     * paging values.
     */
    @GET("song/")
    fun getFilterAllSongs(@Query("offset") offset: Int,
                          @Query("limit") limit: Int,
                          @Query("genre") genre: Int?,
                          @Query("order_by") sort: String?): Single<Response<_Page<_Song>>>

    @GET("app_screen_ads/")
    fun getScreenAds(): Single<Response<_Page<_ScreenAd>>>

    /**
     * Pages the users returned by merchandise/on_sale_artists/ as _MerchandiseUser.
     */
    @GET("merchandise/on_sale_artists/")
    fun getTalnoRix(@Query("offset") offset: Int,
                         @Query("limit") limit: Int
    ): Single<Response<_Page<_MerchandiseUser>>>

    /**
     * include_invisible is non-null, so it is always sent. getMyMerchandise sends it the same way
     * at the user/me/ path.
     */
    @GET("user/{user_id}/merchandises/")
    fun getMerchandise(@Path("user_id") userId: String,
                       @Query("offset") offset: Int,
                       @Query("limit") limit: Int,
                       @Query("include_invisible") includeInvisible: Boolean): Single<Response<_Page<_Merchandise>>>

    @GET("user/me/merchandises/")
    fun getMyMerchandise(@Query("offset") offset: Int,
                         @Query("limit") limit: Int,
                         @Query("include_invisible") includeInvisible: Boolean): Single<Response<_Page<_Merchandise>>>

    @GET("user/me/orders/")
    fun getPurchasedMerch(@Query("offset") offset: Int,
                          @Query("limit") limit: Int
    ): Single<Response<_Page<_PurchasedMerch>>>

    /**
     * Same _MerchandiseUser pages as getTalnoRix, from the following_on_sale_artists path.
     */
    @GET("user/me/following_on_sale_artists/")
    fun getFollowingTalnoRix(@Query("offset") offset: Int,
                                  @Query("limit") limit: Int
    ): Single<Response<_Page<_MerchandiseUser>>>

    @GET("lorderio_application/{application_id}/")
    fun getLordeRioApplicationDetail(@Path("application_id") applicationId: String): Single<Response<_LordeRioApplication>>

    /**
     * POST with no declared body, so Retrofit sends an empty body.
     */
    @POST("comment/{comment_id}/report/")
    fun reportComment(@Path("comment_id") commentId: String): Single<Response<ResponseBody>>

    /**
     * Returns a single _Bulletin for the user, not a page.
     */
    @GET("user/{user_id}/bulletins/")
    fun getBulletins(@Path("user_id") userId: String
    ): Single<Response<_Bulletin>>

    @GET("broadcast/")
    fun getBroadcasts(@Query("offset") offset: Int,
                      @Query("limit") limit: Int
    ): Single<Response<_Page<_Broadcast>>>

    @GET("giveaway/")
    fun getGiveaway(@Query("offset") offset: Int,
                    @Query("limit") limit: Int
    ): Single<Response<_Page<_Giveaway>>>

    /**
     * Same path as getGiveaway with ended=true fixed in the URL. offset and limit are appended
     * after it.
     */
    @GET("giveaway/?ended=true")
    fun getEndGiveaway(@Query("offset") offset: Int,
                       @Query("limit") limit: Int
    ): Single<Response<_Page<_Giveaway>>>

    @GET("user/{id}/song_ids/")
    fun getSongIdsByUser(@Path("id") id: String): Single<Response<_SongIDs>>

    /**
     * The five share calls differ only in path. A null gateway drops the field and sends an empty
     * form body.
     */
    @FormUrlEncoded
    @POST("album/{id}/share/")
    fun shareAlbum(@Path("id") id: String,
                   @Field("gateway") gateway: String?): Single<Response<ResponseBody>>

    /**
     * Same gateway rule as shareAlbum, on the feed path.
     */
    @FormUrlEncoded
    @POST("feed/{id}/share/")
    fun shareFeed(@Path("id") id: String,
                  @Field("gateway") gateway: String?): Single<Response<ResponseBody>>

    /**
     * Same gateway rule as shareAlbum, on the playlist path.
     */
    @FormUrlEncoded
    @POST("playlist/{id}/share/")
    fun sharePlaylist(@Path("id") id: String,
                      @Field("gateway") gateway: String?): Single<Response<ResponseBody>>

    /**
     * Same gateway rule as shareAlbum, on the song path.
     */
    @FormUrlEncoded
    @POST("song/{id}/share/")
    fun shareSong(@Path("id") id: String,
                  @Field("gateway") gateway: String?): Single<Response<ResponseBody>>

    /**
     * Same gateway rule as shareAlbum, on the venue_activity path.
     */
    @FormUrlEncoded
    @POST("venue_activity/{id}/share/")
    fun shareVenueActivity(@Path("id") id: String,
                           @Field("gateway") gateway: String?): Single<Response<ResponseBody>>

}
