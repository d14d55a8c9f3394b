/*
 * Hilt base of an activity: injection is started by a listener registered in the constructor, and
 * the Hilt component is built lazily by a component manager held here. onCreate takes the
 * saved-state holder from that manager, and onDestroy clears it, so the holder lives only as long
 * as the activity does.
 */
package app.snsusername;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.di.activity.ActivityInjectionListener;
import app.ui.BaseActivity;

/**
 * Hilt base of the SNS username activity, which ActivityInjectionListener injects through its
 * default branch. It owns the Hilt component manager and the saved-state holder for view models.
 */
public abstract class SNSEditUsernameBaseActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock and read without it; volatile makes the fully built manager
     * visible to threads that read it outside the lock.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHolder;
    public boolean injected = false;

    public SNSEditUsernameBaseActivity() {
        // The listener runs when the activity gets its context, which is before onCreate, so
        // injected fields are already set when subclasses run their own onCreate.
        addOnContextAvailableListener(new ActivityInjectionListener(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // The component is built on the first call through componentManager; later calls reach the
        // same manager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models are created by Hilt, while the
        // default factory is kept for all other view models.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt application's component can be reached; under any other application the
        // holder stays null, and onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            // An invalid holder has no creation extras yet, so it is given the activity's default
            // extras.
            if (holder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder h = savedStateHolder;
        if (h != null) { h.clear(); }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check keeps two threads from creating two managers.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }
}
