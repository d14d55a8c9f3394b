/*
 * Base for an activity that creates its injection component on demand and prepares saved state for
 * Hilt view models. Calls to componentManager, generatedComponent and onCreate all share one
 * lazily built ActivityComponentManager. The SavedStateHandleHolder that onCreate obtains is kept
 * in a field so that onDestroy can clear it after super.onDestroy().
 */
package app.activity.hilt;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.ContextAvailableListener;
import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RepostActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the fast-path null check outside the lock sees a fully constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RepostActivity() {
        // Added in the constructor because context-available listeners must be registered before
        // onCreate dispatches them.
        addOnContextAvailableListener(new ContextAvailableListener(this, 3));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked inside the lock so that concurrent first calls still produce a single
                // manager.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the component; others fall back to the super factory passed
        // here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // With a non-Hilt application the short-circuit skips the assignment, leaving the field
        // null. Extras are applied only to a holder reporting itself invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if onCreate stored a holder.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
