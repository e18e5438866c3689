// WeChat SDK stand-in (no registry serves it): only what this app calls.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
