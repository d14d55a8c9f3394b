/*
 * Hilt base activity that owns the activity component manager and routes view-model creation and
 * saved-state handling through it. generatedComponent, onCreate and any outside caller share one
 * lazily built manager. The constructor registers an injection listener that runs once a context
 * becomes available. onCreate fills the saved-state holder only when the application holds a Hilt
 * component, and onDestroy clears it.
 */
package app.sendcomment;

import app.association.listener.MultiActivityInjectionListener;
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

/**
 * SendComment: 產生 Hilt activity component 用的抽象類別.
 */
public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Volatile, so a thread that reads a non-null value also sees a fully built manager; writes
     * happen only while componentLock is held.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The unsynchronized read keeps later calls cheap, and the second
        // check inside the lock stops two threads that both saw null from each building a manager.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Hilt component holder, savedStateHandleHolder stays null
        // and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder that reports itself invalid receives this activity's default view-model
            // creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose onCreate skipped the holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the parent factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(/* activity= */ this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    /**
     * Registers the listener that runs once the context becomes available.
     */
    public HiltActivityBase() {
        addOnContextAvailableListener(new MultiActivityInjectionListener(this, 2));
    }
}
