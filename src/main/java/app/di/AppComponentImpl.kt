/*
 * Wires together the objects the app shares across the whole process. Each Provider field is
 * created with an integer id, and the nested SwitchingProvider turns that id into one constructor
 * call whose arguments come from other provider fields. Resolving one binding therefore walks down
 * its dependencies: for example, the session manager pulls in the API client, which pulls in the
 * OkHttp client, which pulls in the preferences. The many getter properties are extra names that
 * return those same Provider objects. The inject methods copy resolved instances into objects the
 * system creates, and the two builder methods pass this component on as the parent of child
 * components.
 */
package app.di

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.room.Room
import app.account.BillingManager
import app.blocklist.BlockedUserRepository
import app.blocklist.MuteListManager
import app.blocklist.MuteListManagerImpl
import app.blocklist.SongRepository
import app.blocklist.SongRepositoryImpl
import app.blocklist.UserRepository
import app.blocklist.UserRepositoryImpl
import app.blocklist.BlockedUserManager
import app.core.AlbumRepository
import app.core.ApiClient
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.CacheClearer
import app.core.CacheForceInterceptor
import app.core.FeedIdBuffer
import app.core.FollowRepositoryImpl
import app.core.GraylogReporter
import app.core.LikeSyncManager
import app.core.MediaBridge
import app.core.MediaRepositories
import app.core.NetworkLogInterceptor
import app.core.PlaylistRepository
import app.core.SessionCookieManager
import app.core.SessionManager
import app.core.UserLikesController
import app.core.UserLikesDownloader
import app.core.ValueHolder
import app.core.VenueActivityCache
import app.data.search.SearchRecordRepository
import app.di2.AppModule
import app.di2.ClientHeaderInterceptor
import app.di2.DataModule
import app.di2.GsonProvider
import app.di2.ServiceModule
import app.feed.resource.FeedLikeHandler
import app.interaction.InteractionListener
import app.interaction.InteractionTracker
import app.likes.LikeRepository
import app.lifecycle.DisposableComponentImpl
import app.media.CachingDataSourceFactory
import app.player.AuditionPlayer
import app.player.MediaPlayerEngine
import app.player.PlayerEngine
import app.player.PlaybackApi
import app.player.PlaybackControl
import app.player.PlaybackController
import app.player.PlaybackManager
import app.player.PlayerArbiter
import app.player.PlayerController
import app.player.SinglePlayerArbiter
import app.playback4.PlaybackQueue
import app.support.GenreLookup
import app.support.GenreRepository
import app.support.ImagePrefetcher
import app.support.LocationAreaFinder
import app.support.NotificationScheduler
import app.support.ScreenAdRepository
import app.support.StateHolder
import app.support.UserEmojiGenerator
import app.support.VenueActivityRepository
import R.TimetableRepository
import app.ui.anim.ConnectivityWarningManager
import app.venue.VenueActivityStore
import com.google.common.collect.ImmutableSet
import com.lorvinix.lorvinix.SVApplication
import com.lorvinix.lorvinix.db.AppDatabase
import com.lorvinix.lorvinix.screenwidget.ScreenWidgetProvider
import com.lorvinix.lorvinix.utils.ShareChooserReceiver
import com.lorvinix.lorvinix.utils.receiver.LikeSongBroadcastReceiver
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dispatcher.DefaultDispatcherProvider
import dispatcher.DispatcherProvider
import download.CacheDownloadUtil
import download.OfflineDownloadUtil
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Of the four modules, the code here reads gsonModule to get Gson through GsonProvider.provideGson
 * and contextModule to get the application Context. The field initializers only create Provider
 * objects and call no get() themselves.
 */
class AppComponentImpl(
    val gsonModule: AppModule,
    val databaseModule: DataModule,
    val contextModule: ApplicationContextModule,
    val serviceModule: ServiceModule,
) : AppComponent() {
    /**
     * Same reference as this; retainedComponentBuilder and serviceComponentBuilder hand it to the
     * child builders.
     */
    val selfComponent: AppComponentImpl = this

    /**
     * Each id from 0 to 53 must match a branch in SwitchingProvider.get. An id with no branch
     * throws AssertionError the first time get() is called, not when the field is created.
     */
    val preferenceManagerProvider: Provider<AppPreferences> =
        ComponentProviders.create(this, 0)

    /**
     * Id 1 needs Gson and ids 0, 2, 4, 9, 11, 12 and 13. A first get() here therefore also builds
     * the OkHttp client, the API client, the three repositories behind CacheClearer and the cookie
     * manager.
     */
    val currentUserManagerProvider: Provider<SessionManager> =
        ComponentProviders.create(this, 1)

    /**
     * Id 2 builds ApiClient from the application Context, the OkHttp client of id 3 and Gson; most
     * repositories below take this instance as their first argument.
     */
    val apiManagerProvider: Provider<ApiClient> =
        ComponentProviders.create(this, 2)

    /**
     * Id 3 depends only on id 0, for ClientHeaderInterceptor, and on the application cache
     * directory, so it can be resolved before any session state exists.
     */
    val okHttpClientProvider: Provider<OkHttpClient> =
        ComponentProviders.create(this, 3)

    /**
     * Id 4 gives CacheClearer the repositories of ids 5, 7 and 8, through the same Provider
     * objects every other caller uses for those types.
     */
    val localStoreRepositoryProvider: Provider<CacheClearer> =
        ComponentProviders.create(this, 4)

    /**
     * Ids 5, 7 and 8 share one constructor shape: API client, Gson, then the Context of id 6.
     */
    val localDataSourceProvider: Provider<PlaylistRepository> =
        ComponentProviders.create(this, 5)

    /**
     * Id 6 returns the Context from contextModule; other branches call
     * ApplicationContextModule_ProvideContextFactory directly instead, and both paths read that
     * same module.
     */
    val contextProvider: Provider<Context> =
        ComponentProviders.create(this, 6)

    val remoteDataSourceProvider: Provider<AlbumRepository> =
        ComponentProviders.create(this, 7)

    /**
     * Field name aside, this is VenueActivityCache (id 8); CacheClearer takes it, and
     * provideCommentCacheProvider aliases it.
     */
    val playlistDataSourceProvider: Provider<VenueActivityCache> =
        ComponentProviders.create(this, 8)

    /**
     * Interface binding: id 9 forwards to id 10, so UserRepository callers receive whatever the
     * UserRepositoryImpl provider hands out.
     */
    val userRepositoryProvider: Provider<UserRepository> =
        ComponentProviders.create(this, 9)

    val userRepositoryImplProvider: Provider<UserRepositoryImpl> =
        ComponentProviders.create(this, 10)

    /**
     * Id 11 builds AnalyticsTracker from the Context alone; the session manager, PlaybackManager
     * and the mute, follow and block managers all take it.
     */
    val eventTrackerProvider: Provider<AnalyticsTracker> =
        ComponentProviders.create(this, 11)

    /**
     * Id 12 has no dependencies; its container is passed to the session, billing, cookie, playback
     * and repository objects and to the like-song receiver.
     */
    val globalDisposableContainerProvider: Provider<DisposableComponentImpl> =
        ComponentProviders.create(this, 12)

    val sessionCookieManagerProvider: Provider<SessionCookieManager> =
        ComponentProviders.create(this, 13)

    /**
     * Field name aside, this provides BillingManager (id 14), which needs the session manager of
     * id 1, so resolving it also resolves the whole id 1 graph.
     */
    val playerNotificationProvider: Provider<BillingManager> =
        ComponentProviders.create(this, 14)

    /**
     * PlayerController is served by PlaybackManager (id 15), the widest constructor here: it
     * reaches ids 1, 2, 11, 12, 18, 21 and 23, plus a MediaRepositories assembled by
     * createLocalPlaybackRepository.
     */
    val appStateProvider: Provider<PlayerController> =
        ComponentProviders.create(this, 15)

    /**
     * Id 16 forwards to id 17, SongRepositoryImpl, which takes the API client and the session
     * manager.
     */
    val songRepositoryProvider: Provider<SongRepository> =
        ComponentProviders.create(this, 16)

    val songRepositoryImplProvider: Provider<SongRepositoryImpl> =
        ComponentProviders.create(this, 17)

    /**
     * Id 18 builds PlaybackController from the engine (19), the arbiter (20), the API client (2),
     * songs (16), preferences (0), the reporter (21), the disposable container (12) and the queue
     * (22).
     */
    val playbackControllerProvider: Provider<PlaybackApi> =
        ComponentProviders.create(this, 18)

    val media3EngineProvider: Provider<PlayerEngine> =
        ComponentProviders.create(this, 19)

    /**
     * Id 20 builds a SinglePlayerArbiter with no arguments; both PlaybackController and
     * AuditionPlayer (id 38) receive it through this field.
     */
    val playerCoordinatorProvider: Provider<PlayerArbiter> =
        ComponentProviders.create(this, 20)

    /**
     * Id 21 needs the OkHttp client and the session manager, so this reporter cannot be built
     * without first resolving id 1.
     */
    val graylogManagerProvider: Provider<GraylogReporter> =
        ComponentProviders.create(this, 21)

    /**
     * PlaybackQueue (id 22) depends on the like sync manager (23) and on MuteListManager through
     * id 30, which in turn reaches id 31.
     */
    val playerItemDataSourceProvider: Provider<PlaybackQueue> =
        ComponentProviders.create(this, 22)

    /**
     * Id 23 takes eight collaborators, among them the Room-backed LikeRepository (24), the
     * UserLikesDownloader of id 27 and the CoroutineScope of id 28.
     */
    val likedItemsManagerProvider: Provider<LikeSyncManager> =
        ComponentProviders.create(this, 23)

    val localCacheProvider: Provider<LikeRepository> =
        ComponentProviders.create(this, 24)

    /**
     * Id 25 opens the Room database named sv.db. Ids 24, 32 and 47, timetableRepositoryProvider
     * and createLocalPlaybackRepository all reach the database through this field.
     */
    val appDatabaseProvider: Provider<AppDatabase> =
        ComponentProviders.create(this, 25)

    /**
     * Id 26 is a no-argument DefaultDispatcherProvider; the Room-backed repositories and the
     * coroutine-using managers take it.
     */
    val dispatcherProvider: Provider<DispatcherProvider> =
        ComponentProviders.create(this, 26)

    val playbackStoreProvider: Provider<UserLikesController> =
        ComponentProviders.create(this, 27)

    /**
     * Id 28 uses a SupervisorJob, so one failing child coroutine does not cancel its siblings or
     * the scope. Because its context names no dispatcher, launches that give none run on
     * Dispatchers.Default.
     */
    val coroutineScopeProvider: Provider<CoroutineScope> =
        ComponentProviders.create(this, 28)

    /**
     * InteractionListener is bound to a no-argument InteractionTracker (id 29);
     * provideFollowSuggestionManagerProvider returns this same Provider.
     */
    val analyticsTrackerProvider: Provider<InteractionListener> =
        ComponentProviders.create(this, 29)

    /**
     * Id 30 forwards to id 31, so MuteListManager requests are served by the MuteListManagerImpl
     * binding.
     */
    val playerRepositoryProvider: Provider<MuteListManager> =
        ComponentProviders.create(this, 30)

    val collectionRepositoryImplProvider: Provider<MuteListManagerImpl> =
        ComponentProviders.create(this, 31)

    /**
     * Id 32 builds VenueActivityRepository and, inside that branch, its own VenueActivityStore and
     * TimetableRepository over the shared database and dispatcher provider.
     */
    val songCollectionProvider: Provider<VenueActivityRepository> =
        ComponentProviders.create(this, 32)

    /**
     * Field name aside, id 33 builds ConnectivityWarningManager from the session manager, the
     * StateHolder of id 34, the playback queue and the dispatcher provider.
     */
    val searchRepositoryProvider: Provider<ConnectivityWarningManager> =
        ComponentProviders.create(this, 33)

    val feedStoreProvider: Provider<StateHolder> =
        ComponentProviders.create(this, 34)

    val profileRepositoryProvider: Provider<ScreenAdRepository> =
        ComponentProviders.create(this, 35)

    val settingsStoreProvider: Provider<ImagePrefetcher> =
        ComponentProviders.create(this, 36)

    val genreManagerProvider: Provider<GenreRepository> =
        ComponentProviders.create(this, 37)

    /**
     * PlaybackControl is bound to AuditionPlayer (id 38), which shares the arbiter of id 20 with
     * PlaybackController.
     */
    val playbackControlProvider: Provider<PlaybackControl> =
        ComponentProviders.create(this, 38)

    /**
     * app.core.UserRepository is a different type from the app.blocklist.UserRepository of id 9;
     * FollowRepositoryImpl (id 39) serves it.
     */
    val trackCatalogProvider: Provider<app.core.UserRepository> =
        ComponentProviders.create(this, 39)

    /**
     * BlockedUserRepository forwards through id 40 to followRepositoryProvider, which is
     * BlockedUserManager at id 41.
     */
    val followRepositoryImplProvider: Provider<BlockedUserRepository> =
        ComponentProviders.create(this, 40)

    val followRepositoryProvider: Provider<BlockedUserManager> =
        ComponentProviders.create(this, 41)

    /**
     * GenreLookup forwards through id 42 to genreManagerProvider, so lookups reach the
     * GenreRepository of id 37.
     */
    val genreRepositoryProvider: Provider<GenreLookup> =
        ComponentProviders.create(this, 42)

    val playlistServiceProvider: Provider<FeedIdBuffer> =
        ComponentProviders.create(this, 43)

    val playlistSyncProvider: Provider<FeedLikeHandler> =
        ComponentProviders.create(this, 44)

    val accountStoreProvider: Provider<app.support.UserEmojiGenerator> =
        ComponentProviders.create(this, 45)

    /**
     * ValueHolder (id 46) is filled after construction: primary gets the API client and secondary
     * gets the session manager.
     */
    val navigationRouterProvider: Provider<ValueHolder> =
        ComponentProviders.create(this, 46)

    val searchHistoryProvider: Provider<SearchRecordRepository> =
        ComponentProviders.create(this, 47)

    val localMediaFileProvider: Provider<LocationAreaFinder> =
        ComponentProviders.create(this, 48)

    /**
     * Id 49 combines the API client with the playback SimpleCache (50) and the OkHttp-based data
     * source factory (51).
     */
    val cacheDataSourceProvider: Provider<CachingDataSourceFactory> =
        ComponentProviders.create(this, 49)

    /**
     * Media3's SimpleCache throws if a second instance opens a folder that another instance in the
     * same process still holds, so the playback_cache folder must be opened only once, through
     * this binding.
     */
    val playbackCacheProvider: Provider<SimpleCache> =
        ComponentProviders.create(this, 50)

    /**
     * Id 51 wraps the OkHttp client of id 3, so media requests go through the same interceptors
     * and timeouts as API calls.
     */
    val httpDataSourceFactoryProvider: Provider<HttpDataSource.Factory> =
        ComponentProviders.create(this, 51)

    /** Singletons: each holds a SimpleCache, which locks its folder for the whole process. */
    val cacheDownloadUtilProvider: Provider<CacheDownloadUtil> =
        ComponentProviders.create(this, 52)

    val offlineDownloadUtilProvider: Provider<OfflineDownloadUtil> =
        ComponentProviders.create(this, 53)

    /**
     * The activity component (ActivityComponentImpl) and the fragment component
     * (FragmentInjectorImpl) ask for these bindings under their module method and consumer names.
     * Each name reads the provider above that builds that binding, so every name shares its
     * singleton instance.
     */
    val provideSongSearchManagerProvider get() = preferenceManagerProvider

    /**
     * Each alias getter returns the field's Provider object itself, so code reading either name
     * calls the same get().
     */
    val provideEventTrackerProvider get() = eventTrackerProvider

    val provideAnalyticsTrackerProvider get() = analyticsTrackerProvider

    val provideApiManagerProvider get() = apiManagerProvider

    /**
     * Session alias for currentUserManagerProvider (id 1).
     */
    val provideSessionManagerProvider get() = currentUserManagerProvider

    val provideAppStateProvider get() = appStateProvider

    val provideGraylogManagerProvider get() = graylogManagerProvider

    val providePlayerItemDataSourceProvider get() = playerItemDataSourceProvider

    val provideSettingsStoreProvider get() = settingsStoreProvider

    val provideGenreManagerProvider get() = genreManagerProvider

    val providePlaybackControlProvider get() = playbackControlProvider

    val provideProfileRepositoryProvider get() = profileRepositoryProvider

    val provideSongRepositoryProvider get() = songRepositoryProvider

    val providesDispatcherProvider get() = dispatcherProvider

    /**
     * Resolves to app.core.UserRepository via id 39, as contentRepositoryProvider below does.
     */
    val provideFeedDataProvider get() = trackCatalogProvider

    /**
     * provideIapManagerProvider resolves to BillingManager (id 14).
     */
    val provideIapManagerProvider get() = playerNotificationProvider

    /**
     * Same Provider as provideAnalyticsTrackerProvider: both reach the InteractionTracker of id
     * 29.
     */
    val provideFollowSuggestionManagerProvider get() = analyticsTrackerProvider

    /**
     * Resolves to VenueActivityCache (id 8).
     */
    val provideCommentCacheProvider get() = playlistDataSourceProvider

    /** Like id 32, each get() builds a new TimetableRepository over the app database. */
    val timetableRepositoryProvider: Provider<TimetableRepository>
        get() = Provider { TimetableRepository(appDatabaseProvider.get(), dispatcherProvider.get()) }

    /**
     * Resolves to ScreenAdRepository (id 35), the same Provider as
     * provideProfileRepositoryProvider.
     */
    val adManagerProvider get() = profileRepositoryProvider

    val albumRepositoryProvider get() = remoteDataSourceProvider

    val feedLikeHandlerProvider get() = playlistSyncProvider

    val feedViewsRecorderProvider get() = playlistServiceProvider

    /**
     * Resolves to ImagePrefetcher (id 36), the same Provider as provideSettingsStoreProvider.
     */
    val frescoPrefetchHelperProvider get() = settingsStoreProvider

    val muteListManagerProvider get() = playerRepositoryProvider

    /**
     * Same PlaybackManager binding as provideAppStateProvider and as the application's
     * playbackManager field.
     */
    val playbackManagerProvider get() = appStateProvider

    val playbackQueueProvider get() = playerItemDataSourceProvider

    val playlistRepositoryProvider get() = localDataSourceProvider

    /**
     * SearchRecordRepository (id 47), built over the database's searchDao.
     */
    val searchRecordDaoHelperProvider get() = searchHistoryProvider

    val userLikedItemsManagerProvider get() = likedItemsManagerProvider

    /**
     * VenueActivityRepository (id 32); createSettingsRepository also reads it, through
     * songCollectionProvider.
     */
    val venueActivityRepositoryProvider get() = songCollectionProvider

    val contentRepositoryProvider get() = trackCatalogProvider

    /**
     * BlockedUserManager (id 41), which is also reached through id 40.
     */
    val followManagerProvider get() = followRepositoryProvider

    /** Unscoped like scheduleRepository: each get() builds a new NotificationScheduler. */
    val reminderManagerProvider: Provider<NotificationScheduler>
        get() = Provider { createSettingsRepository(this) }

    /** Offline songs are kept in the playback cache, so the download store is that cache. */
    val downloadStoreProvider get() = playbackCacheProvider

    /** Playlist tags are looked up with the genres, through the genre repository. */
    val tagRepositoryProvider get() = genreManagerProvider

    /** Song files are uploaded through the API manager's upload calls. */
    val uploadManagerProvider get() = apiManagerProvider

    /**
     * The set holds no element, so whoever reads this option sees no value bound and applies its
     * own default.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> =
        ImmutableSet.of()

    /**
     * Returns MuteListManager through id 30, that is, the MuteListManagerImpl built by id 31.
     */
    override fun getPreferences(): MuteListManager = playerRepositoryProvider.get()

    override fun getContext(): Context = contextProvider.get()

    /**
     * Returns the SessionManager of id 1.
     */
    override fun getRepository(): SessionManager = currentUserManagerProvider.get()

    /**
     * Assigns three fields on a receiver created by the system. Resolving
     * likedItemsManagerProvider runs id 23, whose branch reaches ids 1, 2, 12, 24 and 26 to 29.
     */
    override fun injectLikeSongReceiver(receiver: LikeSongBroadcastReceiver) {
        receiver.apiManager = apiManagerProvider.get()
        receiver.globalDisposableContainer = globalDisposableContainerProvider.get()
        receiver.eventLogger = likedItemsManagerProvider.get()
    }

    /**
     * Gives the share receiver the API client and the AnalyticsTracker of id 11.
     */
    override fun injectShareChooserReceiver(receiver: ShareChooserReceiver) {
        receiver.apiManager = apiManagerProvider.get()
        receiver.eventTracker = eventTrackerProvider.get()
    }

    /**
     * Assignments run top to bottom, so preferences, the session manager, the API client and the
     * HTTP client are requested before the playback and mute managers.
     */
    override fun injectApplication(application: SVApplication) {
        application.preferenceManager = preferenceManagerProvider.get()
        application.currentUserManager = currentUserManagerProvider.get()
        application.apiManager = apiManagerProvider.get()
        application.okHttpClient = okHttpClientProvider.get()
        // Instantiated here, but not assigned to the application.
        playerNotificationProvider.get()
        application.globalDisposableContainer = globalDisposableContainerProvider.get()
        // Field name aside, playbackManager receives the PlayerController binding, which is built
        // as PlaybackManager (id 15).
        application.playbackManager = appStateProvider.get()
        // muteListManager gets MuteListManagerImpl by way of id 30 forwarding to id 31.
        application.muteListManager = playerRepositoryProvider.get()
    }

    /**
     * The widget's songRepository field takes the ApiClient, analytics takes the AnalyticsTracker
     * and preferenceStore takes the AppPreferences.
     */
    override fun inject(provider: ScreenWidgetProvider) {
        provider.songRepository = apiManagerProvider.get()
        provider.analytics = eventTrackerProvider.get()
        provider.preferenceStore = preferenceManagerProvider.get()
    }

    /**
     * Passes this component to the builder, so the components it builds can read these provider
     * fields.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedBuilder(selfComponent)

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceBuilder(selfComponent)

    /** Creates the binding with the given index. */
    class SwitchingProvider<T>(
        val component: AppComponentImpl,
        val id: Int,
    ) : Provider<T> {
        // Each branch reads its arguments from the component's provider fields, so building one
        // object can recursively run other branches. The as T cast is unchecked because of
        // erasure: an id paired with the wrong field type fails with ClassCastException where the
        // caller uses the result, not here.
        override fun get(): T {
            // Any id outside 0..53 reaches the else branch and throws AssertionError carrying that
            // id.
            return when (id) {
                // AppPreferences needs only the Context, which puts it at the bottom of the HTTP
                // chain, since id 3 needs it.
                0 -> {
                    val appPreferences =
                        AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))
                    // checkNotNullFromProvides throws NullPointerException for a null value and
                    // returns the value otherwise.
                    Preconditions.checkNotNullFromProvides(appPreferences) as T
                }
                1 -> {
                    val sessionManager =
                        SessionManager(GsonProvider.provideGson(component.gsonModule),
                            component.preferenceManagerProvider.get(),
                            component.apiManagerProvider.get(),
                            component.localStoreRepositoryProvider.get(),
                            component.userRepositoryProvider.get(),
                            component.eventTrackerProvider.get(),
                            component.globalDisposableContainerProvider.get(),
                            component.sessionCookieManagerProvider.get())
                    Preconditions.checkNotNullFromProvides(sessionManager) as T
                }
                2 -> {
                    val apiClient =
                        ApiClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
                            component.okHttpClientProvider.get(),
                            GsonProvider.provideGson(component.gsonModule))
                    Preconditions.checkNotNullFromProvides(apiClient) as T
                }
                3 -> {
                    // The response cache directory is MediaBridge.concat of cacheDir's absolute
                    // path and "/general", capped at 10 * 1024 * 1024 = 10,485,760 bytes.
                    val cache = Preconditions.checkNotNullFromProvides(Cache(File(MediaBridge.concat(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule).cacheDir.getAbsolutePath(),
                        "/general")),
                        (10 * 1024 * 1024).toLong()))
                    // ClientHeaderInterceptor is added first, so it sees each request before the
                    // rest. All four are application interceptors, which OkHttp runs in the order
                    // added and before its own response cache.
                    val builder1 = OkHttpClient.Builder().addInterceptor(ClientHeaderInterceptor(component.preferenceManagerProvider.get()))
                    // Timeouts are 29 s to connect, 30 s per read and 31 s per write.
                    val builder2 = builder1.connectTimeout(29, TimeUnit.SECONDS)
                    val builder3 = builder2.readTimeout(30, TimeUnit.SECONDS)
                    val builder4 = builder3.writeTimeout(31, TimeUnit.SECONDS)
                    val builder5 = builder4.cache(cache)
                    val interceptor = HttpLoggingInterceptor()
                    // With Level.NONE, the logging interceptor passes traffic through without
                    // logging anything.
                    interceptor.level = HttpLoggingInterceptor.Level.NONE
                    val builder6 = builder5.addInterceptor(interceptor)
                    val cacheForceInterceptor = CacheForceInterceptor()
                    // 43200 seconds is 12 hours, used for both the max-age and the max-stale
                    // values given to CacheForceInterceptor.
                    cacheForceInterceptor.maxAgeSeconds = 43200
                    cacheForceInterceptor.maxStaleSeconds = 43200
                    val builder7 = builder6.addInterceptor(cacheForceInterceptor)
                    val builder8 = builder7.addInterceptor(NetworkLogInterceptor())
                    // Lets OkHttp retry a request on some connectivity failures instead of failing
                    // the call at once.
                    val builder9 = builder8.retryOnConnectionFailure(true)
                    val okHttpClient = builder9.build()
                    Preconditions.checkNotNullFromProvides(okHttpClient) as T
                }
                4 -> {
                    // Ids 5, 7 and 8 are all resolved here, even if nothing else has asked for
                    // them yet.
                    val cacheClearer =
                        CacheClearer(component.localDataSourceProvider.get(),
                            component.remoteDataSourceProvider.get(),
                            component.playlistDataSourceProvider.get())
                    Preconditions.checkNotNullFromProvides(cacheClearer) as T
                }
                5 -> {
                    // Returned without checkNotNullFromProvides; a Kotlin constructor call cannot
                    // yield null.
                    PlaylistRepository(component.apiManagerProvider.get(),
                        GsonProvider.provideGson(component.gsonModule),
                        component.contextProvider.get()) as T
                }
                6 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(context) as T
                }
                7 -> {
                    AlbumRepository(component.apiManagerProvider.get(),
                        GsonProvider.provideGson(component.gsonModule),
                        component.contextProvider.get()) as T
                }
                8 -> {
                    VenueActivityCache(component.apiManagerProvider.get(),
                        GsonProvider.provideGson(component.gsonModule),
                        component.contextProvider.get()) as T
                }
                9 -> {
                    // UserRepository is served by the UserRepositoryImpl binding of id 10.
                    val userRepository = component.userRepositoryImplProvider.get()
                    Preconditions.checkNotNullFromProvides(userRepository) as T
                }
                10 -> {
                    UserRepositoryImpl(component.apiManagerProvider.get()) as T
                }
                11 -> {
                    val analyticsTracker = AnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))
                    Preconditions.checkNotNullFromProvides(analyticsTracker) as T
                }
                12 -> {
                    val disposableComponentImpl = DisposableComponentImpl()
                    Preconditions.checkNotNullFromProvides(disposableComponentImpl) as T
                }
                13 -> {
                    val sessionCookieManager = SessionCookieManager(component.preferenceManagerProvider.get(), component.globalDisposableContainerProvider.get())
                    Preconditions.checkNotNullFromProvides(sessionCookieManager) as T
                }
                14 -> {
                    val billingManager = BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
                        component.currentUserManagerProvider.get(),
                        component.apiManagerProvider.get(),
                        component.globalDisposableContainerProvider.get())
                    Preconditions.checkNotNullFromProvides(billingManager) as T
                }
                15 -> {
                    // createLocalPlaybackRepository is an extension on this component and makes a
                    // fresh MediaRepositories for this call.
                    val playbackManager =
                        PlaybackManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
                            component.apiManagerProvider.get(),
                            component.createLocalPlaybackRepository(),
                            component.eventTrackerProvider.get(),
                            component.playbackControllerProvider.get(),
                            component.globalDisposableContainerProvider.get(),
                            component.currentUserManagerProvider.get(),
                            component.likedItemsManagerProvider.get(),
                            component.graylogManagerProvider.get())
                    Preconditions.checkNotNullFromProvides(playbackManager) as T
                }
                16 -> {
                    val songRepository = component.songRepositoryImplProvider.get()
                    Preconditions.checkNotNullFromProvides(songRepository) as T
                }
                17 -> {
                    val songRepositoryImpl =
                        SongRepositoryImpl(component.apiManagerProvider.get(), component.currentUserManagerProvider.get())
                    songRepositoryImpl as T
                }
                18 -> {
                    val playbackController =
                        PlaybackController(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
                            component.media3EngineProvider.get(),
                            component.playerCoordinatorProvider.get(),
                            component.apiManagerProvider.get(),
                            component.songRepositoryProvider.get(),
                            component.preferenceManagerProvider.get(),
                            component.graylogManagerProvider.get(),
                            component.globalDisposableContainerProvider.get(),
                            component.playerItemDataSourceProvider.get())
                    Preconditions.checkNotNullFromProvides(playbackController) as T
                }
                19 -> {
                    val media3Engine = MediaPlayerEngine(component.contextProvider.get())
                    Preconditions.checkNotNullFromProvides(media3Engine) as T
                }
                20 -> {
                    val singlePlayerArbiter = SinglePlayerArbiter()
                    Preconditions.checkNotNullFromProvides(singlePlayerArbiter) as T
                }
                21 -> {
                    val graylogReporter = GraylogReporter(component.okHttpClientProvider.get(),
                        component.currentUserManagerProvider.get(),
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))
                    Preconditions.checkNotNullFromProvides(graylogReporter) as T
                }
                22 -> {
                    // The second argument is MuteListManager, taken from id 30.
                    val playbackQueue = PlaybackQueue(component.likedItemsManagerProvider.get(), component.playerRepositoryProvider.get())
                    playbackQueue as T
                }
                23 -> {
                    val likeSyncManager =
                        LikeSyncManager(component.apiManagerProvider.get(),
                            component.localCacheProvider.get(),
                            component.playbackStoreProvider.get(),
                            component.globalDisposableContainerProvider.get(),
                            component.coroutineScopeProvider.get(),
                            component.dispatcherProvider.get(),
                            component.currentUserManagerProvider.get(),
                            component.analyticsTrackerProvider.get())
                    likeSyncManager as T
                }
                24 -> {
                    // Only the like DAO is taken from the database, together with the dispatcher
                    // provider.
                    val likeRepository = LikeRepository(component.appDatabaseProvider.get().likeDao(), component.dispatcherProvider.get())
                    Preconditions.checkNotNullFromProvides(likeRepository) as T
                }
                25 -> {
                    // If the stored schema version has no migration path,
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables, so
                    // rows in sv.db are lost instead of the open failing.
                    val appDatabase =
                        Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), AppDatabase::class.java, "sv.db")
                            .fallbackToDestructiveMigration().build()
                    Preconditions.checkNotNullFromProvides(appDatabase) as T
                }
                26 -> {
                    val defaultDispatcherProvider = DefaultDispatcherProvider()
                    Preconditions.checkNotNullFromProvides(defaultDispatcherProvider) as T
                }
                27 -> {
                    val userLikesDownloader = UserLikesDownloader(component.apiManagerProvider.get())
                    Preconditions.checkNotNullFromProvides(userLikesDownloader) as T
                }
                28 -> {
                    val coroutineScope = CoroutineScope(SupervisorJob())
                    Preconditions.checkNotNullFromProvides(coroutineScope) as T
                }
                29 -> {
                    val interactionTracker = InteractionTracker()
                    Preconditions.checkNotNullFromProvides(interactionTracker) as T
                }
                30 -> {
                    val muteListManager = component.collectionRepositoryImplProvider.get()
                    Preconditions.checkNotNullFromProvides(muteListManager) as T
                }
                31 -> {
                    MuteListManagerImpl(component.apiManagerProvider.get(),
                        component.currentUserManagerProvider.get(),
                        component.eventTrackerProvider.get(),
                        component.coroutineScopeProvider.get()) as T
                }
                32 -> {
                    // VenueActivityStore and TimetableRepository are constructed inline, so each
                    // run of this branch creates new ones over the same database and dispatcher
                    // provider.
                    val venueActivityRepository = VenueActivityRepository(component.apiManagerProvider.get(),
                        VenueActivityStore(component.appDatabaseProvider.get(), component.dispatcherProvider.get()),
                        TimetableRepository(component.appDatabaseProvider.get(), component.dispatcherProvider.get()),
                        component.globalDisposableContainerProvider.get(),
                        component.coroutineScopeProvider.get())
                    venueActivityRepository as T
                }
                33 -> {
                    val connectivityWarningManager =
                        ConnectivityWarningManager(component.currentUserManagerProvider.get(),
                            component.feedStoreProvider.get(),
                            component.playerItemDataSourceProvider.get(),
                            component.dispatcherProvider.get())
                    connectivityWarningManager as T
                }
                34 -> {
                    val stateHolder = StateHolder()
                    Preconditions.checkNotNullFromProvides(stateHolder) as T
                }
                35 -> {
                    val screenAdRepository = ScreenAdRepository(component.apiManagerProvider.get(),
                        GsonProvider.provideGson(component.gsonModule),
                        component.globalDisposableContainerProvider.get())
                    screenAdRepository as T
                }
                36 -> {
                    val imagePrefetcher = ImagePrefetcher()
                    Preconditions.checkNotNullFromProvides(imagePrefetcher) as T
                }
                37 -> {
                    val genreRepository =
                        GenreRepository(component.apiManagerProvider.get(),
                            GsonProvider.provideGson(component.gsonModule),
                            component.globalDisposableContainerProvider.get())
                    genreRepository as T
                }
                38 -> {
                    val auditionPlayer = AuditionPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule),
                        component.playerCoordinatorProvider.get())
                    Preconditions.checkNotNullFromProvides(auditionPlayer) as T
                }
                39 -> {
                    val followRepositoryImpl =
                        FollowRepositoryImpl(component.apiManagerProvider.get(),
                            component.currentUserManagerProvider.get(),
                            component.eventTrackerProvider.get(),
                            component.coroutineScopeProvider.get())
                    Preconditions.checkNotNullFromProvides(followRepositoryImpl) as T
                }
                40 -> {
                    // BlockedUserRepository is served by BlockedUserManager, through
                    // followRepositoryProvider.
                    val blockedUserManager = component.followRepositoryProvider.get()
                    Preconditions.checkNotNullFromProvides(blockedUserManager) as T
                }
                41 -> {
                    BlockedUserManager(component.apiManagerProvider.get(),
                        component.currentUserManagerProvider.get(),
                        component.eventTrackerProvider.get(),
                        component.coroutineScopeProvider.get()) as T
                }
                42 -> {
                    val genreLookup = component.genreManagerProvider.get()
                    Preconditions.checkNotNullFromProvides(genreLookup) as T
                }
                43 -> {
                    val feedIdBuffer = FeedIdBuffer(component.apiManagerProvider.get())
                    Preconditions.checkNotNullFromProvides(feedIdBuffer) as T
                }
                44 -> {
                    val feedLikeHandler = FeedLikeHandler(component.apiManagerProvider.get(),
                        component.likedItemsManagerProvider.get(),
                        component.globalDisposableContainerProvider.get(),
                        component.currentUserManagerProvider.get(),
                        component.analyticsTrackerProvider.get())
                    feedLikeHandler as T
                }
                45 -> {
                    val userEmojiGenerator = UserEmojiGenerator()
                    Preconditions.checkNotNullFromProvides(userEmojiGenerator) as T
                }
                46 -> {
                    val valueHolder = ValueHolder()
                    // These fields are set after construction rather than passed in, and the
                    // holder is returned only once both are set.
                    valueHolder.primary = component.apiManagerProvider.get()
                    valueHolder.secondary = component.currentUserManagerProvider.get()
                    Preconditions.checkNotNullFromProvides(valueHolder) as T
                }
                47 -> {
                    // Only the database's searchDao is handed to the repository.
                    val searchRecordRepository = SearchRecordRepository(component.appDatabaseProvider.get().searchDao())
                    Preconditions.checkNotNullFromProvides(searchRecordRepository) as T
                }
                48 -> {
                    val locationAreaFinder = LocationAreaFinder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule))
                    Preconditions.checkNotNullFromProvides(locationAreaFinder) as T
                }
                49 -> {
                    val cachingDataSourceFactory =
                        CachingDataSourceFactory(component.apiManagerProvider.get(), component.playbackCacheProvider.get(), component.httpDataSourceFactoryProvider.get())
                    cachingDataSourceFactory as T
                }
                // The evictor caps the cache at 150 * 1024 * 1024 = 157,286,400 bytes and drops
                // the least recently used content past that. StandaloneDatabaseProvider keeps the
                // cache index in an SQLite database.
                50 -> {
                    // Falls back to internal storage when external storage is unavailable.
                    Preconditions.checkNotNullFromProvides(SimpleCache(File(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule).getExternalFilesDir(null)?:
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule).getFilesDir(),
                        "playback_cache"),
                        LeastRecentlyUsedCacheEvictor((150 * 1024 * 1024).toLong()),
                        StandaloneDatabaseProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)))) as T
                }
                51 -> {
                    // setUserAgent fixes the User-Agent header on every media request made through
                    // this factory.
                    val factory =
                        OkHttpDataSource.Factory(component.okHttpClientProvider.get()).setUserAgent("Android/2017757324")
                    Preconditions.checkNotNullFromProvides(factory) as T
                }
                // Built directly from the application Context, with no null check.
                52 -> CacheDownloadUtil(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)) as T
                53 -> OfflineDownloadUtil(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)) as T
                else -> throw AssertionError(id)
            }
        }
    }

    companion object {
        /**
         * Builds a new MediaRepositories from the playlist (5), album (7) and song (16)
         * repositories plus the database's like DAO. Id 15 calls it, and playableItemRepository is
         * another name for it.
         */
        @JvmStatic
        fun AppComponentImpl.createLocalPlaybackRepository(): MediaRepositories =
            MediaRepositories(localDataSourceProvider.get(), remoteDataSourceProvider.get(),
                songRepositoryProvider.get(), appDatabaseProvider.get().likeDao())

        /**
         * Builds a new NotificationScheduler from the Context, the preferences, the
         * VenueActivityRepository of id 32 and the dispatcher provider; reminderManagerProvider
         * and scheduleRepository both route here.
         */
        @JvmStatic
        fun createSettingsRepository(component: AppComponentImpl):
                NotificationScheduler = NotificationScheduler(component.contextProvider.get(),
            component.preferenceManagerProvider.get(), component.songCollectionProvider.get(),
            component.dispatcherProvider.get())

        /** FragmentInjectorImpl's name for createLocalPlaybackRepository; a new value per call. */
        @JvmStatic
        fun playableItemRepository(component: AppComponentImpl): MediaRepositories =
            component.createLocalPlaybackRepository()

        /** FragmentInjectorImpl's name for createSettingsRepository; a new value per call. */
        @JvmStatic
        fun scheduleRepository(component: AppComponentImpl): NotificationScheduler =
            createSettingsRepository(component)
    }
}
