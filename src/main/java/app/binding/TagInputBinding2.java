/*
 * Wraps a single EditingInputTags widget that is itself the root, so getRoot and the one field
 * give the same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.EditingInputTags;

public final class TagInputBinding2 implements ViewBinding {

    @NonNull
    public final EditingInputTags rootView;

    public TagInputBinding2(@NonNull EditingInputTags rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootView;
    }
}
