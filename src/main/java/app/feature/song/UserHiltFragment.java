/*
 * Base for a paged list screen that hooks Hilt field injection into the fragment lifecycle. On
 * attach it wraps the host context in a Hilt context wrapper and injects once through
 * UserFragmentEntryPoint; after that, getContext and the layout inflater hand out wrapped
 * contexts. Once the view exists, it connects pull-to-refresh and the retry button to the
 * presenter, attaches the presenter and requests a refresh. Scrolling asks for the next page, and
 * destroying the view detaches the presenter.
 */
package app.feature.song;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.binding.ListScreenBinding;
import app.mvp.PaginatedContract;
import app.ui.list.BaseFragment;

public abstract class UserHiltFragment<DataType> extends BaseFragment<DataType> {
    /**
     * Set before injecting, so a second attach skips injection.
     */
    public boolean injected = false;
    /**
     * Read from Hilt's flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean contextFixDisabled;
    /**
     * Built once, on the first ensureContextWrapper call, and kept from then on.
     */
    public ContextWrapper contextWrapper;

    /** The list screen's views: a toolbar over the paged list; set in onCreateView. */
    public ListScreenBinding binding;

    /** The presenter that pages the screen's list. */
    public abstract PaginatedContract providePresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh and retry both start over from the first page.
        binding.content.refreshLayout.setOnRefreshListener(() -> {
            // Stops the pull spinner right away, then asks the presenter to refresh.
            binding.content.refreshLayout.setRefreshing(false);
            providePresenter().refresh();
        });
        binding.content.recyclerviewRetry.setOnRetryButtonClickListener(v -> providePresenter().refresh());
        // Attaches the presenter before the first refresh; onDestroyView balances this with
        // onDetach.
        providePresenter().onAttach();
        providePresenter().refresh();
    }

    @Override
    public void onDestroyView() {
        // Detaches before the view is torn down, so the presenter is not left attached to a
        // destroyed view.
        providePresenter().onDetach();
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        providePresenter().loadNextPage();
    }

    @Override
    public final void injectOnce() {
        if (injected) { return; }
        injected = true;
        ((UserFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                .generatedComponent()).injectUserFragment(UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Context getContext() {
        // While attached, callers get the Hilt wrapper rather than the raw host context.
        if (super.getContext() != null) {
            ensureContextWrapper();
            return contextWrapper;
        }
        // contextFixDisabled is only ever set together with the wrapper, so after detach this
        // returns the existing wrapper; otherwise the result is null, as for any detached
        // fragment.
        if (contextFixDisabled) {
            ensureContextWrapper();
            return contextWrapper;
        }
        return null;
    }

    public final void ensureContextWrapper() {
        // Creates the wrapper and reads the flag only on the first call; both use
        // super.getContext(), which onAttach has set to the host by then.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper is created first, then the one-time injection runs.
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt wrapper so views inflated by this fragment resolve
        // through the fragment component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cw = contextWrapper;
        // Attaching again to a different activity fails this check, because the cached wrapper
        // still points at the first one.
        Preconditions.checkState(cw == null
                        || FragmentComponentManager.findActivity(cw) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
