// A stand-in for the unserved ML Kit barcode client (its real package needs Play services and native
// code): the luminance plane of the frame is decoded by zxing.
package com.google.mlkit.vision.barcode;

import android.media.Image;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {
    /** The format flags callers pass, and the zxing format of each. */
    private static final int[] FLAGS = {1, 32, 64, 256, 512, 1024};
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E};

    private final int formats;

    BarcodeScanner(int formats) {
        this.formats = formats;
    }

    /** The client holds no native resources here, so closing it frees nothing. */
    public void close() {
    }

    @NonNull
    public Task<List<Barcode>> process(@NonNull InputImage image) {
        try {
            List<Barcode> found = new ArrayList<>();
            for (Result r : decode(image.getMediaImage(), formats))
                found.add(new Barcode(r.getText(), flagOf(r.getBarcodeFormat())));
            return Tasks.forResult(found);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Every code of the given format flags (0: any) found in the frame's first (luminance) plane. */
    public static List<Result> decode(Image image, int formats) throws Exception {
        int width = image.getWidth(), height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                luminance[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FLAGS.length; i++)
            if ((formats & FLAGS[i]) != 0) wanted.add(FORMATS[i]);
        if (!wanted.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);

        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        try {
            return Arrays.asList(new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }

    /** The caller's format flag for a zxing format, 0 when it has none. */
    public static int flagOf(BarcodeFormat format) {
        for (int i = 0; i < FORMATS.length; i++)
            if (FORMATS[i] == format) return FLAGS[i];
        return 0;
    }
}
