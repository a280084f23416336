/*
 * Shows a live Camera2 preview in a TextureView and turns still captures into bitmaps cropped to
 * what the view shows. When the texture surface appears, the back camera is opened. Opening picks
 * a JPEG size, stores it as the preview size, creates an ImageReader for that size and requests a
 * new layout, after which onMeasure rescales the view so the stretched preview fills it
 * undistorted. Only captureStillImage sends frames to the reader, whose listener rotates,
 * center-crops and, for the front lens, mirrors each frame before handing it to onBitmapCaptured.
 * initialize must run before the texture becomes available.
 */
package com.oblara.ttfc.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ExifInterface
import android.media.ImageReader
import android.util.AttributeSet
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import com.oblara.ttfc.util.Logger
import java.io.ByteArrayInputStream
import kotlin.math.abs
import kotlin.math.max

class Camera2PreviewTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TextureView(context, attrs), TextureView.SurfaceTextureListener{
    private lateinit var cameraManager: CameraManager
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var currentCameraId: String? = null

    /**
     * Zero until the first openCamera, and onMeasure treats zero as "no camera yet".
     */
    private var previewWidth = 0
    private var previewHeight = 0
    private var isFrontCamera = false

    private lateinit var cameraCharacteristics: CameraCharacteristics

    /**
     * The reader listener has no handler, so this is called on the looper of the thread that
     * called openCamera.
     */
    var onBitmapCaptured: ((Bitmap) -> Unit)? = null

    init {
        surfaceTextureListener = this
    }

    fun initialize(manager: CameraManager) {
        cameraManager = manager
    }

    /**
     * Among JPEG sizes of at most 1920*1920 pixels, picks the one whose width/height is closest to
     * the screen's height/width. Sorting by area first means the larger size wins a tie, since
     * minByOrNull keeps the first minimum. Example: a 1080x2400 screen gives 2.22, so 1920x1080
     * (1.78) beats 1440x1080 (1.33), and 4032x3024 is filtered out. If nothing passes the filter,
     * the largest size overall is used, and with no sizes at all, 1920x1080.
     */
    private fun getCameraImageSize(cameraCharacteristics: CameraCharacteristics): Size {
        val streamConfigurationMap =
            cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP] ?: return Size(1920, 1080)

        val sizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG)
        sizes.forEach { size ->
            Logger.d("getCameraImageSize: width = ${size.width} height = ${size.height}")
        }

        // 실제 화면 비율 구하기 (단순 픽셀 기준)
        val displayMetrics = context.resources.displayMetrics
        val screenRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels.toFloat()

        // 최적 사이즈 선택 (비율 차이 + 면적 기준)
        val targetSize = sizes
            .filter { it.width * it.height <= 1920 * 1920 } // 너무 크면 카메라 자원 과도 소비
            .sortedByDescending { it.width * it.height } // 면적이 큰 순서
            .minByOrNull { abs(it.width.toFloat() / it.height - screenRatio) } // 화면 비율과 가장 가까운 것

            ?: sizes.fold(sizes.firstOrNull()) { acc, size ->
                if (acc == null || size.width * size.height > acc.width * acc.height) size else acc
            } // 면적이 가장 큰 것 찾기

            ?: Size(1920, 1080) // 기본값

        return targetSize
    }

    @SuppressLint("MissingPermission")
    fun switchCamera(lensFacing: Int) {
        // If no camera reports the requested facing, the current camera stays open and untouched.
        val newCameraId = cameraManager.cameraIdList.firstOrNull {
            val characteristics = cameraManager.getCameraCharacteristics(it)
            characteristics[CameraCharacteristics.LENS_FACING] == lensFacing
        } ?: return

        closeCamera()
        openCamera(newCameraId)
        isFrontCamera = lensFacing == CameraCharacteristics.LENS_FACING_FRONT
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(cameraId: String) {
        currentCameraId = cameraId

        cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId)

        // 컨텐츠 원본 width = previewWidth, height = previewHeight
        val size = getCameraImageSize(cameraCharacteristics)
        previewWidth = size.width
        previewHeight = size.height

        Logger.d("openCamera previewWidth = $previewWidth previewHeight = $previewHeight")

        requestLayout() // 👉 다시 layout & measure

        // 촬영 이미지 크기 지정 previewWidth, previewHeight 와 일치
        imageReader = ImageReader.newInstance(previewWidth, previewHeight, ImageFormat.JPEG, 2)
        imageReader?.setOnImageAvailableListener({ reader ->
            val buffer = reader.acquireNextImage()
            val planes = buffer.planes[0].buffer
            val bytes = ByteArray(planes.remaining())
            planes.get(bytes)
            buffer.close()

            // Rotating first lets the crop compare an upright aspect with the view's, and since
            // the crop is centered, mirroring afterwards yields the same frame.
            val bitmap = rotateBitmapIfRequired(bytes)

            val cropped = cropCenterToPreviewAspect(bitmap)

            val flipped = if (isFrontCamera) {
                flipBitmapHorizontally(cropped)
            } else {
                cropped
            }

            // 자른 bitmap 캐치처로 전달
            onBitmapCaptured?.invoke(flipped)

        }, null)

        // If a later close or switch cleared or replaced the reader, onOpened closes this device
        // instead of keeping it.
        val openReader = imageReader
        cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                if (imageReader == null || imageReader !== openReader) {
                    camera.close()
                    return
                }
                cameraDevice = camera
                startPreview()
            }

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
                cameraDevice = null
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                cameraDevice = null
            }
        }, null)
    }

    private fun startPreview() {
        // 컨텐츠 원본 width = previewWidth, height = previewHeight
        val texture = surfaceTexture ?: return
        // The buffer gets the JPEG size, not the view size, and the view stretches it to its
        // bounds; onMeasure's scale undoes that stretch.
        texture.setDefaultBufferSize(previewWidth, previewHeight)
        val surface = Surface(texture)

        val previewRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)?.apply {
            addTarget(surface)
        } ?: return

        // The reader surface must be part of the session for a still request to target it, while
        // the repeating request targets only the texture.
        cameraDevice?.createCaptureSession(
            listOf(surface, imageReader?.surface),
            object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    captureSession = session
                    session.setRepeatingRequest(previewRequestBuilder.build(), null, null)
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {}
            },
            null
        )
    }

    /**
     * The result arrives later through the reader listener; without a reader, device or session
     * nothing is captured.
     */
    fun captureStillImage() {
        val reader = imageReader ?: return

        // 기기 회전에 따라 적합한 Orientation으로 사진 찍기
        val orientation = getJpegOrientation(cameraCharacteristics, calcSurfaceRotationDegrees(context))

        val captureBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)?.apply {
            addTarget(reader.surface)
            set(CaptureRequest.JPEG_ORIENTATION, orientation)
        } ?: return

        captureSession?.capture(captureBuilder.build(), null, null)
    }

    /**
     * Back lens: (sensor - display + 360) % 360, so sensor 90 with display 270 gives 180. Front
     * lens: (sensor + display) % 360, so sensor 270 with display 90 gives 0.
     */
    private fun getJpegOrientation(cameraCharacteristics: CameraCharacteristics, surfaceRotation: Int): Int {
        val sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val isFrontFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        return if (isFrontFacing) (sensorOrientation + surfaceRotation) % 360
        else (sensorOrientation - surfaceRotation + 360) % 360
    }

    /**
     * Only the three rotation tags change the matrix; any other tag value copies the decoded
     * bitmap unchanged.
     */
    private fun rotateBitmapIfRequired(jpegBytes: ByteArray): Bitmap {
        val exif = ExifInterface(ByteArrayInputStream(jpegBytes))
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val original = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)

        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }

        return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    }

    private fun flipBitmapHorizontally(bitmap: Bitmap): Bitmap {
        val matrix = Matrix().apply {
            preScale(-1f, 1f)
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Uses the view's laid-out size, which onMeasure sets to the spec size, so the result matches
     * the on-screen center crop. Example: a 1080x1920 bitmap (0.5625) in a 1080x2200 view (0.4909)
     * is wider, giving newWidth 942 and xOffset 69.
     */
    private fun cropCenterToPreviewAspect(bitmap: Bitmap): Bitmap {
        // View(=TextureView, SurfaceView) 대비 크기 확인
        val viewAspect = width.toFloat() / height.toFloat()
        val bitmapAspect = bitmap.width.toFloat() / bitmap.height

        Logger.d("cropCenterToPreviewAspect " +
                "width = ${width} height = ${height}" +
                " bitmap.width = ${bitmap.width} bitmap.height = ${bitmap.height}")
        Logger.d("cropCenterToPreviewAspect " +
                "viewRatio = $viewAspect bitmapRatio = $bitmapAspect")

        // 컨텐츠 찌그러짐 방지
        return if (bitmapAspect > viewAspect) {
            val newWidth = (bitmap.height * viewAspect).toInt()
            val xOffset = (bitmap.width - newWidth) / 2
            Bitmap.createBitmap(bitmap, xOffset, 0, newWidth, bitmap.height)
        } else {
            // The bitmap is relatively taller here, so its full width is kept and its height is
            // trimmed equally top and bottom.
            val newHeight = (bitmap.width / viewAspect).toInt()
            val yOffset = (bitmap.height - newHeight) / 2
            Bitmap.createBitmap(bitmap, 0, yOffset, bitmap.width, newHeight)
        }
    }

    private fun calcSurfaceRotationDegrees(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }


    /**
     * Nulling the reader makes a late onOpened close its device. After this, startPreview and
     * captureStillImage find nothing and return.
     */
    private fun closeCamera() {
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Until a camera has set the preview size, the view measures from its specs and applies no
        // scaling.
        if (previewWidth == 0 || previewHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // These locals shadow the View's width and height, which is why the scale assignments
        // below use this.
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        Logger.d("onMeasure previewWidth = $previewWidth previewHeight = $previewHeight")
        Logger.d("onMeasure width = $width height = $height")

        // 회전 각도 계산하여 비교되는 원본 사이즈 확보를 위한 swap 처리
        val surfaceRotation = calcSurfaceRotationDegrees(context)
        val relativeRotation = computeRelativeRotation(cameraCharacteristics, surfaceRotation)

        if (previewWidth > 0 && previewHeight > 0) {
            // A relative rotation of 0 or 180 keeps the buffer's width along the view's width,
            // while 90 or 270 swaps them.
            val isRotated = (relativeRotation % 180 == 0)
            val contentW = if (isRotated) previewWidth.toFloat() else previewHeight.toFloat()
            val contentH = if (isRotated) previewHeight.toFloat() else previewWidth.toFloat()

            // Example: a 1920x1080 preview at relative rotation 90 gives 1080x1920 content, which
            // in a 1080x2200 view gives scaleX 1.0, scaleY 1.146 and finalScale 1.146. The view
            // then gets scaleX 1.146 and scaleY 1.0, which undoes the stretch and overfills
            // horizontally, cropped around the default center pivot.
            val scaleX = width / contentW
            val scaleY = height / contentH

            // scale 값 차이 비교하여 더 큰 값 적용시켜야 View 내 빈공간없는 Content 노출됨
            val finalScale = max(scaleX, scaleY)

            Logger.d("onMeasure scaleX = $scaleX scaleY = $scaleY finalScale = $finalScale")

            // 사용자의 TextureView(=SurfaceView) 의 크기를 기준으로 컨텐츠 찌그러짐 방지
            this.scaleX = (1 / scaleX) * finalScale
            this.scaleY = (1 / scaleY) * finalScale
        }

        // The view always takes the spec sizes, and the fit comes only from scaleX and scaleY.
        setMeasuredDimension(width, height)

    }

    /**
     * Front lens: sensor - display; back lens: sensor + display. Adding 360 before the modulo
     * keeps the result in 0..359, so a back sensor of 90 with display 90 gives 180. The !! throws
     * if no sensor orientation is reported.
     */
    private fun computeRelativeRotation(
        cameraCharacteristics: CameraCharacteristics,
        surfaceRotationDegrees: Int
    ): Int {
        val sensorOrientationDegrees: Int = cameraCharacteristics[CameraCharacteristics.SENSOR_ORIENTATION]!!
        return (sensorOrientationDegrees - surfaceRotationDegrees *
                (if (cameraCharacteristics[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_FRONT) 1 else -1) +
                360) % 360
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        switchCamera(CameraCharacteristics.LENS_FACING_BACK)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
    /**
     * Returning true lets the view release the SurfaceTexture after the camera is closed.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        closeCamera()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
