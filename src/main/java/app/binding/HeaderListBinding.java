/*
 * Stores a LinearLayout root together with a RecyclerProgressBinding for its header panel, both
 * passed in already created. The class does no lookup of its own, and getRoot returns only the
 * outer LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerProgressBinding headerPanel;

    public HeaderListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerProgressBinding headerPanel) {
        this.rootView = rootView;
        this.headerPanel = headerPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
