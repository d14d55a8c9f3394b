/*
 * Creates the Hilt activity component lazily and injects the EditThankLetterActivity subclass once
 * the activity's context becomes available. componentManager builds a single
 * ActivityComponentManager under double-checked locking, and generatedComponent delegates to it.
 * onCreate takes the SavedStateHandleHolder from that manager when the application is a Hilt
 * generated component manager, and onDestroy clears it. The default ViewModel factory is routed
 * through Hilt's activity factory.
 */
package app.clap.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import com.lorvinix.lorvinix.view.fragments.clap.EditThankLetterActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** A base activity that sets up Hilt injection through its generated component. */
abstract public class HiltActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked first null check in componentManager sees a fully built
     * manager that another thread published.
     */
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Lock used only to create activityComponentManager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set only in onCreate when the application is a GeneratedComponentManager, so it may stay
     * null, which onDestroy allows for.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Checked and set by the context listener so that a repeated context event does not inject
     * twice.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        super();
        // Injects once the context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The cast requires the generated component to implement EditThankLetterInjector
                // and this object to be an EditThankLetterActivity.
                if (!injected) {
                    injected = true;
                    ((EditThankLetterInjector) generatedComponent())
                        .inject(
                            UnsafeCasts.<EditThankLetterActivity>unsafeCast(HiltActivityBase.this));

                }
            }
        });
    }

    /**
     * Returns the generated component of this activity.
     */
    @Override
    public final Object generatedComponent() {
        // The first call builds the manager through componentManager.
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check stops two threads
        // that both saw null from each creating a manager.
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
        // The framework's default factory is passed to Hilt's activity factory as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a Hilt component manager, the holder is never fetched and
        // savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager componentManager = componentManager();
            savedStateHandleHolder = componentManager.getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; a valid holder is
            // left as it is.
            if (savedStateHandleHolder.isInvalid()) {
                // Hand the default creation extras to the holder
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never fetched a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
