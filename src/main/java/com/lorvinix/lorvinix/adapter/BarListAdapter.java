/*
 * RecyclerView adapter that shows ListItems as compact rows. onCreateViewHolder inflates a row and
 * sizes it once by the "rateX" preference. onBindViewHolder fills in the title, the nickname, the
 * cover and, for playlists, a song count. It also tags the tappable views with their position so
 * click handlers can find the item. Taps go to the ListItemActionListener supplied through
 * setListener. setList replaces the data and rebinds every row.
 */
package com.lorvinix.lorvinix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.domain.ListItem;
import com.lorvinix.lorvinix.handlers.ListItemActionListener;

import java.util.List;

public class BarListAdapter extends RecyclerView.Adapter<BarListAdapter.ViewHolder> {
    private String TAG = getClass().getSimpleName();
    
    private Activity mActivity;
    /**
     * Stays null until setListener is called, and taps are ignored until then.
     */
    private ListItemActionListener mListener;
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<ListItem> listSongs;
    private SharedPreferences mPrefs;
    
    /**
     * Holds the row's child views so that binding does not search the layout again for each item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;
        public TextView artistTextView;
        public TextView countTextView;
        public SimpleDraweeView coverImageView;
        public View itemTouchArea;
        
        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView)itemView.findViewById(R.id.adapter_list_textview_title);
            artistTextView = (TextView)itemView.findViewById(R.id.adapter_list_textview_artist);
            countTextView = (TextView)itemView.findViewById(R.id.adapter_list_textview_count);
            coverImageView = (SimpleDraweeView) itemView.findViewById(R.id.adapter_list_imageview_artwork);
            // The same view that onCreateViewHolder sizes as the LinearLayout
            // adapter_list_context.
            itemTouchArea = itemView.findViewById(R.id.adapter_list_context);
        }
    }
    
    
    
    public BarListAdapter(Activity activity, List<ListItem> listSongs) {
        this.mActivity = activity;
        this.listSongs = listSongs;
        mPrefs = mActivity.getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }
    
    
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListItem currentItem = listSongs.get(position);
        holder.titleTextView.setText(currentItem.getName());
        holder.artistTextView.setText(currentItem.getUser().getNickname());
        holder.coverImageView.setImageURI(Uri.parse(currentItem.getImage()));
        holder.artistTextView.setText(currentItem.getUser().getNickname());
        
        // Builds the total string, then the count, then the songs string; a song_count of 12 puts
        // "12" between the two strings.
        if (currentItem.isPlaylist()) {
            holder.countTextView.setText(mActivity.getResources().getString(R.string.textview_count_total) + currentItem.getSong_count() + mActivity.getResources().getString(R.string.textview_count_songs));
        }
        else {
            // Cleared explicitly, because a reused holder would otherwise keep an earlier
            // playlist's count.
            holder.countTextView.setText("");
        }
        
        // Stores the bind-time index so the listener looks up the item in listSongs when clicked;
        // setList rebinds all rows, so the tags are refreshed.
        holder.coverImageView.setTag(position);
        holder.coverImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    Integer position = (Integer) view.getTag();
                    // Passes the tapped item along with a second argument of 0.
                    mListener.onPlayTapped(listSongs.get(position), 0);
                }
            }
        });
        
        holder.itemTouchArea.setTag(position);
        holder.itemTouchArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    Integer position = (Integer) view.getTag();
                    mListener.onItemTapped(listSongs.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (listSongs == null) ? 0 : listSongs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, parent.getContext().toString());
        // The parent is passed so the inflated root gets layout params that can be resized below,
        // while attachToRoot false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_listview_list, parent, false);
        
        RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.adapter_list_layout);
        // Computed once per holder; with rateX 1.5 the row is 915×231, the artwork is 180×180 and
        // the touch area is 180 high.
        layout.getLayoutParams().width = (int) (610 * mPrefs.getFloat("rateX", 0));
        layout.getLayoutParams().height = (int) (154 * mPrefs.getFloat("rateX", 0));
        ImageView imageViewArtwork = (ImageView) view.findViewById(R.id.adapter_list_imageview_artwork);
        imageViewArtwork.getLayoutParams().width = (int) (120 * mPrefs.getFloat("rateX", 0));
        imageViewArtwork.getLayoutParams().height = (int) (120 * mPrefs.getFloat("rateX", 0));
        
        LinearLayout layoutContext = (LinearLayout)view.findViewById(R.id.adapter_list_context);
        layoutContext.getLayoutParams().height = (int)(120 * mPrefs.getFloat("rateX", 0));

        return new ViewHolder(view);
    }
    
    public void setListener(ListItemActionListener listener) {
        mListener = listener;
    }
    
    /**
     * Keeps the given list reference and redraws all rows.
     */
    public void setList(List<ListItem> listSong) {
        this.listSongs = listSong;
        notifyDataSetChanged();
    }
    
    /**
     * Uses the position as the id.
     */
    public long getItemId(int position) {
        return position;
    }
    
}
