// Stand-in for CameraX's PreviewView (androidx.camera:camera-view): Robolectric has no camera device and CameraX can't deliver frames from image files, so this view shows the frames of the camera stand-in (ImageFileCamera), which reads them from the image files the run names.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/** Shows the latest preview frame, filling the view (centre crop). */
public class PreviewView extends FrameLayout {
    private final ImageView frameView;
    private Bitmap frame;
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
        @Override
        public void onFrame(Bitmap bitmap) {
            frame = bitmap;
            frameView.setImageBitmap(bitmap);
        }
    };

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** What the view shows, at the view's size; null before the first frame. */
    public Bitmap getBitmap() {
        if (frame == null) return null;
        int width = getWidth(), height = getHeight();
        if (width <= 0 || height <= 0) return frame.copy(Bitmap.Config.ARGB_8888, false);
        float scale = Math.max((float) width / frame.getWidth(), (float) height / frame.getHeight());
        int cropWidth = Math.min(frame.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(frame.getHeight(), Math.round(height / scale));
        Bitmap shown = Bitmap.createBitmap(frame, (frame.getWidth() - cropWidth) / 2,
                (frame.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(shown, width, height, true);
    }

    /** Points in view coordinates, as fractions of the view's size. */
    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory() {
            @Override
            public MeteringPoint createPoint(float x, float y) {
                return new MeteringPoint(x / Math.max(1, getWidth()), y / Math.max(1, getHeight()));
            }
        };
    }
}
