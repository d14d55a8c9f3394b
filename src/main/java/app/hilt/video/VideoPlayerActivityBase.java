/*
 * Base of the video player activity that lazily creates the Hilt activity component and registers
 * a VideoActivityContextListener to inject once the context is ready. onCreate fetches the
 * SavedStateHandleHolder when the application is a Hilt component manager, and onDestroy clears
 * it.
 */
package app.hilt.video;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/* Base of VideoPlayerActivity that sets up Hilt injection through GeneratedComponentManagerHolder.
 */
abstract public class VideoPlayerActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Public so VideoActivityContextListener can read and set it.
     */
    public boolean injected = false;

    public VideoPlayerActivityBase() {
        super();
        // Passes this before construction ends; the listener only stores the reference until the
        // context event fires.
        addOnContextAvailableListener(new VideoActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check stops two threads that both saw null from each
        // creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt application the holder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            // Extras go only to a holder that reports itself invalid.
            if (savedStateHandleHolder.isInvalid()) {
                // Hand the default creation extras to the holder
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate never set the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

}
