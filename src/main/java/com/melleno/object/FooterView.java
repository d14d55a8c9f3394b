/*
 * Builds a list footer whose inflated content starts at zero height and is opened by
 * setVisiableHeight. setState shows or hides the footer's text and progress image. The inflated
 * layout is kept in mContainer, a child added at full width and zero height, so the footer takes
 * no space at first. Both methods look up their child views inside mContainer on each call.
 */
package com.melleno.object;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.lorvinix.R;

public class FooterView extends RelativeLayout {
	public static final int STATE_NORMAL = 0;
	public static final int STATE_LOADING = 1;
	
	private RelativeLayout mContainer;
	
	public FooterView(Context context) {
		super(context);
		init(context);
	}

	public FooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		
		mContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_footer, null);
		addView(mContainer, lp);
		setGravity(Gravity.CENTER);
	}
	
	/**
	 * Negative heights are clamped to 0. Only the inflated content is resized. Each call also
	 * starts the progress image's frame animation, so that image must hold an AnimationDrawable or
	 * the cast throws.
	 */
	public void setVisiableHeight(int height) {
		if (mContainer == null) return;
		
		if (height < 0) height = 0;
		
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
		
		ImageView mProgress = (ImageView) mContainer
                .findViewById(R.id.view_footer_progress);
		AnimationDrawable mAnimation = (AnimationDrawable) mProgress.getDrawable();
		mAnimation.start();  
	}
	
	public void setState(int state) {
		TextView heandler = (TextView) mContainer
				.findViewById(R.id.view_footer_textview);
		ImageView mProgress = (ImageView) mContainer
                .findViewById(R.id.view_footer_progress);
		
		switch (state) {
		case STATE_NORMAL:
			heandler.setVisibility(View.GONE);
			mProgress.setVisibility(View.GONE);
			break;
		case STATE_LOADING:
			heandler.setVisibility(View.VISIBLE);
			mProgress.setVisibility(View.VISIBLE);
			break;
		}
	}
}
