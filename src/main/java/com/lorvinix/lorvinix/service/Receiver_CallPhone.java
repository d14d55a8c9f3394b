package com.lorvinix.lorvinix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver_CallPhone extends BroadcastReceiver
{
	// Pause playback when the broadcast arrives while music is playing

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The static player may be null. A pause is sent only while audio is actually playing.
		if (PlayerService.mMediaPlayer != null && PlayerService.mMediaPlayer.isPlaying())
		{
			context.startService(new Intent(context, PlayerService.class).setAction(PlayerService.ACTION_PAUSE));
		}
	}
}
