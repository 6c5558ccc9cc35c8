/*
 * Caches one sound id per key, so only the first play of a key reads the file; that first play
 * only starts the load, and onLoadComplete plays the sound once it is ready, at the priority
 * recorded for its sound id. Later plays of the same key play the cached sound directly.
 */
package com.android.haocai.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the clip that VoicePlayer made under a key ("11".."17" the fixed prompts, menu id and
 * second the step clips), with the given priority. A clip is loaded on its first use and played
 * once loaded; release frees them all.
 */
public class ClipPlayer implements SoundPool.OnLoadCompleteListener {
	/**
	 * At most four clips sound at once; the final 0 is the sample-rate quality argument.
	 */
	private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final Map<String, Integer> soundIds = new HashMap<String, Integer>();
	private final SparseIntArray loadPriorities = new SparseIntArray();

	public ClipPlayer(Context context) {
		soundPool.setOnLoadCompleteListener(this);
	}

	public void play(String key, int priority) {
		Integer soundId = soundIds.get(key);
		if (soundId == null) {
			soundId = soundPool.load(VoicePlayer.clipFile(key).getPath(), priority);
			// Stored right away, so a repeat play while the load runs takes the else branch before
			// the sound is ready.
			soundIds.put(key, soundId);
			loadPriorities.put(soundId, priority);
		} else {
			soundPool.play(soundId, 1f, 1f, priority, 0, 1f);
		}
	}

	@Override
	public void onLoadComplete(SoundPool pool, int soundId, int status) {
		// Status 0 means the load succeeded; any other status plays nothing.
		if (status == 0) {
			pool.play(soundId, 1f, 1f, loadPriorities.get(soundId), 0, 1f);
		}
	}

	public void release() {
		// After release the pool can no longer play and the cached ids go stale, so a new
		// ClipPlayer is needed.
		soundPool.release();
	}
}
