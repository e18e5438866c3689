/*
 * Receives WeChat pay results and starts a server-side activation check. onCreate loads the saved
 * order into the static orderInfo, then passes the intent to the SDK, which calls onResp. A
 * successful pay response with buy way 0 sends message 1 to PayQueryHandler, which calls
 * checkActivation three seconds later. That call asks WeiXinController to judge activation and
 * reports to a PayResultHandler, which reads the same static orderInfo. A cancelled or failed
 * payment only shows a toast.
 */
package com.fenvatec.android_code_kjds.wxapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.example.newksbao.BaseActivity;
import com.example.newksbao.api.Api;
import com.example.newksbao.bean.OrderInfo;
import com.example.newksbao.controller.WeiXinController;
import com.example.newksbao.utils.SharedPreferencesUtils;
import com.example.newksbao.utils.ToastUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenvatec.ksbaojj.Activity.R;

/**
 * 微信支付结果页
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	
	private static final String logTag = "com.fenvatec.ksbao.Activity.wxapi.WXPayEntryActivity";
	private IWXAPI api;
	private WeiXinController weiXinController;
    /**
     * PayQueryHandler holds this activity, so the delayed checkActivation can still reach it after
     * finish has run.
     */
    Handler handler = new PayQueryHandler(this);
    private ProgressDialog progressDialog;
    /**
     * It is static so PayResultHandler can read it through the class; every instance shares it,
     * and each onCreate replaces it.
     */
    static OrderInfo orderInfo;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
		weiXinController = new WeiXinController(this);
		// This must run before handleIntent, since onResp reads orderInfo and may be called from
		// within handleIntent.
		loadOrderInfo();
  
		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
		api.handleIntent(getIntent(), this);
	}
	
	public void loadOrderInfo(){
		orderInfo = SharedPreferencesUtils.getObject(this, Api.orderInfo, OrderInfo.class);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * 注意，支付成功是 errCode 为 0
	 */
	@Override
	public void onResp(BaseResp resp) {
		Log.d(logTag, "onPayFinish, errCode = " + resp.errCode);
		Log.d(logTag, "-------------------onPayFinish, errCode = " + resp.errCode);
		// When no order is loaded, the response is ignored and the activity does not finish here.
		if(orderInfo != null) {
			Log.d(logTag, "onPayFinish, errCode = " + resp.errCode);
			// 5: pay response
			 if(resp.getType() == 5){
			      if(resp.errCode == 0){
			    	  // On success with buy way 0 the activation check starts; any other buy
			    	  // way gets the unknown-method toast.
			    	  if(orderInfo.getBuyWay() != 0) {
			    		  ToastUtils.showToast(this, "不能识别支付方式", Toast.LENGTH_SHORT);
			    	  } else {
			    		  handler.sendEmptyMessage(1);
					  }
			 	}else if(resp.errCode == -2){
			 		ToastUtils.showToast(this, "取消支付", Toast.LENGTH_SHORT);
			 	}else {
			 		ToastUtils.showToast(this, "支付失败", Toast.LENGTH_SHORT);
			 	}
			 }
			// finish also runs for response types other than 5, without showing any toast.
			finish();
		}
	}
	/**
	 * 判断是否激活成功了
	 */
	final void  checkActivation(){
		// orderInfo must be non-null here; this is reached only through onResp, which checks it
		// before sending message 1.
		weiXinController.judgeActivationSuccess(orderInfo.getId(), new PayResultHandler(this));
	}
}
