/*
 * Hilt base activity that owns a lazily built ActivityComponentManager and registers a
 * context-available listener, so SplashActivityInjector runs once. onCreate fetches the
 * saved-state holder from the manager and onDestroy clears it. The view-model factory is wrapped
 * by Hilt's activity factory.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltActivityBase
  extends BaseActivity
  implements GeneratedComponentManagerHolder
{
  /**
   * Volatile so that the unsynchronized null check in componentManager sees a fully published
   * manager created on another thread.
   */
  public volatile ActivityComponentManager componentManagerInstance;
  public final Object componentManagerLock = new Object();
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it.
   */
  public SavedStateHandleHolder savedStateHolder;
  public boolean injected = false;
  
  public HiltActivityBase()
  {
    // Kind 0 makes ContextAvailableListener cast this to HiltActivityBase and inject it as a
    // SplashActivity.
    addOnContextAvailableListener(new ContextAvailableListener(this, 0));
  }
  
  @Override
  public final Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if ((getApplication() instanceof GeneratedComponentManager))
    {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a holder that is still
      // valid keeps its earlier extras.
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    SavedStateHandleHolder localSavedStateHandleHolder = savedStateHolder;
    if (localSavedStateHandleHolder != null) {
      localSavedStateHandleHolder.clear();
    }
  }
  
  @Override
  public final ActivityComponentManager componentManager()
  {
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock)
      {
        if (componentManagerInstance == null) {
          componentManagerInstance = new ActivityComponentManager(this);
        }
      }
    }
    return componentManagerInstance;
  }
}
