/*
 * Base activity that creates one ActivityComponentManager per instance the first time it is
 * needed. At construction it registers a listener that injects the activity once a context is
 * available. It routes default ViewModel creation through Hilt's factory, and ties a saved-state
 * holder to the activity: set up in onCreate, cleared in onDestroy.
 */
package app.dialog;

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
 * Holds the activity component for ClapAgreementActivity and injects it through
 * ContextAvailableListener's default case (kind 0).
 */
public abstract class BaseActivity extends app.ui.BaseActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * ContextAvailableListener sets this before it injects, so a repeated context callback does not
   * inject a second time.
   */
  public boolean injected = false;

  public BaseActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 0));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application with a generated component gets a holder; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = holder;
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
