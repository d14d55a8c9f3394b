/*
 * Base activity that wires in Hilt. It lazily builds one ActivityComponentManager per instance,
 * serves its generated component, and sends default ViewModel creation through Hilt's factory.
 * When the Application is a Hilt component holder, onCreate takes the SavedStateHandleHolder from
 * the manager and gives it creation extras if it reports invalid. onDestroy clears that holder.
 * The context-available listener added in the constructor runs before this class's onCreate body,
 * because ComponentActivity dispatches those listeners at the start of its onCreate.
 */
package app.hilt.activity5;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import activityresult.EditorContextListener;
import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked first check in componentManager() sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public HiltBaseActivity() {
        this.addOnContextAvailableListener(new EditorContextListener(this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Hilt application the holder stays null, and onDestroy then skips clear.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // Extras are supplied only when the holder reports invalid.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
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
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists. The second check, under the
        // lock, stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }
}
