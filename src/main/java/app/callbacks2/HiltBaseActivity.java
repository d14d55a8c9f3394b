/*
 * Base activity that wires Hilt-style injection into the activity lifecycle. The constructor
 * registers an injection listener that runs once a context is available. The activity component is
 * built lazily on first request and then reused. Default view model creation goes through Hilt's
 * activity factory. When the application hosts generated components, onCreate takes a
 * SavedStateHandleHolder from the component manager and onDestroy clears it.
 */
package app.callbacks2;

import app.ui.BaseActivity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.di.activity.ActivityInjectionListener;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that a thread which sees a non-null value in the unlocked first check of
    * componentManager also sees a fully constructed manager.
    */
   public volatile ActivityComponentManager activityComponentManager;
   public final Object componentManagerLock = new Object();
   public SavedStateHandleHolder savedStateHandleHolder;
   public boolean savedStateInitialized = false;

   public HiltBaseActivity() {
      // Registered in the constructor so the listener is already in place when the activity's
      // context first becomes available during creation.
      this.addOnContextAvailableListener(new ActivityInjectionListener(this, 4));
   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final ActivityComponentManager componentManager() {
      if (this.activityComponentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.activityComponentManager == null) {
               this.activityComponentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.activityComponentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory is layered over the superclass factory, which it keeps as its delegate for
      // view models Hilt does not provide.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // If the application is not a generated component manager, the holder field stays null, and
      // the null check in onDestroy then skips clearing.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         SavedStateHandleHolder holder = this.componentManager().getSavedStateHandleHolder();
         this.savedStateHandleHolder = holder;
         if (holder.isInvalid()) {
            holder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }
   }
}
