/*
 * Adds Hilt wiring to an activity. The constructor registers EditUserGenderContextListener, which
 * injects the activity once its context is available through the component from the lazily built
 * ActivityComponentManager. The view model factory is wrapped so Hilt can supply view models.
 * onCreate keeps the manager's SavedStateHandleHolder when the application is a
 * GeneratedComponentManager, and onDestroy clears it. The injected flag is kept here and is
 * changed only by the listener.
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

/** Generated base class for EditUserGenderActivity. */

public abstract class EditUserGenderBaseActivity extends BaseActivity implements
    GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  /**
   * Registers the listener that injects this activity once a context is available.
   */
  public EditUserGenderBaseActivity() {
    // Registering in the constructor makes injection happen inside ComponentActivity.onCreate, so
    // subclass code placed after super.onCreate already sees injected fields.
    addOnContextAvailableListener(new EditUserGenderContextListener(this));
  }

  /**
   * @return The ComponentManager for this context.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check avoids synchronizing once the volatile field is set; the locked recheck
    // makes sure only one manager is ever created.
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
    // The superclass factory is passed through as Hilt's delegate for view models that Hilt does
    // not provide.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application is not a GeneratedComponentManager, no holder is fetched and
    // savedStateHandleHolder remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default view-model creation extras; a valid one keeps
      // its current extras.
      if(holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
      savedStateHandleHolder = holder;
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers the case where onCreate never stored a holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
