/*
 * Base for SongReleaseActivity that connects it to Dagger Hilt's activity component.
 * SongReleaseContextListener, registered in the constructor, injects the activity once using the
 * component from componentManager, which is created lazily and at most once under componentLock.
 * onCreate binds the saved-state holder to the default view-model creation extras, and the
 * view-model factory is wrapped by Hilt's. onDestroy clears the holder; unlike the other lifecycle
 * overrides here, it is not final, so a subclass that overrides it must call super for the clear
 * to run.
 */
package app.lorderio;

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

public abstract class SongReleaseBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public SongReleaseBaseActivity() {
    super();
    addOnContextAvailableListener(new SongReleaseContextListener(this));
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Shared with SongReleaseContextListener, which sets it before injecting.
   */
  public boolean injected = false;

  /**
   * This returns this objects component manager, creating it if necessary.
   *
   * <p><strong>The returned object should be thread safe!</strong> That is, the object should be
   * created in a thread safe manner.
   */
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
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when the application was not a GeneratedComponentManager, since onCreate then never
    // fetched it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
