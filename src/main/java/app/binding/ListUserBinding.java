/*
 * Inflates a layout whose root view is itself a ListUser and exposes that single view under two
 * names, list and user. The three-argument inflate builds the binding first and attaches it to
 * parent only on request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.lorvinix.lorvinix.R;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListUser;

/**
 * Binding for {@link R.layout#list_user}
 */
public final class ListUserBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.list;
    }

    @NonNull
    public final ListUser list;

    @NonNull
    public final ListUser user;

    public ListUserBinding(
            @NonNull final ListUser list,
            @NonNull final ListUser user
    ) {
        this.list = list;
        this.user = user;
    }

    @NonNull
    public static ListUserBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent
    ) {
        @NonNull final View rootView = inflater.inflate(R.layout.list_user, parent, false);
        // Guards against a null result from inflate before the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the layout's root is not a ListUser.
        final ListUser listUser = (ListUser) rootView;

        // The same instance fills both fields, so list == user for every binding built here.
        return new ListUserBinding(listUser, listUser);
    }

    /** The three-argument form of {@link #inflate(LayoutInflater, ViewGroup)}. */
    @NonNull
    public static ListUserBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        final ListUserBinding binding = inflate(inflater, parent);
        // When attachToParent is true but parent is null, nothing is attached and no error is
        // raised.
        if (attachToParent && parent != null) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
