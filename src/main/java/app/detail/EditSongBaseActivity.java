/*
 * Base for EditSongActivity that connects it to Dagger Hilt's activity component. The constructor
 * registers a context listener that injects the activity once, using the component that
 * componentManager builds lazily. onCreate binds the saved-state holder to the view-model creation
 * extras, the view-model factory is routed through Hilt, and onDestroy clears the holder. The
 * manager, the lock and the injected flag are shared with EditSongContextListener.
 */
package app.detail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.lorvinix.view.activity.editdetail.playableitem.EditPlayableItemActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class EditSongBaseActivity extends EditPlayableItemActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading a non-null value also sees a fully built manager; it is
   * written only while componentLock is held.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public EditSongBaseActivity() {
    super();
    // Registering here, in the constructor, makes injection run as soon as a context exists,
    // before code after super.onCreate reads injected fields.
    addOnContextAvailableListener(new EditSongContextListener(this));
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
    // The holder is fetched only when the application hosts a Hilt component; otherwise it stays
    // null, and onDestroy checks for that.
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
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
