// Stand-in for CameraX's VideoRecordEvent (camera-video): part of the camera stand-in, since Robolectric has no camera and CameraX can't record from image files.
package androidx.camera.video;

public abstract class VideoRecordEvent {
    private VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
    }

    /** One more frame written. */
    public static final class Status extends VideoRecordEvent {
    }

    public static final class Pause extends VideoRecordEvent {
    }

    public static final class Resume extends VideoRecordEvent {
    }

    /** The recording is stopped and its file complete. */
    public static final class Finalize extends VideoRecordEvent {
    }
}
