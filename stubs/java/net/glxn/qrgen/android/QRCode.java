// A stand-in for the unserved QRGen library: zxing encodes the text, the code comes out as a bitmap or
// a PNG file.
package net.glxn.qrgen.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class QRCode {
    private final String text;
    /**
     * Both stay 0 until withSize is called, so bitmap() then fails in Bitmap.createBitmap, which
     * rejects a zero width; QRGen itself starts from 125 by 125.
     */
    private int width, height;

    private QRCode(String text) {
        this.text = text;
    }

    public static QRCode from(String text) {
        return new QRCode(text);
    }

    public QRCode withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Bitmap bitmap() {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            throw new RuntimeException("QR code not written", e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** Writes the code as a PNG to a new temporary file. */
    public File file() {
        try {
            File file = File.createTempFile("QRCode", ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (IOException e) {
            throw new RuntimeException("QR code not written", e);
        }
    }
}
