/*
 * Base of every request type here: each subclass supplies its endpoint and reply class, while the
 * parameters are held in the inherited RequestParams state.
 */
package com.android.haocai.request;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public abstract class BaseRequest extends RequestParams implements Serializable {
	private static final long serialVersionUID = 5748703411834463736L;

	public abstract String getUrl();

	public abstract Class<?> getResponseClazz();

	/**
	 * Copies each map entry into these parameters with one inherited add(key, value) call per key.
	 * An empty map adds nothing, and a null map throws NullPointerException at keySet.
	 */
	public void add(Map<String, String> params) {
		Set<String> keySet = params.keySet();
		for (String key : keySet) {
			add(key, params.get(key));
		}
	}
}
