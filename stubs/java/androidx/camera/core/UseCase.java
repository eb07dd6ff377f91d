// A stand-in for the unserved CameraX use case: what can be bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
