/*
 * Connects a Hilt activity component to this activity. The constructor registers a
 * SettingContextListener, which injects the activity once its context exists. componentManager
 * lazily builds one shared ActivityComponentManager for injection and view models. onCreate
 * attaches the saved-state holder, and onDestroy clears it.
 */
package app.hilt.activity;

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

/** Generated base activity for Hilt. */
public abstract class SettingActivityBase extends BaseActivity implements GeneratedComponentManagerHolder { 
  /**
   * Volatile so that the double-checked lock in componentManager publishes a fully constructed
   * manager.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object lock = new Object();

  /**
   * Set by SettingContextListener just before it injects, so injection happens at most once.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public SettingActivityBase() {
    super();
    // The context becomes available before onCreate, so injected fields are ready when onCreate
    // runs.
    addOnContextAvailableListener(new SettingContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists, and the inner check keeps two
    // racing threads from creating two managers.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so that view models can also come from Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) { 
    super.onCreate(savedInstanceState);
    // Without a Hilt application the holder is never stored, so it stays null and onDestroy skips
    // clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder =
          componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      // An invalid holder lacks extras, so it gets the default view-model creation extras.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }
}
