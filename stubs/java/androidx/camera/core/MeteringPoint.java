// A stand-in for the unserved CameraX metering point.
package androidx.camera.core;

public class MeteringPoint {
}
