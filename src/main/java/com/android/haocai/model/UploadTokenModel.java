/*
 * Holds the token that ImageUploader.upload sends with each image.
 */
package com.android.haocai.model;

/**
 * Result of uploadTokenUrl: the token for image uploads.
 */
public class UploadTokenModel {

	private String token;

	public String getToken() {
		return token;
	}
}
