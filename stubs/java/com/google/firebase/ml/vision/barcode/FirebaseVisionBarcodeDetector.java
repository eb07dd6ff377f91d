// A stand-in for the unserved Firebase ML Vision barcode detector: decoding is handed on to zxing.
package com.google.firebase.ml.vision.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionBarcodeDetector {
    private final int formats;

    public FirebaseVisionBarcodeDetector(int formats) {
        this.formats = formats;
    }

    /**
     * Decodes on the calling thread and returns a finished task; the real detector works in the
     * background.
     */
    @NonNull
    public Task<List<FirebaseVisionBarcode>> detectInImage(@NonNull FirebaseVisionImage image) {
        try {
            List<FirebaseVisionBarcode> found = new ArrayList<>();
            for (Result r : BarcodeScanner.decode(image.getMediaImage(), formats))
                found.add(new FirebaseVisionBarcode(r.getText(), BarcodeScanner.flagOf(r.getBarcodeFormat())));
            return Tasks.forResult(found);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
