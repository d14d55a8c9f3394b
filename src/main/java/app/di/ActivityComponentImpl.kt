/*
 * Builds the dependencies for each screen Activity and injects them, one component per Activity
 * instance, and hands out builders for the fragment, view and view-model scopes below it. Every
 * activity injector first sets the same three base fields from providers on singletonComponent.
 * Where the screen has a presenter, it then builds a new one whose view is this component's
 * activity cast to a screen-specific interface. Comment repositories and feed interactors are made
 * anew on each call of createCommentInteractor and createFeedInteractor, so no two screens share
 * one. Presenters are bound to the activity passed to the constructor, not to the inject argument,
 * so the component must be created for the same Activity that is later injected.
 */
package app.di

import activityresult.ContentView
import activityresult.DisplayView
import app.activity.CommentCallbacks
import app.activity.hilt.CommentView
import app.activity.hilt.LyricsView
import app.activity.hilt.SongView
import app.album.ui.AlbumSongsPresenter
import app.album.ui.ManageAlbumSongsPresenter
import app.albums.AlbumListPresenter
import app.associate.AssociateSortPresenter
import app.associate.AssociationEditPresenter
import app.association.listener.AssociationListView
import app.association.listener.AssociationView
import app.callbacks2.UiCallbacks
import app.clap.ClapAgreementPresenter
import app.clap.ClapCardSharePresenter
import app.clap2.ImageSelectionListener
import app.clap5.ClapPresenter
import app.clappurchase.ClapInteractor
import app.comment2.CommentPresenter
import app.comment3.CommentRepository
import app.comment3.CommentRepositoryImpl
import app.content.ContentView as AppContentView
import app.profile.CurrentUserRepository as CreatePlaylistInteractor
import app.dialog.ViewCallbacks
import app.edittag.RensaToView
import app.lorderio.PageCallback
import app.featuring.FeaturingPresenter
import app.following.search.TagSearchPresenter as FeedInteractor
import app.feed.list.FeedEditPresenter
import app.feed.list.SearchPresenter
import app.genre.di.GenreListener
import app.hilt.activity2.ClapPurchaseView
import app.hilt.activity5.ExportVideoView
import app.hilt.activity6.PlaybackCallbacks
import app.hilt.editsongalbum.LikedShowView
import app.hilt.video.VideoPlayerView
import app.home.inject.HomeView
import app.uri2.UriPredicate as HomeInteractor
import app.uri2.UriMatcher as HomeInteractorImpl
import app.login.UsernamePresenter
import app.login2.LoginView
import app.lanrofen.LanroFenSongsView
import app.di3.ActivityModule
import app.playback.PlaybackPausePresenter
import app.playback3.PlayerPresenter
import app.playlist.edit.LyricsEditPresenter
import app.playlist6.PlaylistSongsPresenter
import app.playlist8.PagePresenter as CreatePlaylistPresenter
import app.postfeed.PageNavigator as MessageToWinnerView
import app.postfeed.PostFeedView
import app.presenter2.EmailRegistrationPresenter
import app.presenter2.ExportVideoPresenter
import app.presenter3.CommentPresenter as PresenterCommentPresenter
import app.presenter3.LyricsPresenter
import app.presenter3.SongActionPresenter
import app.sendcomment.SendCommentView
import app.sharecard.CoverCardPresenter
import login.LoginPresenter
import songdetail.SongLoadPresenter
import app.support2.LoadBinder
import app.ui2.UserListView
import app.uri.UriHandler
import genre.GenrePresenter
import rensato.selection.RensaToPresenter

import com.google.common.collect.ImmutableMap
import com.lorvinix.lorvinix.studio.StudioActivity
import com.lorvinix.lorvinix.view.SplashActivity
import com.lorvinix.lorvinix.view.activity.ArtistProfileActivity
import com.lorvinix.lorvinix.view.activity.SettingActivity
import com.lorvinix.lorvinix.view.activity.album.AddSongsToAlbumFromSingleActivity
import com.lorvinix.lorvinix.view.activity.album.AlbumEditorActivity
import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity
import com.lorvinix.lorvinix.view.activity.association.AssociatesSortActivity
import com.lorvinix.lorvinix.view.activity.association.AssociationActivity
import com.lorvinix.lorvinix.view.activity.clap.clapagree.ClapAgreementActivity
import com.lorvinix.lorvinix.view.activity.clap.clapcard.ClapCardActivity
import com.lorvinix.lorvinix.view.activity.clap.clapinstruction.ClapInstructionActivity
import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity
import com.lorvinix.lorvinix.view.activity.editdetail.birthday.EditUserBirthdayDisplayActivity
import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity
import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditUserGenderActivity
import com.lorvinix.lorvinix.view.activity.editdetail.genre.EditSongGenreActivity
import com.lorvinix.lorvinix.view.activity.editdetail.introduction.EditIntroductionActivity
import com.lorvinix.lorvinix.view.activity.editdetail.lyrics.EditSongLyricsActivity
import com.lorvinix.lorvinix.view.activity.editdetail.playlist.EditPlaylistActivity
import com.lorvinix.lorvinix.view.activity.editdetail.song.EditSongActivity
import com.lorvinix.lorvinix.view.activity.editdetail.tag.EditRensaToActivity
import com.lorvinix.lorvinix.view.activity.editdetail.user.UserEditActivity
import com.lorvinix.lorvinix.view.activity.exportvideo.ExportVideoActivity
import com.lorvinix.lorvinix.view.activity.home.HomeActivity
import com.lorvinix.lorvinix.view.activity.login.LoginActivity
import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity
import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity
import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity
import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity
import com.lorvinix.lorvinix.view.activity.postfeed.MessageToWinnerActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PollEndTimeActivity
import com.lorvinix.lorvinix.view.activity.postfeed.PostFeedActivity
import com.lorvinix.lorvinix.view.activity.postfeed.QualificationTypeSelectionActivity
import com.lorvinix.lorvinix.view.activity.sendcomment.SendCommentActivity
import com.lorvinix.lorvinix.view.activity.share.LyricsCardActivity
import com.lorvinix.lorvinix.view.activity.share.RepostActivity
import com.lorvinix.lorvinix.view.activity.share.ShareActivity
import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity
import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity
import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity
import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity
import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity
import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity
import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity
import com.lorvinix.lorvinix.view.video.VideoPlayerActivity

import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.Preconditions

import android.app.Activity

/**
 * Activity-level component holding the application-wide component, the retained component, the
 * module it was created with and the Activity it serves. singletonComponent supplies every
 * injected service, and activityRetainedComponent is only forwarded to FragmentBuilder. Each
 * screen casts the activity to its own view interface, so a given instance can serve only the
 * inject methods whose interface that activity implements. If it does not, the Kotlin `as` cast
 * throws ClassCastException before the presenter is assigned.
 */
class ActivityComponentImpl(
    val singletonComponent: AppComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityModule: ActivityModule,
    val activity: Activity
) : AppActivityComponent() {
    /**
     * Reference to this component that fragmentComponentBuilder hands to FragmentBuilder, so
     * fragment components get this activity component as their parent.
     */
    val self: ActivityComponentImpl = this

    /**
     * Like every activity injector in this class, this starts with the same three base
     * assignments, and only the presenter part varies. Here a SearchPresenter is bound to the
     * activity seen as MessageToWinnerView, which is the imported alias of
     * app.postfeed.PageNavigator. The api manager is its only service.
     */
    override fun injectMessageToWinnerActivity(messageToWinnerActivity: MessageToWinnerActivity) {
        // preferenceManager is filled from provideSongSearchManagerProvider and bottomHintManager
        // from provideAnalyticsTrackerProvider. The same provider-to-field pairs recur in every
        // injector below, so changing the type of one base field means changing every method.
        messageToWinnerActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        messageToWinnerActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        messageToWinnerActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        // The cast uses this.activity rather than the argument, so the presenter reports to the
        // Activity the component was built for. checkNotNullFromProvides returns the view
        // unchanged when it is non-null and throws NullPointerException otherwise.
        messageToWinnerActivity.presenter = SearchPresenter(Preconditions.checkNotNullFromProvides(this.activity as MessageToWinnerView), this.singletonComponent.provideApiManagerProvider.get())
    }

    /**
     * Base fields only; PhoneBindingActivity receives no presenter from this component.
     */
    override fun injectPhoneBindingActivity(phoneBindingActivity: PhoneBindingActivity) {
        phoneBindingActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        phoneBindingActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        phoneBindingActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Base fields only. Kotlin picks among the inject(...) overloads by the argument's static
     * type, so each overload here serves exactly one activity class.
     */
    override fun inject(editUserBirthdayDisplayActivity: EditUserBirthdayDisplayActivity) {
        editUserBirthdayDisplayActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editUserBirthdayDisplayActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editUserBirthdayDisplayActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Login screen. The presenter gets the activity as LoginView plus the session manager, and the
     * finished presenter passes through checkNotNullFromProvides a second time before assignment.
     */
    override fun injectLoginActivity(loginActivity: LoginActivity) {
        loginActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        loginActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        loginActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        loginActivity.presenter = Preconditions.checkNotNullFromProvides(LoginPresenter(Preconditions.checkNotNullFromProvides(this.activity as LoginView), this.singletonComponent.provideSessionManagerProvider.get()))
    }

    /**
     * Repost screen. It reuses the comment presenter from app.presenter3, imported as
     * PresenterCommentPresenter, and feeds it the api manager, the session manager and a new feed
     * interactor from createFeedInteractor.
     */
    override fun injectRepostActivity(repostActivity: RepostActivity) {
        repostActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        repostActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        repostActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        // currentUserManager and the presenter's session manager come from two separate get()
        // calls on the same provider. They are the same object only if that provider returns a
        // shared instance.
        repostActivity.currentUserManager = this.singletonComponent.provideSessionManagerProvider.get()
        repostActivity.presenter = Preconditions.checkNotNullFromProvides(PresenterCommentPresenter(Preconditions.checkNotNullFromProvides(this.activity as CommentView), this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get(), this.createFeedInteractor()))
    }

    /**
     * Album picker for a song. AlbumListPresenter works against the activity as LikedShowView,
     * with the api and session managers.
     */
    override fun inject(editSongAlbumActivity: EditSongAlbumActivity) {
        editSongAlbumActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editSongAlbumActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editSongAlbumActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        editSongAlbumActivity.presenter = Preconditions.checkNotNullFromProvides(AlbumListPresenter(Preconditions.checkNotNullFromProvides(this.activity as LikedShowView), this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get()))
    }

    /**
     * Clap card screen. The presenter sees the activity as ImageSelectionListener and uses the api
     * manager.
     */
    override fun injectClapCardActivity(clapCardActivity: ClapCardActivity) {
        clapCardActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        clapCardActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        clapCardActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        clapCardActivity.presenter = Preconditions.checkNotNullFromProvides(ClapCardSharePresenter(Preconditions.checkNotNullFromProvides(this.activity as ImageSelectionListener), this.singletonComponent.provideApiManagerProvider.get()))
        // settingsStore is assigned after the presenter is built, so while the presenter is being
        // constructed this method has not yet set the activity's settingsStore.
        clapCardActivity.settingsStore = this.singletonComponent.provideSettingsStoreProvider.get()
    }

    /**
     * Base fields only for the full-screen image viewer.
     */
    override fun injectFullScreenImageActivity(fullScreenImageActivity: FullScreenImageActivity) {
        fullScreenImageActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        fullScreenImageActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        fullScreenImageActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Base fields only; EditSongActivity gets no presenter here.
     */
    override fun injectEditSongActivity(editSongActivity: EditSongActivity) {
        editSongActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editSongActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editSongActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Song release screen. SongLoadPresenter takes the activity as PageCallback and reads through
     * the song repository provider, not through the api manager.
     */
    override fun injectSongReleaseActivity(songReleaseActivity: SongReleaseActivity) {
        songReleaseActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        songReleaseActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        songReleaseActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        songReleaseActivity.presenter = SongLoadPresenter(Preconditions.checkNotNullFromProvides(this.activity as PageCallback), this.singletonComponent.provideSongRepositoryProvider.get())
    }

    /**
     * Base fields only for the thank-letter editor.
     */
    override fun inject(editThankLetterActivity: EditThankLetterActivity) {
        editThankLetterActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editThankLetterActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editThankLetterActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Share screen. SongActionPresenter receives the activity as SongView, then the event tracker,
     * api manager and session manager in that constructor order.
     */
    override fun injectShareActivity(shareActivity: ShareActivity) {
        shareActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        shareActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        shareActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        shareActivity.presenter =
                Preconditions.checkNotNullFromProvides(SongActionPresenter((Preconditions.checkNotNullFromProvides(this.activity as SongView)), (this.singletonComponent.provideEventTrackerProvider.get()), (this.singletonComponent.provideApiManagerProvider.get()), (this.singletonComponent.provideSessionManagerProvider.get())))
        shareActivity.genreManager = this.singletonComponent.provideGenreManagerProvider.get()
        // shareHelper is filled from the session manager provider, the same source as the
        // presenter's last argument, but through its own get() call.
        shareActivity.shareHelper = this.singletonComponent.provideSessionManagerProvider.get()
    }

    /**
     * Base fields only for the settings screen.
     */
    override fun inject(settingActivity: SettingActivity) {
        settingActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        settingActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        settingActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Lyrics editor. LyricsEditPresenter takes only its view, the activity as CommentCallbacks,
     * and no singleton services.
     */
    override fun inject(editSongLyricsActivity: EditSongLyricsActivity) {
        editSongLyricsActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editSongLyricsActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editSongLyricsActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        val activity = Preconditions.checkNotNullFromProvides(this.activity as CommentCallbacks)
        editSongLyricsActivity.presenter = Preconditions.checkNotNullFromProvides(LyricsEditPresenter(activity))
    }

    /**
     * Home screen. Besides the base fields it sets graylogManager and followSuggestionManager. It
     * builds PlayerPresenter over a new HomeInteractorImpl (the alias of UriMatcher), typed as
     * HomeInteractor (the alias of UriPredicate).
     */
    override fun injectHomeActivity(homeActivity: HomeActivity) {
        homeActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        homeActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        homeActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        homeActivity.graylogManager = this.singletonComponent.provideGraylogManagerProvider.get()
        val homeView = Preconditions.checkNotNullFromProvides(this.activity as HomeView)
        val apiManager = this.singletonComponent.provideApiManagerProvider.get()
        // The session manager is requested as well, though the interactor only takes the api manager
        this.singletonComponent.provideSessionManagerProvider.get()
        // The interactor uses the api manager fetched on the line above. The presenter below
        // fetches the api manager again, so with a provider that does not share instances the two
        // would be different objects.
        val interactor: HomeInteractor = Preconditions.checkNotNullFromProvides(HomeInteractorImpl(apiManager))
        // Constructor order is: view, interactor, app state, api manager, session manager, player
        // item data source, song search manager. Counting the earlier lines, this method calls
        // get() twice each on the api manager, session manager and song search manager providers.
        homeActivity.presenter = Preconditions.checkNotNullFromProvides(PlayerPresenter(homeView, interactor, this.singletonComponent.provideAppStateProvider.get(), this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get(), this.singletonComponent.providePlayerItemDataSourceProvider.get(), this.singletonComponent.provideSongSearchManagerProvider.get()))
        // followSuggestionManager is set only after the presenter exists, so it is not on the
        // activity while PlayerPresenter is constructed.
        homeActivity.followSuggestionManager = this.singletonComponent.provideFollowSuggestionManagerProvider.get()
    }

    /**
     * Mail binding. The registration presenter is bound to the activity as PlaybackCallbacks, so
     * MailBindingActivity must implement that interface or this line throws ClassCastException.
     */
    override fun injectMailBindingActivity(mailBindingActivity: MailBindingActivity) {
        mailBindingActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        mailBindingActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        mailBindingActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        mailBindingActivity.presenter =
                Preconditions.checkNotNullFromProvides(EmailRegistrationPresenter((Preconditions.checkNotNullFromProvides(this.activity as PlaybackCallbacks)), (this.singletonComponent.provideApiManagerProvider.get()), (this.singletonComponent.provideSessionManagerProvider.get())))
    }

    /**
     * Export video. ExportVideoPresenter takes the activity as ExportVideoView and five services
     * in this order: api manager, event tracker, graylog manager, playback control and session
     * manager.
     */
    override fun injectExportVideoActivity(exportVideoActivity: ExportVideoActivity) {
        exportVideoActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        exportVideoActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        exportVideoActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        exportVideoActivity.presenter = ExportVideoPresenter(Preconditions.checkNotNullFromProvides(this.activity as ExportVideoView), this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideEventTrackerProvider.get(), this.singletonComponent.provideGraylogManagerProvider.get(), this.singletonComponent.providePlaybackControlProvider.get(), this.singletonComponent.provideSessionManagerProvider.get())
    }

    /**
     * Base fields only for the user gender editor.
     */
    override fun injectEditUserGenderActivity(editUserGenderActivity: EditUserGenderActivity) {
        editUserGenderActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editUserGenderActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editUserGenderActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Base fields only; ArtistProfileActivity gets no presenter from this component.
     */
    override fun inject(artistProfileActivity: ArtistProfileActivity) {
        artistProfileActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        artistProfileActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        artistProfileActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Associate ordering. AssociateSortPresenter views the activity as AssociationView and uses
     * the api and session managers.
     */
    override fun inject(associatesSortActivity: AssociatesSortActivity) {
        associatesSortActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        associatesSortActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        associatesSortActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        associatesSortActivity.presenter = Preconditions.checkNotNullFromProvides(AssociateSortPresenter(Preconditions.checkNotNullFromProvides(this.activity as AssociationView), this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get()))
    }

    /**
     * The entry point that app.lanrofen.BaseActivity reaches through MultiActivityContextListener;
     * it injects the same fields as [injectLanroFenSongsActivity].
     */
    override fun inject(activity: LanroFenSongsActivity) {
        injectLanroFenSongsActivity(activity)
    }

    /**
     * Playlist-songs screen. PlaylistSongsPresenter gets a new LoadBinder wrapped around the api
     * manager, plus the session and song search managers.
     */
    override fun injectLanroFenSongsActivity(lanroFenSongsActivity: LanroFenSongsActivity) {
        lanroFenSongsActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        lanroFenSongsActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        lanroFenSongsActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        // LanroFenSongsActivity must implement LanroFenSongsView, or injection stops
        // here with ClassCastException.
        val manageView = Preconditions.checkNotNullFromProvides(this.activity as LanroFenSongsView)
        val apiManager = this.singletonComponent.provideApiManagerProvider.get()
        // These are requested as well, though the load binder only takes the api manager
        this.singletonComponent.provideSessionManagerProvider.get()
        AppComponentImpl.playableItemRepository(this.singletonComponent)
        this.singletonComponent.provideEventTrackerProvider.get()
        // The presenter's session and song search managers come from fresh get() calls, not from
        // values fetched above. In total this method asks the session manager, song search manager
        // and event tracker providers twice each.
        lanroFenSongsActivity.presenter = Preconditions.checkNotNullFromProvides(PlaylistSongsPresenter(manageView, LoadBinder(apiManager), this.singletonComponent.provideSessionManagerProvider.get(), this.singletonComponent.provideSongSearchManagerProvider.get()))
    }

    /**
     * Post-feed editor. FeedEditPresenter takes the activity as PostFeedView, the api and session
     * managers, playback control and a new feed interactor.
     */
    override fun injectPostFeedActivity(postFeedActivity: PostFeedActivity) {
        postFeedActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        postFeedActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        postFeedActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        postFeedActivity.presenter = Preconditions.checkNotNullFromProvides(FeedEditPresenter(Preconditions.checkNotNullFromProvides(this.activity as PostFeedView), this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get(), this.singletonComponent.providePlaybackControlProvider.get(), this.createFeedInteractor()))
    }

    /**
     * Comment sending. CommentPresenter receives a new comment repository from
     * createCommentInteractor and a new feed interactor, so each injection builds its own pair
     * rather than sharing one across activities.
     */
    override fun injectSendCommentActivity(sendCommentActivity: SendCommentActivity) {
        sendCommentActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        sendCommentActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        sendCommentActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        sendCommentActivity.presenter = Preconditions.checkNotNullFromProvides(CommentPresenter(Preconditions.checkNotNullFromProvides(this.activity as SendCommentView), this.createCommentInteractor(), this.singletonComponent.provideSessionManagerProvider.get(), this.createFeedInteractor(), this.singletonComponent.provideFollowSuggestionManagerProvider.get()))
        // currentUserManager is assigned after the presenter, from its own get() call on the
        // session manager provider.
        sendCommentActivity.currentUserManager = this.singletonComponent.provideSessionManagerProvider.get()
    }

    /**
     * Builds a new CommentRepositoryImpl from the api manager, the playable item repository
     * returned by AppComponentImpl.playableItemRepository, and the comment cache. Nothing is
     * stored on the component, so two calls give two repositories that share only what the
     * providers share.
     */
    fun createCommentInteractor(): CommentRepository {
        val commentRepository = CommentRepositoryImpl(this.singletonComponent.provideApiManagerProvider.get(), AppComponentImpl.playableItemRepository(this.singletonComponent), this.singletonComponent.provideCommentCacheProvider.get())
        return Preconditions.checkNotNullFromProvides(commentRepository)
    }

    /** FragmentInjectorImpl's name for createCommentInteractor; a new repository per call. */
    fun commentInteractor(): CommentRepository = createCommentInteractor()

    /**
     * Makes a new FeedInteractor, the imported alias of app.following.search.TagSearchPresenter,
     * from the api manager and feed data. The repost, post-feed and send-comment injectors each
     * call it, so each gets its own instance.
     */
    fun createFeedInteractor(): FeedInteractor =
            FeedInteractor(this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideFeedDataProvider.get())

    /**
     * Studio screen. Base fields plus currentUserManager from the session manager provider; no
     * presenter.
     */
    override fun injectStudioActivity(studioActivity: StudioActivity) {
        studioActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        studioActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        studioActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        studioActivity.currentUserManager = this.singletonComponent.provideSessionManagerProvider.get()
    }

    /**
     * Songs filter. Base fields plus genreManager from the genre manager provider; no presenter.
     */
    override fun injectSongsFilterActivity(songsFilterActivity: SongsFilterActivity) {
        songsFilterActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        songsFilterActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        songsFilterActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        songsFilterActivity.genreManager = this.singletonComponent.provideGenreManagerProvider.get()
    }

    /**
     * Base fields only for the clap instruction screen.
     */
    override fun injectClapInstructionActivity(clapInstructionActivity: ClapInstructionActivity) {
        clapInstructionActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        clapInstructionActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        clapInstructionActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Album song management. ManageAlbumSongsPresenter views the activity as DisplayView from the
     * activityresult package and uses only the api manager.
     */
    override fun inject(manageAlbumSongsActivity: ManageAlbumSongsActivity) {
        manageAlbumSongsActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        manageAlbumSongsActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        manageAlbumSongsActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        manageAlbumSongsActivity.presenter = Preconditions.checkNotNullFromProvides(ManageAlbumSongsPresenter(Preconditions.checkNotNullFromProvides(this.activity as DisplayView), this.singletonComponent.provideApiManagerProvider.get()))
    }

    /**
     * Clap purchase. ClapPresenter gets a ClapInteractor built inline from the api manager,
     * session manager, song repository and event tracker. It then gets the session manager again,
     * the Iap manager, the graylog manager and the song search manager.
     */
    override fun injectClapSongActivity(clapSongActivity: ClapSongActivity) {
        clapSongActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        clapSongActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        clapSongActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        // One expression requests the session manager twice, once for the interactor and once for
        // the presenter, and the event tracker and song search manager are each requested a second
        // time after the base fields. The view cast is to ClapPurchaseView.
        clapSongActivity.presenter = Preconditions.checkNotNullFromProvides(ClapPresenter(Preconditions.checkNotNullFromProvides(this.activity as ClapPurchaseView), ClapInteractor(this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get(), this.singletonComponent.provideSongRepositoryProvider.get(), this.singletonComponent.provideEventTrackerProvider.get()), this.singletonComponent.provideSessionManagerProvider.get(), this.singletonComponent.provideIapManagerProvider.get(), this.singletonComponent.provideGraylogManagerProvider.get(), this.singletonComponent.provideSongSearchManagerProvider.get()))
    }

    /**
     * Base fields only for the user profile editor.
     */
    override fun injectUserEditActivity(userEditActivity: UserEditActivity) {
        userEditActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        userEditActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        userEditActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Returns a new FragmentBuilder on each call, seeded with the singleton component, the
     * retained component and this activity component, so fragment components can reach all three.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentBuilder(this.singletonComponent, this.activityRetainedComponent, this.self)

    /**
     * Base fields only for qualification type selection.
     */
    override fun injectQualificationTypeSelectionActivity(qualificationTypeSelectionActivity: QualificationTypeSelectionActivity) {
        qualificationTypeSelectionActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        qualificationTypeSelectionActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        qualificationTypeSelectionActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Builds Hilt's InternalFactoryFactory with an empty key map and a new ViewModelBuilder. With
     * no keys, no ViewModel class is marked for Hilt's view-model component, matching
     * getViewModelKeys below.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), ViewModelBuilder())

    /**
     * Returns a new ViewModelBuilder on every call, separate from the one captured in
     * getHiltInternalFactoryFactory.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelBuilder()

    /**
     * Always empty, so this component declares no Hilt view-model keys; adding one would also mean
     * changing the map passed in getHiltInternalFactoryFactory.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ImmutableMap.of()

    /**
     * Base fields only for the poll end-time picker.
     */
    override fun injectPollEndTimeActivity(pollEndTimeActivity: PollEndTimeActivity) {
        pollEndTimeActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        pollEndTimeActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        pollEndTimeActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Genre editor. GenrePresenter takes the activity as GenreListener and the genre manager.
     */
    override fun injectEditSongGenreActivity(editSongGenreActivity: EditSongGenreActivity) {
        editSongGenreActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editSongGenreActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editSongGenreActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        val activity = Preconditions.checkNotNullFromProvides(this.activity as GenreListener)
        editSongGenreActivity.presenter = Preconditions.checkNotNullFromProvides(GenrePresenter(activity, (this.singletonComponent.provideGenreManagerProvider.get())))
    }

    /**
     * EditRensaToActivity. RensaToPresenter works with the activity as RensaToView and the api
     * manager.
     */
    override fun injectEditRensaToActivity(editRensaToActivity: EditRensaToActivity) {
        editRensaToActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editRensaToActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editRensaToActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        editRensaToActivity.presenter = Preconditions.checkNotNullFromProvides(RensaToPresenter(Preconditions.checkNotNullFromProvides(this.activity as RensaToView), this.singletonComponent.provideApiManagerProvider.get()))
    }

    /**
     * Adding songs to an album. AlbumSongsPresenter views the activity as
     * activityresult.ContentView, a different type from app.content.ContentView, which is imported
     * as AppContentView and used for playlist creation.
     */
    override fun inject(addSongsToAlbumFromSingleActivity: AddSongsToAlbumFromSingleActivity) {
        addSongsToAlbumFromSingleActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        addSongsToAlbumFromSingleActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        addSongsToAlbumFromSingleActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        addSongsToAlbumFromSingleActivity.presenter = Preconditions.checkNotNullFromProvides(AlbumSongsPresenter(Preconditions.checkNotNullFromProvides(this.activity as ContentView), this.singletonComponent.provideApiManagerProvider.get()))
    }

    /**
     * Hybrid web view. Base fields plus currentUserManager; no presenter.
     */
    override fun injectHybridWebViewActivity(hybridWebViewActivity: HybridWebViewActivity) {
        hybridWebViewActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        hybridWebViewActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        hybridWebViewActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        hybridWebViewActivity.currentUserManager = this.singletonComponent.provideSessionManagerProvider.get()
    }

    /**
     * Base fields only for the album editor.
     */
    override fun inject(albumEditorActivity: AlbumEditorActivity) {
        albumEditorActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        albumEditorActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        albumEditorActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * injectActivity is an overloaded name shared by three activity types, and the argument's type
     * selects this body, which sets the base fields only.
     */
    override fun injectActivity(ralnoVexFilterActivity: RalnoVexFilterActivity) {
        ralnoVexFilterActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        ralnoVexFilterActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        ralnoVexFilterActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /** ContextInjectionListener (CoverCardHiltActivity's) calls this name. */
    override fun inject(coverCardActivity: CoverCardActivity) = injectCoverCardActivity(coverCardActivity)

    /**
     * Cover card. CoverCardPresenter takes only the activity as UriHandler. apiManager is then set
     * directly on the activity, after the presenter is built.
     */
    override fun injectCoverCardActivity(coverCardActivity: CoverCardActivity) {
        coverCardActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        coverCardActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        coverCardActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        coverCardActivity.presenter = Preconditions.checkNotNullFromProvides(CoverCardPresenter(Preconditions.checkNotNullFromProvides(this.activity as UriHandler)))
        coverCardActivity.apiManager = this.singletonComponent.provideApiManagerProvider.get()
    }

    /**
     * Base fields only for the introduction editor.
     */
    override fun inject(editIntroductionActivity: EditIntroductionActivity) {
        editIntroductionActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editIntroductionActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editIntroductionActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Association editing. AssociationEditPresenter views the activity as AssociationListView, not
     * the AssociationView used by the sort screen, and uses the api and session managers.
     */
    override fun inject(associationActivity: AssociationActivity) {
        associationActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        associationActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        associationActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        val activity = Preconditions.checkNotNullFromProvides(this.activity as AssociationListView)
        associationActivity.presenter = Preconditions.checkNotNullFromProvides(AssociationEditPresenter(activity, this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get()))
    }

    /**
     * Base fields only for the playlist editor.
     */
    override fun injectEditPlaylistActivity(editPlaylistActivity: EditPlaylistActivity) {
        editPlaylistActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editPlaylistActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editPlaylistActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Lyrics card. LyricsPresenter gets the activity as LyricsView, the api manager and the event
     * tracker. dispatcherProvider is filled afterwards from providesDispatcherProvider.
     */
    override fun injectLyricsCardActivity(lyricsCardActivity: LyricsCardActivity) {
        lyricsCardActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        lyricsCardActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        lyricsCardActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        lyricsCardActivity.presenter = Preconditions.checkNotNullFromProvides(LyricsPresenter(Preconditions.checkNotNullFromProvides(this.activity as LyricsView), this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideEventTrackerProvider.get()))
        lyricsCardActivity.dispatcherProvider = this.singletonComponent.providesDispatcherProvider.get()
    }

    /**
     * Clap agreement. ClapAgreementPresenter takes the activity as ViewCallbacks, then the session
     * manager before the api manager, the reverse of the order most presenters here use.
     */
    override fun injectClapAgreementActivity(clapAgreementActivity: ClapAgreementActivity) {
        clapAgreementActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        clapAgreementActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        clapAgreementActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        clapAgreementActivity.presenter = Preconditions.checkNotNullFromProvides(ClapAgreementPresenter(Preconditions.checkNotNullFromProvides(this.activity as ViewCallbacks), this.singletonComponent.provideSessionManagerProvider.get(), this.singletonComponent.provideApiManagerProvider.get()))
    }

    /**
     * Featuring artists. FeaturingPresenter sees the activity as UserListView and uses the api
     * manager, reached through another injectActivity overload.
     */
    override fun injectActivity(editSongFeaturingArtistsActivity: EditSongFeaturingArtistsActivity) {
        editSongFeaturingArtistsActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editSongFeaturingArtistsActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editSongFeaturingArtistsActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        editSongFeaturingArtistsActivity.presenter = Preconditions.checkNotNullFromProvides(FeaturingPresenter(Preconditions.checkNotNullFromProvides(this.activity as UserListView), this.singletonComponent.provideApiManagerProvider.get()))
    }

    /**
     * Username editing. Unlike the other presenters in this class, UsernamePresenter is built with
     * no arguments and filled through its properties.
     */
    override fun injectSNSEditUsernameActivity(sNSEditUsernameActivity: SNSEditUsernameActivity) {
        sNSEditUsernameActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        sNSEditUsernameActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        sNSEditUsernameActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        val usernameView = Preconditions.checkNotNullFromProvides(this.activity as UiCallbacks)
        val currentUserManager = this.singletonComponent.provideSessionManagerProvider.get()
        val apiManager = this.singletonComponent.provideApiManagerProvider.get()
        // All three properties are set before the presenter is handed to the activity, so the
        // presenter this method assigns already has its view, session manager and api manager.
        val usernamePresenter = UsernamePresenter()
        usernamePresenter.view = usernameView
        usernamePresenter.currentUserManager = currentUserManager
        usernamePresenter.apiManager = apiManager
        sNSEditUsernameActivity.presenter = Preconditions.checkNotNullFromProvides(usernamePresenter)
    }

    /**
     * Returns a new ViewBuilder on each call; unlike FragmentBuilder, it is given no component
     * reference here.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = ViewBuilder()

    /**
     * Splash screen. Base fields plus screenAdsManager, which is filled from
     * provideProfileRepositoryProvider.
     */
    override fun inject(splashActivity: SplashActivity) {
        splashActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        splashActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        splashActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        splashActivity.screenAdsManager = this.singletonComponent.provideProfileRepositoryProvider.get()
    }

    /**
     * Base fields only for the gender display mode editor.
     */
    override fun injectEditGenderDisplayModeActivity(editGenderDisplayModeActivity: EditGenderDisplayModeActivity) {
        editGenderDisplayModeActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        editGenderDisplayModeActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        editGenderDisplayModeActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
    }

    /**
     * Video player. PlaybackPausePresenter takes the activity as VideoPlayerView and the app
     * state.
     */
    override fun inject(videoPlayerActivity: VideoPlayerActivity) {
        videoPlayerActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        videoPlayerActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        videoPlayerActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        videoPlayerActivity.presenter = Preconditions.checkNotNullFromProvides(PlaybackPausePresenter(Preconditions.checkNotNullFromProvides(this.activity as VideoPlayerView), this.singletonComponent.provideAppStateProvider.get()))
    }

    /**
     * Playlist creation. The view is the activity as AppContentView. The interactor is
     * CreatePlaylistInteractor, the imported alias of app.profile.CurrentUserRepository, built
     * from the api manager, session manager and event tracker.
     */
    override fun injectActivity(createPlaylistActivity: CreatePlaylistActivity) {
        createPlaylistActivity.preferenceManager = this.singletonComponent.provideSongSearchManagerProvider.get()
        createPlaylistActivity.eventTracker = this.singletonComponent.provideEventTrackerProvider.get()
        createPlaylistActivity.bottomHintManager = this.singletonComponent.provideAnalyticsTrackerProvider.get()
        val contentView = Preconditions.checkNotNullFromProvides(this.activity as AppContentView)
        val interactor = CreatePlaylistInteractor(this.singletonComponent.provideApiManagerProvider.get(), this.singletonComponent.provideSessionManagerProvider.get(), this.singletonComponent.provideEventTrackerProvider.get())
        // CreatePlaylistPresenter is the imported alias of app.playlist8.PagePresenter. It gets
        // the view, the interactor and a session manager from a separate get() call.
        createPlaylistActivity.presenter = Preconditions.checkNotNullFromProvides(CreatePlaylistPresenter(contentView, interactor, this.singletonComponent.provideSessionManagerProvider.get()))
    }
}
