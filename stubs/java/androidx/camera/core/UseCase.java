// Stand-in for CameraX's UseCase (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files; the stand-in camera hands each frame to its bound use cases.
package androidx.camera.core;

import android.util.Size;

public abstract class UseCase {
    private final Size targetResolution;

    protected UseCase(Size targetResolution) {
        this.targetResolution = targetResolution;
    }

    /** The size asked for, or null. */
    public Size getTargetResolution() {
        return targetResolution;
    }

    /** Called on the main thread with each frame while the camera runs. */
    public void onCameraFrame(CameraFrame frame) {
    }

    /** Called when the camera is unbound or its owner destroyed. */
    public void onCameraUnbound() {
    }
}
