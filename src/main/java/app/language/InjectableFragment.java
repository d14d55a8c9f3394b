/*
 * Hilt base for a navigation fragment that wraps the host context in a fragment-component context
 * wrapper when it attaches. It then injects itself once through FragmentInjector as a
 * LanguageSettingFragment. getContext and onGetLayoutInflater hand out that wrapper, so lookups
 * and inflated views reach the fragment component. The wrapper is built once and kept, so any
 * later attach must use the same activity.
 */
package app.language;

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

public abstract class InjectableFragment
  extends BaseNavigationFragment
{
  public ContextWrapper contextWrapper;
  /**
   * Stays false until the wrapper exists. While it is false, getContext returns null whenever the
   * superclass has no context.
   */
  public boolean contextWrapperFixDisabled;
  public boolean injected = false;
  
  @Override
  public final void injectOnce()
  {
    if (!injected)
    {
      // Set before injecting. Both onAttach overloads call injectOnce, so the second call finds
      // the flag true and does nothing.
      injected = true;
      ((FragmentInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LanguageSettingFragment)UnsafeCasts.unsafeCast(this));
    }
  }
  
  public final void ensureContextWrapper()
  {
    if (contextWrapper == null)
    {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Context getContext()
  {
    // After detach the superclass context is null. With the flag false, this returns null rather
    // than the cached wrapper.
    if ((super.getContext() == null) && (!contextWrapperFixDisabled)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
  
  @Override
  @CallSuper
  public final void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    ensureContextWrapper();
    injectOnce();
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }
  
  @Override
  @MainThread
  @CallSuper
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    ContextWrapper localContextWrapper = contextWrapper;
    boolean bool = true;
    if (localContextWrapper != null) {
      // Reattaching to a different activity makes bool false, and checkState then throws
      // IllegalStateException.
      if (FragmentComponentManager.findActivity(localContextWrapper) == paramActivity) {
        bool = true;
      } else {
        bool = false;
      }
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
