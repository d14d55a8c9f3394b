/*
 * Wraps AudioManager focus requests for the music stream and forwards focus changes to a
 * MusicFocusable, telling it whether ducking is allowed.
 */
package com.lorvinix.lorvinix.service;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener
{
	AudioManager mAM;
	MusicFocusable mFocusable;

	public AudioFocusHelper(Context ctx, MusicFocusable focusable)
	{
		mAM = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		mFocusable = focusable;
	}

	public boolean requestFocus()
	{
		// Returns true only when the system grants focus; any other result gives false.
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
	}

	public boolean abandonFocus()
	{
		return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM.abandonAudioFocus(this);
	}

	@Override
	public void onAudioFocusChange(int focusChange)
	{
		if (mFocusable != null)
		{
			switch (focusChange)
			{
				case AudioManager.AUDIOFOCUS_GAIN:
					mFocusable.onGainedAudioFocus();
					break;
				// Transient and permanent loss both report canDuck false, only the can-duck loss
				// reports true, and other codes are ignored.
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				case AudioManager.AUDIOFOCUS_LOSS:
					mFocusable.onLostAudioFocus(false);
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					mFocusable.onLostAudioFocus(true);
					break;
				default:
					break;
			}
		}
	}
}
