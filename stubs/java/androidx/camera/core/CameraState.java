// Stand-in for CameraX's CameraState (camera-core): part of the camera stand-in, since Robolectric has no camera and CameraX can't take frames from image files.
package androidx.camera.core;

public final class CameraState {
    public enum Type { PENDING_OPEN, OPENING, OPEN, CLOSING, CLOSED }

    public static final int ERROR_MAX_CAMERAS_IN_USE = 1;
    public static final int ERROR_CAMERA_IN_USE = 2;
    public static final int ERROR_OTHER_RECOVERABLE_ERROR = 3;
    public static final int ERROR_STREAM_CONFIG = 4;
    public static final int ERROR_CAMERA_DISABLED = 5;
    public static final int ERROR_CAMERA_FATAL_ERROR = 6;
    public static final int ERROR_DO_NOT_DISTURB_MODE_ENABLED = 7;

    /** The stand-in camera reports no errors; the type exists for the callers that read one. */
    public static final class StateError {
        private final int code;

        StateError(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final Type type;

    CameraState(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public StateError getError() {
        return null;
    }
}
