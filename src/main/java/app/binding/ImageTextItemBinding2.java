package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row binding with an avatar SimpleDraweeView, title and subtitle TextViews, an icon and an inner
 * LinearLayout.
 */
public final class ImageTextItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconImage;

    /**
     * rootLayout and textContainer are both LinearLayout, and titleText and subtitleText are both
     * TextView. Swapping either pair still compiles, so keep this argument order.
     */
    public ImageTextItemBinding2(@NonNull LinearLayout rootLayout,
                                 @NonNull LinearLayout textContainer,
                                 @NonNull SimpleDraweeView avatarImage,
                                 @NonNull TextView titleText,
                                 @NonNull TextView subtitleText,
                                 @NonNull ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.textContainer = textContainer;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
