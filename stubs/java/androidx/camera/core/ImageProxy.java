// Stand-in for CameraX's ImageProxy (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files; it wraps one frame as a YUV_420_888 android.media.Image.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import java.nio.ByteBuffer;

public final class ImageProxy implements AutoCloseable {
    private final CameraFrame frame;
    private final ImageAnalysis owner;
    private final ImageInfo imageInfo = new ImageInfo();
    private final long timestamp = System.nanoTime();

    ImageProxy(CameraFrame frame, ImageAnalysis owner) {
        this.frame = frame;
        this.owner = owner;
    }

    public int getWidth() {
        return frame.width;
    }

    public int getHeight() {
        return frame.height;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    /**
     * Each call converts the frame to YUV planes again and returns a new Image whose close does
     * nothing, unlike CameraX, where getImage gives the one Image the proxy wraps.
     */
    public Image getImage() {
        byte[][] yuv = frame.yuvPlanes();
        Image.Plane[] planes = {
            new FramePlane(yuv[0], frame.width), new FramePlane(yuv[1], frame.width / 2), new FramePlane(yuv[2], frame.width / 2)
        };
        return new Image() {
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return frame.width; }
            @Override public int getHeight() { return frame.height; }
            @Override public long getTimestamp() { return timestamp; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
    }

    /** Lets the camera hand the analyzer its next frame. */
    @Override
    public void close() {
        owner.closed(this);
    }

    private static final class FramePlane extends Image.Plane {
        private final byte[] bytes;
        private final int rowStride;

        FramePlane(byte[] bytes, int rowStride) {
            this.bytes = bytes;
            this.rowStride = rowStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes).asReadOnlyBuffer(); }
    }
}
