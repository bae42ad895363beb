package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's app download listener; no app download happens here, so it hears nothing. */
public interface TTAppDownloadListener {
}
