/*
 * Builds the activity's Hilt component lazily and hands it out through the holder methods.
 * onCreate takes a saved-state handle holder from that component, and onDestroy clears it, so the
 * two share the holder field.
 */
package app.uri;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.clap.ui.ContextInjectionListener;
import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt base of CoverCardActivity: its component manager, and the injection of the activity
 * (through ContextInjectionListener) once its context is available.
 */
public abstract class CoverCardHiltActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile, so a thread that reads it as non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /** Set by the listener before it injects, so the activity is injected once. */
    public boolean injected = false;

    public CoverCardHiltActivity() {
        // Added in the constructor, before onCreate makes the context available, so the listener
        // runs at that moment.
        addOnContextAvailableListener(new ContextInjectionListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the second
        // test under the lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the default factory, so Hilt view models come from the
        // component and the others from the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Only a Hilt component application gets a holder; otherwise it stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, and saved-state handles for this
            // activity cannot be built until it gets the default ones.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a Hilt component application, because onCreate then
        // never set it.
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
