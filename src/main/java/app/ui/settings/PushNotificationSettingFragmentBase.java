/*
 * Wraps this fragment's context in a Hilt component wrapper and injects the fragment when it
 * attaches. Both onAttach overloads call initContextWrapper and then injectOnce, which injects
 * through PushNotificationSettingEntryPoint. getContext and onGetLayoutInflater return the same
 * wrapper, so callers and inflated views see the fragment component. The null check on
 * contextWrapper and the injected flag make repeated calls harmless.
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
public abstract class PushNotificationSettingFragmentBase extends BaseNavigationFragment { 
  public ContextWrapper contextWrapper;

  /**
   * Only assigned when the wrapper is first built, so it reads false until the first attach.
   */
  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  @Override
  public final void injectOnce(){
      if(!this.injected){
          this.injected=true;
          PushNotificationSettingEntryPoint component = (PushNotificationSettingEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent();
          component.inject((PushNotificationSettingFragment)UnsafeCasts.unsafeCast(this));
      }
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
       this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
       this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach both parts hold, so null is returned. After detach with the fix disabled, the
    // old wrapper comes back instead.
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
    // A wrapped context on the cloned inflater lets views inflated here reach the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // If the fragment is attached to a different activity than the one its wrapper holds, this
    // check fails.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
