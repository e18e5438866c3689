/*
 * Opens MainActivity with the WeChat auth code, which is put in a Bundle under "code" and attached
 * as the extra "weixinDataBundle", then finishes the entry activity.
 */
package com.fenvatec.android_code_kjds.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.newksbao.MainActivity;

/**
 * 获取到微信返回的Code之后  获取微信资料
 */
class WeixinCodeHandler extends Handler {
	final WXEntryActivity activity;
	
	WeixinCodeHandler(WXEntryActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		// Every message is handled this way whatever its what value, and obj is cast to a String.
		String code = (String)msg.obj;
		Intent intent = new Intent();
		intent.setClass(activity, MainActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("code", code);
		intent.putExtra("weixinDataBundle", bundle);
		
		activity.startActivity(intent);
	    activity.finish();
	  }
}
