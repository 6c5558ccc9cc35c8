/*
 * Each completion overwrites picturePath, so only the result of the latest upload counts: a
 * success leaves the key, a failure leaves null.
 */
package com.android.haocai.activity;

import com.android.haocai.upload.ImageUploader;

/**
 * Hands the storage key of the uploaded sample photo to LearnMenuActivity, which publishes it; a
 * failed upload leaves no picture to publish.
 */
class ImageUploadCallback implements ImageUploader.CompletionHandler {
	private final LearnMenuActivity activity;

	ImageUploadCallback(LearnMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void complete(String key, boolean success) {
		activity.picturePath = success ? key : null;
	}
}
