/*
 * Base activity that builds one Hilt activity component manager lazily and hands out its
 * component. The constructor registers a context-available listener, so work tied to that listener
 * runs once the activity gets a context. onCreate links the component's saved-state holder to this
 * activity's creation extras, and onDestroy clears that holder. ViewModel factory requests go
 * through Hilt's activity factory, with the parent's factory passed in as the default.
 */
package app.ui2;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.di.activity.ActivityInjectionListener;
import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder savedStateHandleHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltActivityBase() {
    // Registered in the constructor because the listener must exist before the framework makes the
    // context available during creation.
    addOnContextAvailableListener(new ActivityInjectionListener(this, 2));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Same double-checked locking as the fragment base: the volatile field plus a second check
    // inside the lock yield a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  // Hands the default creation extras to a saved-state holder that has none yet.
  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstance) {
    super.onCreate(savedInstance);
    // The holder is fetched only when the application is a Hilt component manager; otherwise the
    // field stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager
        && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null here means onCreate never fetched a holder, so there is nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
