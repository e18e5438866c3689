// WeChat SDK stand-in (no registry serves it): only what this app calls.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public int errCode;

	// 1: login, 5: pay
	public abstract int getType();
}
