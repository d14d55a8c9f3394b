/*
 * Wraps a frame layout containing one text view handed in by the caller. The text view is stored
 * as label and again as text, both the same object, and getRoot returns the frame layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull

    public final TextView label;

    /** The same text view under the name the member list binds. */
    @NonNull
    public final TextView text;


    public TextFrameBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
        this.text = label;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
