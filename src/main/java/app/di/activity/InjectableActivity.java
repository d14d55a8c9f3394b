/*
 * Activity base that gives its subclass an activity-scoped component and injects it once. The
 * constructor registers ActivityInjectionListener with index 0, which calls generatedComponent()
 * when the context becomes available. That call creates an ActivityComponentManager lazily under
 * componentLock. onCreate binds the SavedStateHandleHolder from that manager, and onDestroy clears
 * it.
 */
package app.di.activity;

import app.ui.BaseActivity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Declared volatile so the double-checked creation in componentManager() publishes a fully
     * built manager to other threads.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    /**
     * Read and set only by branch 0 of ActivityInjectionListener.
     */
    public boolean injected;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so it is in place before onCreate dispatches context
        // availability.
        this.addOnContextAvailableListener(new ActivityInjectionListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt ViewModels receive their dependencies, while other
        // ViewModels fall back to super's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // Setup runs only when the application holds a component. Otherwise the holder stays null,
        // which onDestroy tolerates.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // A holder that reports invalid is given this activity's default creation extras.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // The null check covers activities whose onCreate skipped the holder setup.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }
}
