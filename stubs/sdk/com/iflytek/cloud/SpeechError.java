// Stand-in for the iFlytek speech SDK: why a request failed.
package com.iflytek.cloud;

public class SpeechError extends Exception {

	SpeechError(Throwable cause) {
		super(cause);
	}
}
