// Stand-in for CameraX's PendingRecording (camera-video): part of the camera stand-in, since Robolectric has no camera and CameraX can't record from image files.
package androidx.camera.video;

import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

public final class PendingRecording {
    private final Recorder recorder;
    private final FileOutputOptions options;

    PendingRecording(Recorder recorder, FileOutputOptions options) {
        this.recorder = recorder;
        this.options = options;
    }

    /** Events reach the listener through the executor: Start, a Status per frame, Finalize at the end. */
    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        return recorder.start(options, executor, listener);
    }
}
