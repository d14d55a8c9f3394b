package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;

/**
 * Binding for a LinearLayout holding one ListTextItemLarge, stored as commentBox; getRoot returns
 * the LinearLayout.
 */
public final class TextItemLargeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull

    public final ListTextItemLarge commentBox;

    public TextItemLargeBinding(@NonNull LinearLayout rootView, @NonNull ListTextItemLarge commentBox) {
        this.rootView = rootView;
        this.commentBox = commentBox;
    }

    @Override

    @NonNull

    public final View getRoot() {
        return rootView;
    }
}
