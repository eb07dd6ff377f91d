// A stand-in for the unserved CameraX image analysis: there is no camera, frames are fed in as bitmaps
// and reach the analyzer as a luminance (Y) plane; while a frame is open only the latest one waits.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Size;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private Frame open, waiting;

    public synchronized void setAnalyzer(@NonNull Executor executor, @NonNull Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Hands one upright frame to the analyzer (dropped when there is none). */
    public synchronized void feed(@NonNull Bitmap bitmap) {
        Frame frame = new Frame(bitmap);
        if (open == null) deliver(frame);
        else waiting = frame;
    }

    private synchronized void deliver(Frame frame) {
        open = null;
        waiting = null;
        if (analyzer == null) return;
        open = frame;
        Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
    }

    private synchronized void closed(Frame frame) {
        if (open != frame) return;
        open = null;
        if (waiting != null) deliver(waiting);
    }

    private final class Frame extends Image implements ImageProxy, ImageInfo {
        private final int width, height;
        private final long timestamp = System.nanoTime();
        private final ByteBuffer luminance;

        Frame(Bitmap bitmap) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] y = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                y[i] = (byte) ((((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000);
            }
            luminance = ByteBuffer.wrap(y);
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            // Only the Y plane is returned, although getFormat reports YUV_420_888, whose CameraX
            // frames carry three planes (Y, U and V).
            return new Plane[]{new Plane() {
                @Override
                public int getRowStride() {
                    return width;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return luminance.duplicate();
                }
            }};
        }

        @Override
        public void close() {
            closed(this);
        }
    }

    public static final class Builder {
        /**
         * The strategy is ignored and frames always behave as keep-only-latest, whereas CameraX
         * applies the strategy that was set.
         */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        /**
         * The resolution is ignored and each frame keeps its bitmap's size, whereas CameraX picks
         * an output size near the target.
         */
        public Builder setTargetResolution(@NonNull Size resolution) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
