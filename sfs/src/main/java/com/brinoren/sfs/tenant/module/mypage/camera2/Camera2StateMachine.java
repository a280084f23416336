/*
 * Drives one camera from opening to closing, with all camera callbacks delivered on the given
 * handler. open waits for the texture surface if needed; openCamera then checks the id, manager
 * and permission before opening the camera. onOpened leads to startPreview, which builds a session
 * over the preview and JPEG reader surfaces and starts a repeating preview once the session is
 * configured. takePicture works only after that, and close releases everything and flags the
 * shutdown for late callbacks.
 */
package com.brinoren.sfs.tenant.module.mypage.camera2;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;

import java.util.Arrays;

import timber.log.Timber;

/**
 * Runs the member card camera: opens the selected camera once the preview surface is there, shows
 * the preview, takes one JPEG picture at the preview size, and closes. When a close is done the
 * handler gets message 0.
 */
public class Camera2StateMachine {

	private final Handler handler;
	private CameraTextureView textureView;
	private CameraDevice device;
	private CameraCaptureSession session;
	private ImageReader imageReader;
	/**
	 * Written by close and read in onOpened, which runs on the handler's thread.
	 */
	private volatile boolean closed;

	public Camera2StateMachine(Handler handler) {
		this.handler = handler;
	}

	public void open(final Activity activity, final CameraTextureView view, final Camera2Param param) {
		// Reset so the machine can be opened again after a close.
		closed = false;
		textureView = view;
		if (view.isAvailable()) {
			openCamera(activity, param);
			return;
		}
		view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
				openCamera(activity, param);
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
				// Returning true lets the TextureView release the SurfaceTexture itself.
				return true;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			}
		});
	}

	private void openCamera(Activity activity, Camera2Param param) {
		// If any check fails, the method only logs, so no camera opens and takePicture stays a
		// no-op.
		if (param.getCameraId() == null || param.getCameraManager() == null
				|| activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			Timber.d("camera not available");
			return;
		}
		try {
			param.getCameraManager().openCamera(param.getCameraId(), new CameraDevice.StateCallback() {
				@Override
				public void onOpened(CameraDevice camera) {
					// If close ran while the camera was opening, the new device is released
					// instead of starting a preview.
					if (closed) {
						camera.close();
						return;
					}
					device = camera;
					startPreview();
				}

				@Override
				public void onDisconnected(CameraDevice camera) {
					camera.close();
					// Clearing device makes later takePicture calls return early.
					device = null;
				}

				@Override
				public void onError(CameraDevice camera, int error) {
					Timber.d("camera error %d", error);
					camera.close();
					device = null;
				}
			}, handler);
		} catch (CameraAccessException | SecurityException e) {
			Timber.e(e, "openCamera");
		}
	}

	private void startPreview() {
		try {
			// The reader size is kept at least 1, for example 0 becomes 1, since ImageReader needs
			// positive dimensions.
			int width = Math.max(1, textureView.getPreviewWidth());
			int height = Math.max(1, textureView.getPreviewHeight());
			// The reader holds at most one image at a time.
			imageReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
			final Surface preview = new Surface(textureView.getSurfaceTexture());
			// Both surfaces must be listed at session creation so that takePicture can later
			// target the reader.
			device.createCaptureSession(Arrays.asList(preview, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
				@Override
				public void onConfigured(CameraCaptureSession captureSession) {
					session = captureSession;
					try {
						// The preview request targets only the preview surface, so repeating
						// frames never go to the reader.
						CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
						builder.addTarget(preview);
						session.setRepeatingRequest(builder.build(), null, handler);
					} catch (CameraAccessException | RuntimeException e) {
						Timber.e(e, "preview");
					}
				}

				@Override
				public void onConfigureFailed(CameraCaptureSession captureSession) {
					Timber.d("capture session not configured");
				}
			}, handler);
		} catch (CameraAccessException | RuntimeException e) {
			Timber.e(e, "startPreview");
		}
	}

	public void takePicture(ImageReader.OnImageAvailableListener listener) {
		// session is set only in onConfigured, so calls made before the preview starts are dropped
		// with a log.
		if (device == null || session == null) {
			Timber.d("takePicture: camera not open");
			return;
		}
		try {
			// Replaces any listener from an earlier call.
			imageReader.setOnImageAvailableListener(listener, handler);
			CaptureRequest.Builder builder = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
			builder.addTarget(imageReader.getSurface());
			// A single capture; the repeating preview request keeps running.
			session.capture(builder.build(), null, handler);
		} catch (CameraAccessException e) {
			Timber.e(e, "takePicture");
		}
	}

	public void close() {
		// Set first, so a callback still pending from openCamera releases its device.
		closed = true;
		if (session != null) {
			session.close();
			session = null;
		}
		if (device != null) {
			device.close();
			device = null;
		}
		if (imageReader != null) {
			imageReader.close();
			imageReader = null;
		}
		// Message 0 is sent even when nothing was open.
		handler.sendEmptyMessage(0);
	}
}
