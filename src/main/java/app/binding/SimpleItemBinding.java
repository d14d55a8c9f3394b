/*
 * Wraps a list item and keeps a reference to its root view, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class SimpleItemBinding implements ViewBinding {
    /**
     * The only state the object holds; it is final and set once.
     */
    @NonNull
    public final View rootView;

    public SimpleItemBinding(
            @NonNull View rootView,
            @NonNull SimpleDraweeView avatarImage,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView textFifth) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Typed as a plain View; callers cast it for the concrete row class.
        return rootView;
    }

}
