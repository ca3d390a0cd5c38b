// Stand-in for CameraX's Recorder (camera-video): Robolectric has no camera and CameraX can't record from image files, so a recording writes the camera stand-in's frames (the run's images) to its file as a Motion-JPEG stream (the JPEG frames one after another, not an MP4 container).
package androidx.camera.video;

import android.content.Context;
import androidx.camera.core.CameraFrame;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import androidx.core.util.Consumer;

public final class Recorder {
    private Recording active;

    private Recorder() {
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(this, options);
    }

    synchronized Recording start(FileOutputOptions options, Executor executor, Consumer<VideoRecordEvent> listener) {
        if (active != null) throw new IllegalStateException("A recording is already in progress");
        try {
            active = new Recording(this, new FileOutputStream(options.getFile()), executor, listener);
        } catch (IOException e) {
            throw new IllegalStateException("camera stand-in: can't write " + options.getFile(), e);
        }
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
        return active;
    }

    synchronized void onFrame(CameraFrame frame) {
        if (active != null) active.write(frame.jpeg());
    }

    synchronized void stopped(Recording recording) {
        if (active == recording) active = null;
    }

    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }
}
