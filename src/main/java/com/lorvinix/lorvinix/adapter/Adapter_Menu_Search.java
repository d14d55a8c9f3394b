/*
 * Binds search results (ListItem) to a ListView, one row per item, showing its name, the owner's
 * nickname and a cover image. Row sizes come from the "rateX" factor stored in the "UserData"
 * preferences.
 */
package com.lorvinix.lorvinix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.domain.ListItem;

import java.util.List;

public class Adapter_Menu_Search extends BaseAdapter{
	private Context mContext;
	private List<ListItem> listSearch;
	/**
	 * Read only for the "rateX" scale; if it was never stored, getFloat returns 0 and every scaled
	 * size becomes 0.
	 */
	private SharedPreferences mPrefs;
	public Adapter_Menu_Search(Context context, List<ListItem> listSearch){
		this.mContext = context;
		this.listSearch = listSearch;
		mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	}
	
	public int getCount() {
		return listSearch.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the ListItem at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		ListItem item = listSearch.get(position);
		
		// Sizes are applied only when a row is first inflated, and recycled rows keep them; with
		// rateX 0.5 the row is 305×77 and the photo 60×60.
		if (converView == null) {
			converView = View.inflate(mContext, R.layout.adapter_menu_search, null);
			RelativeLayout layout = (RelativeLayout)converView.findViewById(R.id.adapter_menu_search_layout);
			layout.getLayoutParams().width = (int) (610 * mPrefs.getFloat("rateX", 0));
			layout.getLayoutParams().height = (int) (154 * mPrefs.getFloat("rateX", 0));
			ImageView imageview_photo = (ImageView) converView.findViewById(R.id.adapter_menu_search_imageview_photo);
			imageview_photo.getLayoutParams().width = (int) (120 * mPrefs.getFloat("rateX", 0));
			imageview_photo.getLayoutParams().height = (int) (120 * mPrefs.getFloat("rateX", 0));
		}

		// Text and image are set on every call because a recycled row still holds the previous
		// item's data.
		TextView textview_title = (TextView)converView.findViewById(R.id.adapter_menu_search_textview_title);
		textview_title.setText(item.getName());
		TextView textview_singer = (TextView)converView.findViewById(R.id.adapter_menu_search_textview_singer);
		textview_singer.setText(item.getUser().getNickname());

		// The same view that was sized above as an ImageView, cast here to SimpleDraweeView so it
		// can load from a URI.
		SimpleDraweeView imageview_photo = (SimpleDraweeView) converView.findViewById(R.id.adapter_menu_search_imageview_photo);
		imageview_photo.setImageURI(Uri.parse(item.getImage()));
				
		return converView;
	}

}
