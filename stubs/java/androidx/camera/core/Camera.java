// Stand-in for CameraX's Camera (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files; ImageFileCamera is the one camera.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
