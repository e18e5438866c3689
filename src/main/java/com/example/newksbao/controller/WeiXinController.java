/*
 * Checks with the server on a new thread whether an order is activated, then posts the HTTP status
 * and first body line to the caller's Handler.
 */
package com.example.newksbao.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.newksbao.api.Api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeiXinController {

	public WeiXinController(Context context) {
	}

	// Asks the server off the main thread: what is the HTTP status (200: activated), obj its text
	public void judgeActivationSuccess(final String orderId, final Handler handler) {
		new Thread(() -> {
			Message msg = handler.obtainMessage();
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(Api.host + "/judgeActivation?orderId=" + orderId).openConnection();
				msg.what = conn.getResponseCode();
				// Statuses of 400 and up carry their text on the error stream; only one line is
				// read, so a 402 gives "订单未激活".
				msg.obj = new BufferedReader(new InputStreamReader(msg.what < 400 ? conn.getInputStream() : conn.getErrorStream(), "UTF-8")).readLine();
			} catch (IOException e) {
				// Status 0 marks a network failure, apart from every HTTP code.
				msg.what = 0;
				msg.obj = "网络连接失败";
			}
			handler.sendMessage(msg);
		}).start();
	}
}
