/*
 * Holds a linear layout root and one ListTextItemLarge widget passed in by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListTextItemLarge;
import com.lorvinix.lorvinix.view.widget.EditingInputContent;

public final class TextItemLargeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull

    public final ListTextItemLarge commentBox;
  @NonNull
  public final ListTextItemLarge item;


    /**
     * item is set to the same widget as commentBox, so either field name reaches the one view;
     * nothing here checks or copies it.
     */
    public TextItemLargeBinding(@NonNull LinearLayout rootView, @NonNull ListTextItemLarge commentBox) {
        this.rootView = rootView;
        this.commentBox = commentBox;
    this.item = commentBox;
    }

    @Override

    @NonNull

    public final View getRoot() {
        return rootView;
    }
}
