/*
 * Gives CacheDownloadService its Hilt injection: onCreate asks the lazily built
 * ServiceComponentManager for the service component, casts it to CacheDownloadServiceInjector,
 * injects this service, then runs DownloadService.onCreate.
 */
package com.lorvinix.lorvinix.offline;

import androidx.annotation.CallSuper;

import com.google.android.exoplayer2.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for CacheDownloadService: injects it in onCreate, before DownloadService asks it for its
 * download manager.
 */
public abstract class Hilt_CacheDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
    /**
     * Null until componentManager first runs; lock guards that first build, and injected records
     * that inject has already run.
     */
    public volatile ServiceComponentManager serviceComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_CacheDownloadService(int foregroundNotificationId) {
        super(foregroundNotificationId);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Checked once without the lock and again inside it, so callers racing here build a single
        // manager; volatile makes the finished manager visible to other threads.
        if (this.serviceComponentManager == null) {
            synchronized(this.lock) {
                if (this.serviceComponentManager == null) {
                    this.serviceComponentManager = new ServiceComponentManager(this);
                }
            }
        }

        return this.serviceComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // The flag limits injection to one call per instance even if onCreate is reached again.
        if (!this.injected) {
            this.injected = true;
            ((CacheDownloadServiceInjector)this.generatedComponent()).inject((CacheDownloadService)UnsafeCasts.unsafeCast(this));
        }

        super.onCreate();
    }
}
