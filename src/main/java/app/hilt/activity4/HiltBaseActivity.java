/*
 * Hilt base for the studio activity. Its constructor registers a kind 3
 * HiltContextAvailableListener, which later injects it through StudioActivityInjector using the
 * lazily built ActivityComponentManager. The same manager supplies the SavedStateHandleHolder that
 * onCreate prepares and onDestroy clears, and view models come from Hilt's activity factory
 * wrapped around the default one.
 */
package app.hilt.activity4;

import app.ui.BaseActivity;

import app.hilt.injection.HiltContextAvailableListener;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltBaseActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager published
   * by another thread.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Read and set by HiltContextAvailableListener, not by this class; true once injection has
   * started.
   */
  public boolean injected = false;

  public HiltBaseActivity() {
    super();
    // 再 onContextAvailable() 方法裡注入
    addOnContextAvailableListener(new HiltContextAvailableListener(this, 3));
  }

  /**
   * Returns the generated component used to inject the Activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: at most one manager is created even if several threads call this
    // first.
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
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only for Hilt applications; otherwise it stays null and onDestroy
    // skips clearing it. Extras are copied in only while the holder reports itself invalid.
    if (getApplication() instanceof GeneratedComponentManager
            && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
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
