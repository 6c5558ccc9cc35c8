// Stand-in for the iFlytek speech SDK: a text-to-speech engine that speaks silence. It reports
// init, begin and completion on the main looper as the real engine does, and synthesizeToUri
// writes a short silent WAV file.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

	private static final String TAG = "SpeechSynthesizer";
	private static final int SAMPLE_RATE = 16000;
	/** A fifth of a second of 16-bit mono samples. */
	private static final int DATA_BYTES = SAMPLE_RATE / 5 * 2;

	private final Map<String, String> params = new HashMap<String, String>();
	private final Handler speaking = new Handler(Looper.getMainLooper());
	private final Handler synthesizing = new Handler(Looper.getMainLooper());

	private SpeechSynthesizer() {
	}

	public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
		SpeechSynthesizer synthesizer = new SpeechSynthesizer();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInit(ErrorCode.SUCCESS);
			}
		});
		return synthesizer;
	}

	public boolean setParameter(String key, String value) {
		if (SpeechConstant.PARAMS.equals(key) && value == null) {
			params.clear();
		} else {
			// Values are kept but never read, so voice, speed, volume and the rest change nothing
			// here, unlike the real engine.
			params.put(key, value);
		}
		return true;
	}

	public int startSpeaking(String text, final SynthesizerListener listener) {
		Log.i(TAG, "speak " + text);
		speaking.post(new Runnable() {
			@Override
			public void run() {
				listener.onSpeakBegin();
			}
		});
		// Plays no sound and reports no buffering or speaking progress; onSpeakBegin and then
		// onCompleted(null) run on the main looper.
		report(speaking, listener, null);
		return ErrorCode.SUCCESS;
	}

	public int synthesizeToUri(String text, String path, SynthesizerListener listener) {
		Log.i(TAG, "synthesize " + text + " to " + path);
		SpeechError error = null;
		try {
			// The file is written at once, inside the call, and holds a fifth of a second of
			// silence whatever the text.
			writeSilentWav(new File(path));
		} catch (IOException e) {
			error = new SpeechError(e);
		}
		report(synthesizing, listener, error);
		return ErrorCode.SUCCESS;
	}

	public void stopSpeaking() {
		speaking.removeCallbacksAndMessages(null);
	}

	public boolean destroy() {
		speaking.removeCallbacksAndMessages(null);
		synthesizing.removeCallbacksAndMessages(null);
		params.clear();
		return true;
	}

	private static void report(Handler handler, final SynthesizerListener listener,
			final SpeechError error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onCompleted(error);
			}
		});
	}

	private static void writeSilentWav(File file) throws IOException {
		File dir = file.getParentFile();
		if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		ByteBuffer wav = ByteBuffer.allocate(44 + DATA_BYTES).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes("US-ASCII")).putInt(36 + DATA_BYTES);
		wav.put("WAVEfmt ".getBytes("US-ASCII")).putInt(16);
		wav.putShort((short) 1).putShort((short) 1); // PCM, mono
		wav.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2); // sample rate, byte rate
		wav.putShort((short) 2).putShort((short) 16); // block align, bits per sample
		wav.put("data".getBytes("US-ASCII")).putInt(DATA_BYTES);
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(wav.array());
		} finally {
			out.close();
		}
	}
}
