/*
 * Adds dependency injection to a media session service. The component manager is created lazily
 * and exposed through generatedComponent. onCreate uses that component to inject the service as a
 * PlaybackService, then hands control to MediaSessionService.
 */
package app.player;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaSessionService;

import com.lorvinix.lorvinix.player.PlaybackService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMediaSessionService extends MediaSessionService implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager serviceComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltMediaSessionService() {
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // This is double-checked locking: the volatile field lets the fast path skip the lock, and
        // the second check inside the lock stops two threads from each creating a manager.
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
        // Injection happens before super.onCreate, so injected fields are ready for anything the
        // media session service does during creation. The flag makes any later call skip it.
        if (!this.injected) {
            this.injected = true;
            ((PlaybackServiceInjector)this.generatedComponent()).inject((PlaybackService)UnsafeCasts.unsafeCast(this));
        }

        super.onCreate();
    }
}
