/*
 * Builds a header whose inflated content starts at zero height and is resized through
 * setVisiableHeight. setState picks one of three label strings and shows the progress image only
 * in the refreshing state. The content is placed at the bottom of this view, so added height opens
 * above it. mContext is kept only to load the label strings.
 */
package com.melleno.object;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.lorvinix.R;

public class HeandlerView extends RelativeLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;

	private RelativeLayout mContainer;
	private Context mContext;

	public HeandlerView(Context context) {
		super(context);
		mContext = context;
		init(context);
	}

	public HeandlerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(context);
	}

	private void init(Context context) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);

		mContainer = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.view_header, null);
		// A bottom padding of 10 px leaves a gap under the label and progress image.
		mContainer.setPadding(0, 0, 0, 10);
		addView(mContainer, lp);
		setGravity(Gravity.BOTTOM);
	}

	/**
	 * Negative heights are clamped to 0 before being written into the container's layout params.
	 */
	public void setVisiableHeight(int height) {
		if (height < 0)
			height = 0;

		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}

	/**
	 * Returns the container's laid-out height, which does not reflect setVisiableHeight until the
	 * next layout pass.
	 */
	public int getVisiableHeight() {
		return mContainer.getHeight();
	}

	public void setState(int state) {
		TextView heandler = (TextView) mContainer
				.findViewById(R.id.view_headler_textview);
		ImageView mProgress = (ImageView) mContainer
				.findViewById(R.id.view_headler_progress);

		// Values other than the three constants match no case and leave the label and progress
		// image unchanged.
		switch (state) {
		case STATE_NORMAL:
			heandler.setText(mContext
					.getString(R.string.view_headler_textview_normal));
			mProgress.setVisibility(View.INVISIBLE);
			break;
		case STATE_READY:
			heandler.setText(mContext
					.getString(R.string.view_headler_textview_ready));
			mProgress.setVisibility(View.INVISIBLE);
			break;
		case STATE_REFRESHING:
			heandler.setText(mContext
					.getString(R.string.view_headler_textview_refreshing));
			mProgress.setVisibility(View.VISIBLE);
			break;
		}
	}
}
