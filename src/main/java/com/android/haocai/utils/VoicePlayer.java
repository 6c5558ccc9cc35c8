/*
 * Requests pass through enqueue. When ready is true, synthesize starts at once and clears ready;
 * otherwise the text waits in three parallel lists. Each clip is written as a WAV file in the app
 * directory, named by joining id and second as text, so id 1 with second 5 becomes 15.wav.
 */
package com.android.haocai.utils;

import android.content.Context;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Synthesizes the cooking prompts to WAV clips, one at a time, each under the key ""+id+second
 * (id 1 and 1..7 for the fixed prompts, the menu id and the step's second for a step) from which
 * ClipPlayer plays it. Texts enqueued while a clip is being made wait in the pending lists;
 * the completion callback hears of each clip made.
 */
public class VoicePlayer {
	static final String TAG = VoicePlayer.class.getName();

	private final SpeechSynthesizer synthesizer;
	private final SpeechSynthListener synthListener = new SpeechSynthListener(this);
	/**
	 * In this class only synthesize changes ready, and while it is false, enqueue only queues.
	 */
	boolean ready = true;
	/**
	 * Index i of the three pending lists together describes one waiting request, so the lists must
	 * grow and shrink together.
	 */
	List<String> pendingTexts = new ArrayList<String>();
	List<Integer> pendingIds = new ArrayList<Integer>();
	List<Integer> pendingSeconds = new ArrayList<Integer>();
	CompletionCallback completionCallback;

	public VoicePlayer(Context context) {
		synthesizer = SpeechSynthesizer.createSynthesizer(context, new SpeechInitListener(this));
		// The cloud engine, the xiaoyan voice and WAV output are set once here and apply to every
		// clip.
		synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
		synthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
		synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
	}

	/** The clip file of a key. */
	static File clipFile(String key) {
		return new File(AppUtils.getAppDirectory(), key + ".wav");
	}

	/** Makes the clip of text under ""+id+second now, or after the clips already under way. */
	public void enqueue(String text, int id, int second) {
		if (ready) {
			synthesize(text, id, second);
		} else {
			pendingTexts.add(text);
			pendingIds.add(id);
			pendingSeconds.add(second);
		}
	}

	void synthesize(String text, int id, int second) {
		ready = false;
		// synthesizeToUri writes the audio to the path from clipFile and reports progress to
		// synthListener.
		synthesizer.synthesizeToUri(text, clipFile("" + id + second).getPath(), synthListener);
	}

	public void setCompletionCallback(CompletionCallback callback) {
		completionCallback = callback;
	}

	public void release() {
		synthesizer.destroy();
	}

	public void stop() {
		synthesizer.stopSpeaking();
	}
}
