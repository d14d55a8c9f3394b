/*
 * Keeps a LinearLayoutCompat root and a PopupFollow view as final fields; the constructor only
 * stores the two references, and getRoot returns the root for the caller to display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.PopupFollow;

public final class PopupFollowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final PopupFollow popup;

    public PopupFollowBinding(@NonNull LinearLayoutCompat rootView, @NonNull PopupFollow popup) {
        this.rootView = rootView;
        this.popup = popup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
