package com.lorvinix.lorvinix.domain;

import java.io.Serializable;

/**
 * One entry of the legacy home and search lists: a song or a playlist with its cover, its owner,
 * the like state and, for playlists, the number of songs. Fields are named as the list JSON names
 * them, so Gson fills them directly.
 */
public class ListItem implements Serializable
{
	/**
	 * The value of "type" that marks a playlist entry.
	 */
	private static final String TYPE_PLAYLIST = "playlist";

	private String type;
	private String name;
	private String image;
	private User user;
	private int song_count;
	private boolean like;

	public String getName()
	{
		return name;
	}

	public String getImage()
	{
		return image;
	}

	/**
	 * A missing owner reads as an owner with no nickname, so the lists can always show a line.
	 */
	public User getUser()
	{
		return (user != null) ? user : new User();
	}

	public boolean isPlaylist()
	{
		return TYPE_PLAYLIST.equals(type);
	}

	public int getSong_count()
	{
		return song_count;
	}

	public boolean getLike()
	{
		return like;
	}

	/**
	 * The owner of a list entry, as the lists show it.
	 */
	public static class User implements Serializable
	{
		private String nickname;

		/**
		 * A missing nickname reads as "".
		 */
		public String getNickname()
		{
			return (nickname != null) ? nickname : "";
		}
	}
}
