/*
 * Holds a LinearLayout root and one TextView, both passed to the constructor and kept unchanged;
 * getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitleTextBinding implements ViewBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final LinearLayout rootLayout;

    public TitleTextBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
