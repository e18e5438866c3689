/*
 * Robolectric tests of the WeChat login callback: each fakes a type 1 intent with an errCode and
 * code "abc", creates WXEntryActivity, drains the main looper, then checks what was started and
 * that the screen finishes.
 */
package com.fenvatec.android_code_kjds.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.newksbao.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	// WeChat's login callback, errCode as WeChat gives it
	private WXEntryActivity login(int errCode) {
		Intent intent = new Intent().putExtra("type", 1).putExtra("errCode", errCode).putExtra("code", "abc");
		WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
		// Idling the main looper runs work posted during create, so any started activity is
		// recorded before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void loginCodeGoesToMainActivity() {
		WXEntryActivity activity = login(0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		// The login code must reach MainActivity inside the "weixinDataBundle" bundle.
		assertEquals("abc", started.getBundleExtra("weixinDataBundle").getString("code"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deniedLoginStartsNothing() {
		// An errCode of -4 must start nothing, yet the activity still finishes.
		WXEntryActivity activity = login(-4);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
