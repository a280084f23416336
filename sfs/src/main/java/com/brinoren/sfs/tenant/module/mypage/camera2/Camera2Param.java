package com.brinoren.sfs.tenant.module.mypage.camera2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * The camera the member card camera uses: the device's camera ids and which one is selected.
 */
public class Camera2Param {

	private CameraManager cameraManager;
	private String[] cameraIds = new String[0];
	private int current = 0;

	public void setCameraManager(CameraManager manager) throws CameraAccessException {
		cameraManager = manager;
		cameraIds = manager.getCameraIdList();
		current = 0;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public int getCameraNum() {
		return cameraIds.length;
	}

	/** The selected camera's id, null when the device has none. */
	public String getCameraId() {
		return cameraIds.length == 0 ? null : cameraIds[current];
	}

	/** Selects the next camera, back to the first after the last. */
	public void switchCameraID() {
		if (cameraIds.length > 0) {
			current = (current + 1) % cameraIds.length;
		}
	}
}
