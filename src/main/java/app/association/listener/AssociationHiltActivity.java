/*
 * Base activity that holds a lazily created activity component and injects the subclass a single
 * time. The constructor registers MultiActivityInjectionListener kind 0, which reads and sets
 * injected and then injects through generatedComponent(), backed by componentManager(). onCreate
 * fetches the saved-state holder from that manager, and onDestroy clears it. These steps share
 * three pieces of state: the manager instance, the injected flag and the holder.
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

public abstract class AssociationHiltActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Published under componentLock; volatile lets the lock-free null check in componentManager()
     * see the finished object.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Flipped to true by the listener before injection, so a second context-available callback
     * leaves the activity alone.
     */
    public boolean injected = false;

    public AssociationHiltActivity() {
        this.componentLock = new Object();
        // Kind 0 selects the AssociationHiltActivity branch of the listener, so host must be this
        // class.
        addOnContextAvailableListener(new MultiActivityInjectionListener(this, 0));
    }


    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt activity factory wraps the inherited default, so ViewModels created here can
        // receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = this.getApplication();
        // The holder is taken only when the application is a component manager; otherwise the
        // field stays null and onDestroy skips clear().
        if (application instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are supplied only when the holder reports invalid, so an existing holder is
            // not reinitialized.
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
        // The outer check avoids locking once a manager exists; the inner check under the lock
        // stops a racing thread from building a second one.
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
