// A stand-in for the unserved CameraX focus request.
package androidx.camera.core;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    public static class Builder {
        /**
         * The point, the mode and disableAutoCancel are all ignored here, whereas CameraX stores
         * them in the action it builds.
         */
        public Builder(MeteringPoint point, int meteringMode) {
        }

        public Builder disableAutoCancel() {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
