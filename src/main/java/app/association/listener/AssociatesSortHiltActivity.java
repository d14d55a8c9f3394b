/*
 * Base activity that builds its activity component on demand and has the subclass injected once.
 * The constructor registers ContextInjectionListener kind 0, which checks and sets injected and
 * then injects through generatedComponent(), which goes through componentManager(). onCreate takes
 * the saved-state holder from that same manager, and onDestroy clears it. The manager, the
 * injected flag and the holder are the state shared between these steps.
 */
package app.association.listener;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.ui.BaseActivity;

public abstract class AssociatesSortHiltActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Assigned at most once, under componentLock; volatile so the unlocked first check in
     * componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set by the listener before inject runs, so a repeated context-available callback skips
     * injection.
     */
    public boolean injected = false;

    public AssociatesSortHiltActivity() {
        this.componentLock = new Object();
        // Registered in the constructor so the listener is in place before any context-available
        // callback runs.
        addOnContextAvailableListener(new ContextInjectionListener(this, 0));
    }


    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory so ViewModels for this activity are created through
        // Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = this.getApplication();
        // When the application is not a component manager, savedStateHandleHolder stays null, and
        // onDestroy checks for that.
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are set only on a holder that reports itself invalid, so a holder already in
            // use keeps its state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }
}
