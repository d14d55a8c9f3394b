/*
 * Gives an activity Hilt wiring. Its constructor registers an ActivityContextListener with type 0,
 * which injects the activity through the component made by the lazily built
 * ActivityComponentManager once a context is available. The view model factory is wrapped so Hilt
 * can supply view models. onCreate stores the manager's SavedStateHandleHolder when the
 * application is a GeneratedComponentManager, and onDestroy clears it. ActivityContextListener
 * reads and sets the injected flag declared here.
 */
package app.genre.di;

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

/** Generated base class for EditSongGenreActivity. */

public abstract class EditSongGenreBaseActivity extends BaseActivity implements
    GeneratedComponentManagerHolder {

  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  /**
   * Registers the listener that injects this activity once a context is available.
   */
  public EditSongGenreBaseActivity() {
    // Type 0 selects EditSongGenreActivity injection.
    addOnContextAvailableListener(new ActivityContextListener(this, 0));
  }

  /**
   * @return The ComponentManager for this context.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile read skips the lock once a manager exists, and the second null check inside the
    // lock prevents two threads from creating two managers.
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
    // Hilt wraps the superclass factory, which remains the delegate for view models Hilt does not
    // create.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Outside a GeneratedComponentManager application, savedStateHandleHolder stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is filled with the activity's default creation extras before it is kept
      // for clearing in onDestroy.
      if(holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
      savedStateHandleHolder = holder;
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
