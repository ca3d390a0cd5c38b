// Stand-in for CameraX's ImageInfo (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files.
package androidx.camera.core;

public final class ImageInfo {
    /** The stand-in's frames are upright already. */
    public int getRotationDegrees() {
        return 0;
    }
}
