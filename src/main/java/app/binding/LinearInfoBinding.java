/*
 * Holds a LinearLayoutCompat root with three TextViews and a nested LinearLayoutCompat container,
 * all supplied to the constructor and stored as given. There is no inflate or bind here, so the
 * caller resolves the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearInfoBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final TextView titleText;

    /**
     * A second LinearLayoutCompat inside the tree, held apart from root itself.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    public LinearInfoBinding(@NonNull LinearLayoutCompat root, @NonNull TextView titleText, @NonNull LinearLayoutCompat container, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
