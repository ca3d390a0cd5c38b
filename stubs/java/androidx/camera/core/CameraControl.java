// Stand-in for CameraX's CameraControl (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);

    ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action);
}
