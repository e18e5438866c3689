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
		// Only what 1 is acted on. The sleep blocks the thread the handler runs on for 3 seconds
		// before the activation check.
		if(1 == msg.what) {
			try {
				Thread.sleep(3000);
				activity.checkActivation();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
