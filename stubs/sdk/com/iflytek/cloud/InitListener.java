// Stand-in for the iFlytek speech SDK: told the synthesizer's init result (ErrorCode).
package com.iflytek.cloud;

public interface InitListener {

	void onInit(int code);
}
