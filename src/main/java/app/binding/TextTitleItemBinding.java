/*
 * Binds the text_title_item layout, a FrameLayout holding one ListTextTitle. inflate builds the
 * tree without attaching it, finds the title view and returns a binding. If that view is absent,
 * it throws a NullPointerException naming the id. The single view is exposed under two field
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListTextTitle;

public final class TextTitleItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ListTextTitle title;

    /** The same title under the name the playlist header row sets. */
    @NonNull
    public final ListTextTitle titleText;

    public TextTitleItemBinding(@NonNull FrameLayout rootView, @NonNull ListTextTitle title) {
        this.rootView = rootView;
        this.title = title;
        // titleText receives the same reference as title, so both fields always name one view.
        this.titleText = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.text_title_item, parent, false);

        int id;
        missingId: {
            // The title view is found under the subtitleText id, so the layout must give its
            // ListTextTitle that id, or inflate throws.
            id = R.id.subtitleText;
            ListTextTitle title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            return new TextTitleItemBinding((FrameLayout) root, title);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
