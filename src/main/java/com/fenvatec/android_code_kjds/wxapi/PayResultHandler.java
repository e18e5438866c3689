/*
 * Shows the outcome of the activation check that WXPayEntryActivity starts. A message with what
 * 200 opens MainActivity and passes it the shared static orderInfo. Any other what shows msg.obj
 * as a short toast.
 */
package com.fenvatec.android_code_kjds.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.newksbao.MainActivity;
import com.example.newksbao.utils.ToastUtils;

/**
 * 异步判断是否支付成功了
 */
class PayResultHandler extends Handler {
	
	final WXPayEntryActivity  activity;
	
	PayResultHandler(WXPayEntryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 200){				// 成功
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("orderInfo", WXPayEntryActivity.orderInfo);
			activity.startActivity(intent);
			
		} else {										// 不成功
			// msg.obj must be a String here, or this cast throws ClassCastException.
			ToastUtils.showToast(activity, (String)msg.obj, Toast.LENGTH_SHORT);
		}
	}

}
