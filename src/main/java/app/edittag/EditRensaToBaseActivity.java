/*
 * Base activity that joins Dagger Hilt's activity component. A context listener registered in the
 * constructor triggers injection, and componentManager builds the component manager lazily under
 * componentLock. onCreate binds the saved-state holder to view-model creation extras,
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's, and onDestroy clears
 * the holder. The injected flag is public state that the listener uses to guard one-time
 * injection.
 */
package app.edittag;

import app.ui.BaseActivity;
import app.ui.ContextAvailableListener;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class EditRensaToBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public EditRensaToBaseActivity() {
    super();
    // The app.ui ContextAvailableListener receives this activity and the value 1, and it runs when
    // the activity's context becomes available.
    addOnContextAvailableListener(new ContextAvailableListener(this, 1));
  }

  public SavedStateHandleHolder savedStateHandleHolder;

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
      // Double-checked locking: the outer check skips the lock once the manager exists, and the
      // inner check keeps two racing threads from each creating one. The volatile field publishes
      // the manager fully built.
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
      // Extras are supplied only while the holder reports itself invalid; a valid holder is left
      // as it is.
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
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
