/*
 * Robolectric tests of the WeChat pay callback: each stores an order as JSON, starts
 * WXPayEntryActivity with a type 5 intent and an errCode, then checks toasts, finishing and the
 * started activity. Before each test a local ActivationServer replaces Api.host; it answers 200
 * for orders passed to activate() and 402 otherwise.
 */
package com.fenvatec.android_code_kjds.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import com.example.newksbao.MainActivity;
import com.example.newksbao.api.Api;
import com.example.newksbao.bean.OrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ActivationServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
	private ActivationServer server;

	@Before
	public void startServer() throws Exception {
		server = new ActivationServer();
		Api.host = server.host();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	// stores the order (null: none), then WeChat's pay callback
	private WXPayEntryActivity pay(String order, int errCode) {
		if (order != null) {
			// commit() writes at once, so the activity sees the order on create; a null order
			// keeps the one stored earlier in the same test.
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(Api.orderInfo, order).commit();
		}
		Intent intent = new Intent().putExtra("type", 5).putExtra("errCode", errCode);
		return Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
	}

	// paid by buy way 0: runs the main looper until the server's answer is handled
	private Intent activation(String id) throws InterruptedException {
		WXPayEntryActivity activity = pay("{\"id\":\"" + id + "\",\"buyWay\":0}", 0);
		// Up to 200 rounds, each advancing the looper clock 3 s and sleeping 50 ms for the request
		// thread, so at most about 10 s of real waiting; stops at the first toast or started
		// activity.
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Thread.sleep(50);
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void payResponseBranches() {
		WXPayEntryActivity activity = pay(null, 0);
		assertNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());

		activity = pay("{\"id\":\"A1\",\"buyWay\":1}", 0);
		assertEquals("不能识别支付方式", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// errCodes -2 and -1 must give the cancel and failure toasts.
		pay(null, -2);
		assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
		pay(null, -1);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void activatedOrderOpensMainActivity() throws Exception {
		server.activate("A1");
		Intent started = activation("A1");
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("A1", ((OrderInfo) started.getSerializableExtra("orderInfo")).getId());
	}

	@Test
	public void unpaidOrderShowsServerAnswer() throws Exception {
		// B2 was never activated, so the server's 402 text must be toasted and nothing started.
		assertNull(activation("B2"));
		assertEquals("订单未激活", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unreachableServerShowsNetworkMessage() throws Exception {
		// With the server stopped the connection fails, so the status 0 message is expected.
		server.stop();
		activation("B2");
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
	}
}
