/*
 * Measures the current display against a base width and height, and optionally a base dpi. It
 * saves the pixel sizes, scale rates and diagonal in inches to the "UserData" SharedPreferences.
 * setDefXY must be called before getResolution, or nothing is measured or stored.
 */
package com.melleno.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class SetResolution {
	/**
	 * The value -1 marks a base that is not set.
	 */
	private int defX = -1, defY = -1, defDpi = -1;
	private float pixelX, pixelY;
	private float rateX, rateY, rateDpi;
	private double inch;

	public void setDefXY(int x, int y) {
		defX = x;
		defY = y;
	}

	public void setDefDpi(int dpi) {
		defDpi = dpi;
	}

	public void getResolution(Activity mContext) {
		// If either base is unset, nothing is saved.
		if (defX != -1 && defY != -1) {
			DisplayMetrics dM = new DisplayMetrics();
			mContext.getWindowManager().getDefaultDisplay().getMetrics(dM);
			pixelX = dM.widthPixels;
			pixelY = dM.heightPixels;
			float pixelDpi = dM.densityDpi;
			// For example, 1080 px wide with defX 720 gives rateX = 1.5.
			rateX = pixelX / defX;
			rateY = pixelY / defY;
			if (defDpi != -1) {
				rateDpi = pixelDpi / defDpi;
			}
			// The diagonal is found by the Pythagorean theorem, then divided by the density in
			// dpi.
			inch = Math.pow(Math.pow(pixelX, 2) + Math.pow(pixelY, 2), 0.5)/pixelDpi;
			
			SharedPreferences mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mPrefs.edit();
			editor.putFloat("pixel_x", pixelX);
			editor.putFloat("pixel_y", pixelY);
			editor.putFloat("pixelDpi", pixelDpi);
			editor.putFloat("rateX", rateX);
			editor.putFloat("rateY", rateY);
			// Without setDefDpi, no "rateDpi" key is written.
			if (defDpi != -1) {
				editor.putFloat("rateDpi", rateDpi);
			}
			editor.putFloat("inch", Float.valueOf(String.valueOf(inch)));
			editor.commit();	//存檔
		}
	}

	/*這裡是獲得使用者目前螢幕的尺寸資料
	 * 並且根據自己設定的基礎值來取得相對應的計算結果
	 * 把結果都紀錄下來到共用檔儲存
	 * */
	
}
