package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * Binding for a FrameLayout that wraps a single EditText; the frame, not the EditText, is what
 * getRoot returns.
 */
public final class SearchInputBinding2 implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull

    public final EditText editInputText;

    /** The same EditText under the name that EditingInputText reads. */
    @NonNull
    public final EditText input;

    public SearchInputBinding2(@NonNull FrameLayout rootView, @NonNull EditText editInputText) {
        this.rootView = rootView;
        this.editInputText = editInputText;
        this.input = editInputText;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
     */
    @NonNull
    public static SearchInputBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_input2, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by id; throws NullPointerException naming the first one that is absent.
     */
    @NonNull
    public static SearchInputBinding2 bind(@NonNull View rootView) {
        int id;
        // Lookups run in ctor order; the first absent view breaks out to the throw below.
        missingId: {
            id = R.id.editInputText;
            EditText editInputText = ViewBindings.findChildViewById(rootView, id);
            if (editInputText == null) {
                break missingId;
            }

            return new SearchInputBinding2((FrameLayout) rootView, editInputText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
