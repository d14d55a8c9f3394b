/*
 * Keeps the Hilt activity component for the phone binding screen. The constructor registers the
 * context listener. componentManager creates the ActivityComponentManager lazily and only once,
 * and generatedComponent and onCreate both go through it. onCreate fetches the
 * SavedStateHandleHolder when the application holds a generated component, and onDestroy clears
 * it.
 */
package app.phonebinding.hilt;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.genre.di.ActivityContextListener;
import app.ui.BaseActivity;

/**
 * Hilt base of PhoneBindingActivity: it owns the activity component and injects the activity
 * through PhoneBindingEntryPoint as soon as its context is available.
 */
public abstract class PhoneBindingBaseActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the double-checked lock in componentManager hands other threads a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder savedStateHolder;
    public boolean injected = false;

    public PhoneBindingBaseActivity() {
        // Registered in the constructor, so it runs when the context becomes available, before
        // onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that holds a generated component can supply a holder; otherwise
        // savedStateHolder stays null, and onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            savedStateHolder = holder;
            // An invalid holder gets this activity's default creation extras, so view models can
            // still build a SavedStateHandle.
            if (holder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder h = savedStateHolder;
        // The null check covers an application without a generated component, where onCreate never
        // set a holder.
        if (h != null) { h.clear(); }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked once without the lock for speed and again inside it, so two threads racing here
        // still create only one manager.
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
