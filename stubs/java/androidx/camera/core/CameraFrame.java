// Part of the camera stand-in (not a CameraX class): one frame of the scene the stand-in camera looks at, read from an image file the run names, since Robolectric has no camera device.
package androidx.camera.core;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;

/** ARGB pixels of one scene, with the forms the use cases take: a Bitmap, YUV 4:2:0 planes, a JPEG. */
public final class CameraFrame {
    public final int width;
    public final int height;
    private final int[] argb;
    private byte[][] yuv;
    private byte[] jpeg;

    public CameraFrame(int width, int height, int[] argb) {
        this.width = width;
        this.height = height;
        this.argb = argb;
    }

    public Bitmap bitmap() {
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Y, U and V planes (JFIF full-range BT.601), chroma at half width and height. */
    public synchronized byte[][] yuvPlanes() {
        if (yuv == null) {
            int chromaWidth = width / 2, chromaHeight = height / 2;
            byte[] y = new byte[width * height];
            byte[] u = new byte[chromaWidth * chromaHeight];
            byte[] v = new byte[chromaWidth * chromaHeight];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int pixel = argb[row * width + col];
                    int r = (pixel >> 16) & 0xff, g = (pixel >> 8) & 0xff, b = pixel & 0xff;
                    y[row * width + col] = (byte) clamp(0.299 * r + 0.587 * g + 0.114 * b);
                    if (row % 2 == 0 && col % 2 == 0 && row / 2 < chromaHeight && col / 2 < chromaWidth) {
                        int at = (row / 2) * chromaWidth + col / 2;
                        u[at] = (byte) clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                        v[at] = (byte) clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
                    }
                }
            }
            yuv = new byte[][] {y, u, v};
        }
        return yuv;
    }

    public synchronized byte[] jpeg() {
        if (jpeg == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg = out.toByteArray();
        }
        return jpeg;
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, Math.round(value)));
    }
}
