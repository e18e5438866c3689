package com.fenvatec.android_code_kjds.wxapi;

import android.os.Handler;
import android.os.Message;

class PayQueryHandler extends Handler {
	final WXPayEntryActivity activity;
	
	PayQueryHandler(WXPayEntryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what 1 is acted on: the activation check runs 3 seconds later, without blocking the thread.
		if(1 == msg.what) {
			postDelayed(activity::checkActivation, 3000);
		}
	}
}
