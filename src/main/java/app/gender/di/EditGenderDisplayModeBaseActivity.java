/*
 * Gives an activity Hilt wiring. The constructor registers a listener that injects the activity
 * once its context is available, using the component that componentManager creates lazily.
 * getDefaultViewModelProviderFactory wraps the default factory so Hilt can supply view models.
 * onCreate fetches a SavedStateHandleHolder from the manager when the application is a
 * GeneratedComponentManager, and onDestroy clears it. The injected flag is stored here but read
 * and set by EditGenderDisplayModeContextListener.
 */
package app.gender.di;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Generated base class for EditGenderDisplayModeActivity. */

public abstract class EditGenderDisplayModeBaseActivity extends BaseActivity implements
    GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  /**
   * Registers the listener that injects this activity once a context is available.
   */
  public EditGenderDisplayModeBaseActivity() {
    // The listener is added in the constructor so that it fires during ComponentActivity.onCreate,
    // before subclass code that runs after super.onCreate reads injected fields.
    addOnContextAvailableListener(new EditGenderDisplayModeContextListener(this));
  }

  /**
   * @return The ComponentManager for this context.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under the lock stops two threads from each building a manager.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt receives the superclass factory as its delegate and returns a factory that can also
    // build its own view models for this activity.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is set up only when the application is a GeneratedComponentManager; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default view-model creation extras, which
      // SavedStateHandles are then built from.
      if(holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
      savedStateHandleHolder = holder;
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
