/*
 * Connects a Hilt activity component to this activity. The constructor registers an
 * ArtistContextListener with branch 0, which injects the activity once its context is available.
 * componentManager lazily builds one ActivityComponentManager, and generatedComponent and the
 * view-model factory both use it. onCreate attaches the saved-state holder, and onDestroy clears
 * it.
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
public abstract class ArtistActivityBase extends BaseActivity implements GeneratedComponentManagerHolder { 
  /**
   * Volatile so that the double-checked lock in componentManager hands other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object lock = new Object();

  /**
   * Set by ArtistContextListener just before it injects, so injection runs at most once per
   * instance.
   */
  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ArtistActivityBase() {
    super();
    // The listener fires when the context becomes available, which happens before onCreate, so
    // fields are injected by then.
    addOnContextAvailableListener(new ArtistContextListener(this,0));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists, and the second check inside the
    // lock stops two threads from each creating one.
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
    // Wraps the superclass factory so that view models can also be built by Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) { 
    super.onCreate(savedInstanceState);
    // Without a Hilt application the holder is never fetched, so the field stays null and
    // onDestroy skips clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder =
          componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      // An invalid holder has no extras yet, so it is filled from the default view-model creation
      // extras.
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
