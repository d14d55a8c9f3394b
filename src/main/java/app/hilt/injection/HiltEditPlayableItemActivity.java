/*
 * Hilt base for the edit-playable-item activity, registering a kind 0 HiltContextAvailableListener
 * so injection runs through EditPlaylistActivityInjector once a context exists. The component
 * manager is built lazily on first use by generatedComponent or onCreate; its
 * SavedStateHandleHolder is prepared in onCreate and cleared in onDestroy, and view models come
 * from Hilt's activity factory.
 */
package app.hilt.injection;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.lorvinix.view.activity.editdetail.playableitem.EditPlayableItemActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltEditPlayableItemActivity extends EditPlayableItemActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile because componentManager reads it outside the lock before deciding whether to
     * synchronize.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Owned by the listener's case 0, which sets it just before injecting so injection runs at
     * most once per instance.
     */
    public boolean injected = false;

    /**
     * Kind 0 must stay paired with this class, because the listener's case 0 narrows its owner to
     * HiltEditPlayableItemActivity.
     */
    public HiltEditPlayableItemActivity() {
        super();
        // 再 onContextAvailable() 方法裡注入
        addOnContextAvailableListener(new HiltContextAvailableListener(this, 0));
    }

    /**
     * Returns the generated component used to inject the Activity.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-Hilt applications leave the holder null; for Hilt ones the creation extras are
        // copied in only while the holder is invalid.
        if (getApplication() instanceof GeneratedComponentManager<?>
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
