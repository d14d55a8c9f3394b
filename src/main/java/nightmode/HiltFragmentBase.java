/*
 * Gives this fragment a Hilt component context and injects it on attach. Each onAttach overload
 * builds the wrapper once through initContextWrapper and then calls injectOnce, which injects
 * through FragmentEntryPoint. getContext and onGetLayoutInflater hand out the wrapper, so callers
 * and inflated views reach the fragment component. The null check and the injected flag make a
 * second attach call do nothing.
 */
package nightmode;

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
public abstract class HiltFragmentBase extends BaseNavigationFragment { 
  public ContextWrapper contextWrapper;

  /**
   * Assigned only when the wrapper is first built, so it is false before the first attach.
   */
  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  @Override
  public final void injectOnce(){
      if(!this.injected){
          this.injected=true;
          FragmentEntryPoint component = (FragmentEntryPoint)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent();
          component.inject((NightModeFragment)UnsafeCasts.unsafeCast(this));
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
    // Before attach this returns null. After detach with the fix disabled, the base context is
    // null but the stored wrapper is still returned.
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
    // Cloning over a wrapped context lets inflated views reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Attaching to a different activity than the one the wrapper holds fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
