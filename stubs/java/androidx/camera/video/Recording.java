// Stand-in for CameraX's Recording (camera-video): part of the camera stand-in, since Robolectric has no camera and CameraX can't record from image files.
package androidx.camera.video;

import androidx.core.util.Consumer;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    private final Recorder recorder;
    private final OutputStream out;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean stopped;

    Recording(Recorder recorder, OutputStream out, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.recorder = recorder;
        this.out = out;
        this.executor = executor;
        this.listener = listener;
    }

    synchronized void write(byte[] jpeg) {
        if (stopped) return;
        try {
            out.write(jpeg);
        } catch (IOException e) {
            throw new IllegalStateException("camera stand-in: can't write the recording", e);
        }
        executor.execute(() -> listener.accept(new VideoRecordEvent.Status()));
    }

    /** Closes the file and reports Finalize; later calls do nothing. */
    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        try {
            out.close();
        } catch (IOException ignored) {
            // the frames written so far stay
        }
        recorder.stopped(this);
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize()));
    }

    @Override
    public void close() {
        stop();
    }
}
