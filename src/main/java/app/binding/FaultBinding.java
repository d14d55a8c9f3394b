/*
 * Binds the fault_row layout, a LinearLayoutCompat holding one DefaultFault view, either from
 * views passed in or by inflating it itself. inflate creates the tree, optionally attaches it,
 * then finds the fault view by id before constructing. faultView and emptyFault always hold the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class FaultBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final DefaultFault faultView;
  /** faultView, under the name the retry row reads. */
  @NonNull
  public final DefaultFault emptyFault;


    public FaultBinding(@NonNull LinearLayoutCompat rootView, @NonNull DefaultFault faultView) {
        this.rootView = rootView;
        this.faultView = faultView;
    this.emptyFault = faultView;
    }

    /**
     * Inflates the fault_row layout, adding it to parent when attachToParent is set. Throws
     * NullPointerException when the layout lacks its fault view.
     */
    @NonNull
    public static FaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with false lets parent supply layout params while root stays the returned
        // view; attaching is done explicitly next.
        View root = inflater.inflate(R.layout.fault_row, parent, false);
        // With a null parent nothing is attached even when attachToParent is true, so the caller
        // gets a detached root.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The lookup follows attaching, so when the fault view is missing the exception is thrown
        // with root already added to parent.
        DefaultFault faultView = ViewBindings.findChildViewById(root, R.id.faultView);
        if (faultView == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(R.id.faultView)));
        }
        // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
        // throws ClassCastException here.
        return new FaultBinding((LinearLayoutCompat) root, faultView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
