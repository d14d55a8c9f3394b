/*
 * Holds a LinearLayout root with a drawee avatar and title and subtitle text views, all passed in
 * by the caller; getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class LinearAvatarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * titleText and subtitleText share a type, so swapping those two arguments compiles; the
     * avatar sits between them in the argument list.
     */
    public LinearAvatarBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull SimpleDraweeView avatar, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.avatar = avatar;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
