/*
 * RecyclerView adapter that shows ListItems as large cards with artwork, a play button and a like
 * toggle. onCreateViewHolder scales every part of the card by the "rateX" preference.
 * onBindViewHolder fills in text, the cover and the like icon, and tags three tappable views with
 * the position. Each click handler reads its tag, takes the item from listSongs and reports a
 * play, like or item tap to the ListItemActionListener given by setListener. Handlers do nothing
 * while no listener is set. setList swaps the data and rebinds every card.
 */
package com.lorvinix.lorvinix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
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

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {
    private Activity mActivity;
    private ListItemActionListener mListener;
    /**
     * May be null, in which case getItemCount reports 0 cards.
     */
    private List<ListItem> listSongs;
    private SharedPreferences mPrefs;
    
    /**
     * Holds each card's child views; likeTouchArea and itemTouchArea are container layouts, so
     * taps anywhere on them count.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;
        public TextView artistTextView;
        public SimpleDraweeView coverImageView;
        public ImageView imageViewPlay;
        public ImageView imageViewLike;
        public View likeTouchArea;
        public View itemTouchArea;
        
        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView)itemView.findViewById(R.id.adapter_card_textview_title);
            artistTextView = (TextView)itemView.findViewById(R.id.adapter_card_textview_artist);
            coverImageView = (SimpleDraweeView) itemView.findViewById(R.id.adapter_card_imageview_artwork);
            imageViewPlay = (ImageView) itemView.findViewById(R.id.adapter_card_imageview_play);
            imageViewLike = (ImageView) itemView.findViewById(R.id.adapter_card_imageview_like);
            likeTouchArea = itemView.findViewById(R.id.adapter_card_layout_like);
            itemTouchArea = itemView.findViewById(R.id.adapter_card_textview_layout);
        }
    }
    
    public CardListAdapter(Activity activity, List<ListItem> listSongs) {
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

        // Non-playlists show only the nickname. Playlists show the count line above the nickname;
        // a song_count of 8 gives the total string, "8", the songs string, a newline and then the
        // nickname.
        if (!currentItem.isPlaylist()) {
            holder.artistTextView.setText(currentItem.getUser().getNickname());
        }
        else {
            holder.artistTextView.setText(mActivity.getResources().getString(R.string.textview_count_total)
                    + currentItem.getSong_count() + mActivity.getResources().getString(R.string.textview_count_songs)
                    + "\n" + currentItem.getUser().getNickname());
        }
        
        // Both branches set an icon, because a recycled card would otherwise show the previous
        // item's like state.
        if (currentItem.getLike()) {
            holder.imageViewLike.setImageResource(R.drawable.cell_liked);
        }
        else {
            holder.imageViewLike.setImageResource(R.drawable.cell_like);
        }
        
        // The bind-time position, read back on click to find the item in listSongs.
        holder.imageViewPlay.setTag(position);
        holder.imageViewPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    Integer position = (Integer) view.getTag();
                    // Passes the tapped item along with a second argument of 0.
                    mListener.onPlayTapped(listSongs.get(position), 0);
                }
            }
        });
        
        holder.likeTouchArea.setTag(position);
        holder.likeTouchArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    Integer position = (Integer) view.getTag();
                    // The adapter does not change the icon itself; a new like state appears only
                    // when the card is bound again, for example after setList.
                    mListener.onLikeTapped(listSongs.get(position));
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
        // A null list shows no cards.
        return (listSongs == null) ? 0 : listSongs.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_home_listview_card, parent, false);
        
        // Sizes are set once per holder; with rateX 0.5 the text column is 305 wide, the artwork
        // 305×305, the play button 65×65 and the like icon 20×17.
        LinearLayout layout = (LinearLayout)view.findViewById(R.id.adapter_card_textview_layout);
        layout.getLayoutParams().width = (int) (610 * mPrefs.getFloat("rateX", 0));
        
        RelativeLayout layout_photo = (RelativeLayout)view.findViewById(R.id.adapter_card_layout_artwork);
        layout_photo.getLayoutParams().width = (int) (610 * mPrefs.getFloat("rateX", 0));
        layout_photo.getLayoutParams().height = (int) (610 * mPrefs.getFloat("rateX", 0));
        
        ImageView imageviewPlay = (ImageView)view.findViewById(R.id.adapter_card_imageview_play);
        imageviewPlay.getLayoutParams().width = (int) (130 * mPrefs.getFloat("rateX", 0));
        imageviewPlay.getLayoutParams().height = (int) (130 * mPrefs.getFloat("rateX", 0));

        TextView textviewTitle = (TextView)view.findViewById(R.id.adapter_card_textview_title);
        textviewTitle.getLayoutParams().width = (int) (610 * mPrefs.getFloat("rateX", 0));
        TextView textviewArtist = (TextView)view.findViewById(R.id.adapter_card_textview_artist);
        textviewArtist.getLayoutParams().width = (int) (610 * mPrefs.getFloat("rateX", 0));
        
        ImageView imageviewLike = (ImageView)view.findViewById(R.id.adapter_card_imageview_like);
        imageviewLike.getLayoutParams().width = (int) (40 * mPrefs.getFloat("rateX", 0));
        imageviewLike.getLayoutParams().height = (int) (34 * mPrefs.getFloat("rateX", 0));
        
        return new ViewHolder(view);
    }
    
    public void setListener(ListItemActionListener listener) {
        mListener = listener;
    }
    
    /**
     * Keeps the given list reference and rebinds all cards via notifyDataSetChanged.
     */
    public void setList(List<ListItem> listSong) {
        this.listSongs = listSong;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id.
        return position;
    }
    
    
}
