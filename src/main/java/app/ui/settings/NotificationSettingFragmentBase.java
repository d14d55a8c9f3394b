/*
 * Gives this fragment a Hilt component context and injects it on attach. Each onAttach overload
 * calls initContextWrapper to build the wrapper once and then injectOnce, which injects through
 * NotificationSettingEntryPoint. getContext and onGetLayoutInflater return that wrapper, so code
 * and inflated views see the fragment component. The null check and the injected flag keep a
 * second attach call from redoing either step.
 */
package app.ui.settings;

import app.account.ui.BaseNavigationFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Generated base Fragment for Hilt. */
public abstract class NotificationSettingFragmentBase extends BaseNavigationFragment { 
  public ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is first built, so it is false until the first attach.
   */
  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  @Override
  public final void injectOnce(){
      if (!this.injected) {
          this.injected = true;
          NotificationSettingEntryPoint component = (NotificationSettingEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent();
          component.inject((NotificationSettingFragment)UnsafeCasts.unsafeCast(this));
      }
  }

  public final void initContextWrapper() {
    if(contextWrapper == null){
        this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null, because the base context is null and the flag is still
    // false. After detach with the fix disabled, the earlier wrapper is returned.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a wrapped context lets inflated views reach the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to another activity fails here, because the existing wrapper still refers to the
    // first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
