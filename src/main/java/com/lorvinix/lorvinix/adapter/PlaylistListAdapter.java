/*
 * Supplies rows for a list widget from a list of ListItem objects, each row showing the item's
 * name and "by" plus its user's nickname. Row height and play icon size are scaled by a "rateX"
 * float read from the "UserData" preferences. This scaling happens only when a row view is first
 * inflated. Recycled views keep the size they already have and only get their text replaced.
 */
package com.lorvinix.lorvinix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.domain.ListItem;

import java.util.List;

public class PlaylistListAdapter extends BaseAdapter
{

	private List<ListItem> listSongs;
	private Context mContext;
	private SharedPreferences mPrefs;

	public PlaylistListAdapter(Context c, List<ListItem> list)
	{
		super();
		mContext = c;
		this.listSongs = list;
		this.mPrefs = mContext.getSharedPreferences("UserData", Context.MODE_PRIVATE);
	}

	@Override
	public int getCount()
	{
		return listSongs.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the boxed position rather than the ListItem, so callers must index the list
		// themselves to get the item.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		ListItem item = listSongs.get(position);

		if (view == null)
		{

			view = View.inflate(mContext, R.layout.adapter_playlist_songlist, null);

			RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.adapter_playlist_songlist_layout);
			// With no stored "rateX" the default 0 gives a height of 0, while a rate of 1.5 gives
			// 100 * 1.5 = 150 pixels.
			layout.getLayoutParams().height = (int) (100 * mPrefs.getFloat("rateX", 0));

			ImageView imageview_play = (ImageView) view.findViewById(R.id.adapter_playlist_songlist_imageview_play);
			imageview_play.getLayoutParams().width = (int) (32 * mPrefs.getFloat("rateX", 0));
			imageview_play.getLayoutParams().height = (int) (32 * mPrefs.getFloat("rateX", 0));
		}

		TextView textview_name = (TextView) view.findViewById(R.id.adapter_playlist_songlist_textview_name);
		textview_name.setText(item.getName());

		TextView textview_by = (TextView) view.findViewById(R.id.adapter_playlist_songlist_textview_by);
		textview_by.setText("by " + item.getUser().getNickname());

		return view;
	}

}
