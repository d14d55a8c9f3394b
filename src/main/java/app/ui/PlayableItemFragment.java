/*
 * Generic Hilt fragment base over PlayableItemEditFragment that replaces the host context with a
 * fragment-component wrapper on attach and then runs member injection once. getContext serves the
 * cached wrapper, and onGetLayoutInflater serves an inflater cloned onto a new wrapper.
 * onAttach(Activity) checks that any cached wrapper belongs to the activity being attached.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.lorvinix.lorvinix.model.domain.PlayableItem;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base whose injectOnce casts this to EditPlaylistFragment and uses
 * EditPlaylistFragmentInjector, so other subclasses fail with ClassCastException on attach.
 */
public abstract class PlayableItemFragment<T extends PlayableItem>
  extends PlayableItemEditFragment<T>
{
  /**
   * Built lazily by ensureContextWrapper from the superclass context, then reused for every
   * getContext call.
   */
  public ContextWrapper contextWrapper;
  public boolean contextWrapperFixDisabled;
  /**
   * Shared by both onAttach overloads through injectOnce. It is true after the first call even if
   * inject threw.
   */
  public boolean injected = false;
  
  @Override
  public final void injectOnce()
  {
    if (!injected)
    {
      injected = true;
      ((EditPlaylistFragmentInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((EditPlaylistFragment)UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public final Context getContext()
  {
    // Before the first attach, the flag is false and the superclass context is null, so this
    // returns null.
    if ((super.getContext() == null) && (!contextWrapperFixDisabled)) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
  
  public final void ensureContextWrapper()
  {
    if (contextWrapper == null)
    {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only once, together with the wrapper, so its value stays fixed for the lifetime
      // of the instance.
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
      // Compared by identity, so only the very same activity instance passes.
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
