/*
 * Holds a root view and one FeedMerchandiseView under it; getRoot returns the root, which is typed
 * as a plain View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.FeedMerchandiseView;

public final class FeedMerchandiseBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public final View root;

    /**
     * Set once in the constructor; this class performs no lookup of its own.
     */
    @NonNull
    public final FeedMerchandiseView merchandise;

    public FeedMerchandiseBinding(
            @NonNull final View root,
            @NonNull final FeedMerchandiseView merchandise
    ) {
        this.root = root;
        this.merchandise = merchandise;
    }
}
