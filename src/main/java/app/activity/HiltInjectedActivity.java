/*
 * Base activity that wires a subclass into Hilt. The constructor registers an
 * ActivityContextListener of kind 0, which later injects through the component returned by
 * generatedComponent. That component comes from a component manager created lazily once and shared
 * with onCreate. onCreate fetches the SavedStateHandleHolder only when the application holds a
 * generated component, and onDestroy clears it. The default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package app.activity;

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

/**
 * Hilt base activity that injects itself once its context is available.
 */
public abstract class HiltInjectedActivity extends BaseActivity implements
    GeneratedComponentManagerHolder{
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Read and set by ActivityContextListener to keep injection to one call.
   */
  public boolean injected = false;

  /**
   * Creates a new instance which will register a listener for when the activity's context
   * is available.
   */
  public HiltInjectedActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 0));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder =
          componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid, so a valid holder keeps
      // its existing state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Stays null when the application was not a GeneratedComponentManager, in which case there is
    // nothing to clear.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  /** Lazily creates the component manager using double-checked locking. */
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
