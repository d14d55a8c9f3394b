/*
 * The activity's Hilt component manager is created on first demand and shared by
 * generatedComponent and componentManager. In onCreate, the manager's saved-state holder gets the
 * default view-model creation extras, and onDestroy clears that holder. The listener registered in
 * the constructor fires from ComponentActivity's onCreate, before the steps this class adds after
 * super.onCreate.
 */
package app.hilt;

import app.ui.BaseActivity;

import activityresult.MultiActivityContextListener;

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
 * Hilt base of RalnoVexFilterActivity (MultiActivityContextListener index 3). It owns the
 * activity component manager and routes default view-model creation through Hilt's factories.
 */
public abstract class ComponentActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked read in componentManager sees a fully built manager when
   * another thread created it.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public ComponentActivityBase() {
    super();
    // Registered in the constructor so that it is in place before the framework makes the context
    // available.
    addOnContextAvailableListener(new MultiActivityContextListener(this, 3));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Lazily creates the component manager, guarded by double-checked locking.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two racing threads from each creating a manager.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application with a generated component can supply the holder. Otherwise the field
    // stays null, which onDestroy checks for.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = holder;
      // Extras are handed over only when the holder reports itself invalid; a valid holder keeps
      // the extras it already has.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate skipped the holder because the application has no generated component.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory and falls back to it for view models that Hilt
    // does not provide.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
