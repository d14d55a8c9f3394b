/*
 * Builds a full-screen PopupWindow with a logo and an animated loading image, sized by the "rateX"
 * factor from the "UserData" preferences, and returns it without showing it. thread_run keeps the
 * window in the static popupWindow so thread_stop can dismiss it. A second thread_run overwrites
 * that reference.
 */
package com.melleno.object;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorvinix.lorvinix.R;

public class PopProgress {
	private static PopupWindow popupWindow = null;

	public static PopupWindow thread_run(Activity activity) {

		SharedPreferences mPrefs = activity.getSharedPreferences("UserData", 0);

		View popView = View.inflate(activity, R.layout.pop_progress, null);
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.popup_animation_center);

		RelativeLayout layout = (RelativeLayout) popView
				.findViewById(R.id.progress_layout);
		// Base sizes scale by rateX; for example, 400 by 300 becomes 800 by 600 px at rateX 2. A
		// missing rateX reads as 0, which gives zero sizes.
		layout.getLayoutParams().width = (int) (400 * mPrefs.getFloat("rateX",
				0));
		layout.getLayoutParams().height = (int) (300 * mPrefs.getFloat("rateX",
				0));

		ImageView imageview_logo = (ImageView) popView
				.findViewById(R.id.progress_imageview_logo);
		imageview_logo.getLayoutParams().width = (int) (184 * mPrefs.getFloat(
				"rateX", 0));
		imageview_logo.getLayoutParams().height = (int) (30 * mPrefs.getFloat(
				"rateX", 0));

		ImageView imageview_loaging = (ImageView) popView
				.findViewById(R.id.progress_imageview_loading);
		imageview_loaging.getLayoutParams().width = (int) (60 * mPrefs
				.getFloat("rateX", 0));
		imageview_loaging.getLayoutParams().height = (int) (60 * mPrefs
				.getFloat("rateX", 0));
		// The loading image must hold an AnimationDrawable for this cast. Its animation is started
		// before the window is returned, so it is already running when the caller shows the
		// window.
		AnimationDrawable mAnimation = (AnimationDrawable) imageview_loaging
				.getDrawable();

		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		mAnimation.start();
		return popupWindow;
	}

	public static void thread_stop() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
}
