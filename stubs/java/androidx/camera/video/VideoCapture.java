// Stand-in for CameraX's VideoCapture use case (camera-video): part of the camera stand-in, since Robolectric has no camera and CameraX can't record from image files; it hands the camera's frames to its Recorder.
package androidx.camera.video;

import androidx.camera.core.CameraFrame;
import androidx.camera.core.UseCase;

public final class VideoCapture<T> extends UseCase {
    private final T output;

    private VideoCapture(T output) {
        super(null);
        this.output = output;
    }

    public static <T> VideoCapture<T> withOutput(T output) {
        return new VideoCapture<>(output);
    }

    public T getOutput() {
        return output;
    }

    @Override
    public void onCameraFrame(CameraFrame frame) {
        if (output instanceof Recorder) ((Recorder) output).onFrame(frame);
    }
}
