/*
 * Opens the camera in onCreate and binds it to a full-screen SurfaceView once that surface exists,
 * then receives every preview frame in onPreviewFrame. The luminance of each frame is binarised
 * and passed to a QR reader. The first frame that decodes sets RESULT_OK with the text and
 * finishes the screen; frames without a code are dropped. All the callbacks share the one camera
 * field, and onDestroy releases it.
 */
package com.melbedex.assetmanagement.util.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * The QR scanner: shows the camera preview and decodes its frames until one holds a QR code, then
 * returns its text under "qr_scan_result".
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Opened in onCreate, before the surface exists, so that surfaceCreated can bind it later.
     */
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
        // With no id, Camera.open opens the first back-facing camera.
        camera = Camera.open();
        camera.setPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Frames reach onPreviewFrame only after the preview has started.
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Reads the first width×height bytes of the frame as luminance and crops nothing, without
        // mirroring. A 640×480 preview, for example, uses the first 307200 bytes, and the chroma
        // bytes after them are ignored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // A new reader is made for every frame. decode throws for a frame with no readable
            // code, so the result code below runs only on success.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            Bundle bundle = new Bundle();
            bundle.putString("qr_scan_result", result.getText());
            // The result is set before finish so the calling screen receives it.
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            // no QR code in this frame: wait for the next one
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is cleared before the preview stops and the camera is released, so no frame
        // arrives for a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
    }
}
