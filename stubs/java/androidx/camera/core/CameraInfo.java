// A stand-in for the unserved CameraX camera info: it has a torch, whose state the controls set.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class CameraInfo {
    final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);

    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    public boolean hasFlashUnit() {
        return true;
    }
}
