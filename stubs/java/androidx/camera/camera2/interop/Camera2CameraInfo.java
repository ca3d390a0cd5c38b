// Stand-in for CameraX's Camera2CameraInfo (camera-camera2): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files; it tells the stand-in camera's id and lens facing.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageFileCamera;

public final class Camera2CameraInfo {
    private final ImageFileCamera camera;

    private Camera2CameraInfo(ImageFileCamera camera) {
        this.camera = camera;
    }

    public static Camera2CameraInfo from(CameraInfo info) {
        return new Camera2CameraInfo((ImageFileCamera) info);
    }

    /** "0" for the back lens, "1" for the front, as phones number them. */
    public String getCameraId() {
        return camera.lensFacing == CameraSelector.LENS_FACING_BACK ? "0" : "1";
    }

    /** Knows the lens facing only. */
    @SuppressWarnings("unchecked")
    public <T> T getCameraCharacteristic(CameraCharacteristics.Key<T> key) {
        if (!CameraCharacteristics.LENS_FACING.equals(key)) return null;
        return (T) Integer.valueOf(camera.lensFacing == CameraSelector.LENS_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
    }
}
