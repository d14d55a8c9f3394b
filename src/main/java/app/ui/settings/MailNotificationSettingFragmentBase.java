/*
 * Wraps the fragment's context in a Hilt component wrapper and injects the fragment when it
 * attaches. Both onAttach overloads build the wrapper through initContextWrapper and then call
 * injectOnce, which injects through MailNotificationSettingEntryPoint. getContext and
 * onGetLayoutInflater hand out that wrapper, so callers and inflated views reach the fragment
 * component. A null check and the injected flag make repeat calls do nothing.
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
public abstract class MailNotificationSettingFragmentBase extends BaseNavigationFragment { 
  public ContextWrapper contextWrapper;

  /**
   * Read only when the wrapper is first built, so it stays false until the first attach.
   */
  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  @Override
  public final void injectOnce(){
      if (!this.injected) {
          this.injected = true;
          MailNotificationSettingEntryPoint component = (MailNotificationSettingEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent();
          component.inject((MailNotificationSettingFragment)UnsafeCasts.unsafeCast(this));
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
    // Before attach the base context is null and the flag is false, so this returns null. After
    // detach with the fix disabled, it returns the old wrapper instead.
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
    // A wrapped inflater context lets views inflated by this fragment reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A fragment reattached to a different activity fails here, because its wrapper still points
    // at the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
