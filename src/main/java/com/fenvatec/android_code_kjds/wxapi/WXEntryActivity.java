/*
 * Receives the WeChat SDK callback for an auth (login) request. The activity passes its launching
 * intent to the SDK, which calls onResp. On a successful auth response, the code is posted to
 * WeixinCodeHandler, which opens MainActivity with it. The activity finishes itself after every
 * response.
 */
package com.fenvatec.android_code_kjds.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.newksbao.BaseActivity;
import com.example.newksbao.controller.GetWXDataController;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	 private IWXAPI api;	
	 private String code = "";
	 private GetWXDataController controller;
    /**
     * A Handler created at field init uses the looper of the thread that builds the activity,
     * normally the main thread.
     */
    Handler handler = new WeixinCodeHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", false);
        api.registerApp("YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Toast.makeText(getApplicationContext(), "onNewIntent", Toast.LENGTH_SHORT).show();
		// setIntent makes getIntent return the newest intent when this activity instance is
		// reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}
	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		Toast.makeText(this, resp.toString(), Toast.LENGTH_SHORT).show();
		// Only errCode 0 is acted on; any other code goes straight to the toast and finish below.
		switch (resp.errCode) {
		case 0:
			// 1: send-auth (login) response
			if (resp.getType() == 1) {
				code = ((SendAuth.Resp) resp).code;
				
				// WeixinCodeHandler does not check what; it reads only obj as the code string.
				Message message = new Message();
		        message.what = 200;
		        message.obj = code;
		        handler.sendMessage(message);
			}
			break;
		default:
			break;
		}
		Toast.makeText(this, String.valueOf(resp.errCode), Toast.LENGTH_LONG).show();
		// finish runs before the queued message is handled; WeixinCodeHandler keeps its own
		// reference to the activity and still starts MainActivity from it.
		finish();
	}
}
