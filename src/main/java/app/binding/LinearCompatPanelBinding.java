/*
 * Pairs a LinearLayoutCompat root with the binding of an included ConstraintImageBinding layout
 * under the name body; both come from the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearCompatPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ConstraintImageBinding body;

    public LinearCompatPanelBinding(@NonNull LinearLayoutCompat root, @NonNull ConstraintImageBinding body) {
        this.root = root;
        this.body = body;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
