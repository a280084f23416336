package com.brinoren.sfs.tenant.module.mypage.camera2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The camera preview of the member card camera; its size is the preview size the capture is
 * trimmed against.
 */
public class CameraTextureView extends TextureView {

	public CameraTextureView(Context context) {
		super(context);
	}

	public CameraTextureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getPreviewWidth() {
		return getWidth();
	}

	public int getPreviewHeight() {
		return getHeight();
	}
}
