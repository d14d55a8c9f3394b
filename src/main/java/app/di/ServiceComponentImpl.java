/*
 * Service component that fills the fields of the three download and playback services. Each inject
 * method reads from the app component's providers, so the services receive whatever those
 * providers yield, shared or new. No state is kept beyond the link to the app component.
 */
package app.di;

import app.player.PlaybackServiceInjector;

import com.lorvinix.lorvinix.offline.CacheDownloadService;
import com.lorvinix.lorvinix.offline.CacheDownloadServiceInjector;
import com.lorvinix.lorvinix.offline.OfflineDownloadService;
import com.lorvinix.lorvinix.offline.OfflineDownloadServiceInjector;
import com.lorvinix.lorvinix.player.PlaybackService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements PlaybackServiceInjector, CacheDownloadServiceInjector, OfflineDownloadServiceInjector, ServiceComponent, GeneratedComponent {
    public final AppComponentImpl appComponent;

    public ServiceComponentImpl(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(PlaybackService service) {
        AppComponentImpl appComponent = this.appComponent;
        // Four fields are set one after another, and a provider that throws leaves the later
        // fields unset.
        service.playbackManager = appComponent.getPlaybackManagerProvider().get();
        service.queueRepository = appComponent.getPlaybackQueueProvider().get();
        service.globalCoroutineScope = appComponent.getCoroutineScopeProvider().get();
        service.resolvingDataSourceFactory = appComponent.getCacheDataSourceProvider().get();
    }

    @Override
    public final void inject(CacheDownloadService service) {
        // Only the download utility is filled. Any other fields of the service are left untouched.
        service.cacheDownloadUtil = appComponent.getCacheDownloadUtilProvider().get();
    }

    @Override
    public final void inject(OfflineDownloadService service) {
        service.offlineDownloadUtil = appComponent.getOfflineDownloadUtilProvider().get();
    }
}
