// Stand-in for CameraX's CameraInfo (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<Integer> getTorchState();

    LiveData<CameraState> getCameraState();
}
