package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding with an avatar image, a nested LinearLayout content container and a TabLayout under a
 * LinearLayout root.
 */
public final class TabsBinding implements ViewBinding {

	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final SimpleDraweeView avatarImage;

	@NonNull
	public final LinearLayout contentContainer;

	@NonNull
	public final TabLayout tabLayout;

	public TabsBinding(@NonNull LinearLayout rootView,
	                   @NonNull SimpleDraweeView avatarImage,
	                   @NonNull LinearLayout contentContainer,
	                   @NonNull TabLayout tabLayout)
	{
		// rootView and contentContainer are both LinearLayout. getRoot() returns whichever of them
		// is passed first.
		this.rootView = rootView;
		this.avatarImage = avatarImage;
		this.contentContainer = contentContainer;
		this.tabLayout = tabLayout;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
