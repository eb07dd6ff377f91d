/*
 * Stream copy and quiet-close helpers, plus a dialog-dismiss helper that posts the dismissal to
 * the UI thread through IM.onUi().
 */
package com.mivivik.library.Utility;

import android.app.DialogFragment;

import com.inverce.mod.core.IM;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IO {
    public static void copy(InputStream in, OutputStream out, boolean autoclose) throws IOException {
        // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte stream is
        // written as 1024, 1024 and 452 bytes, then flushed.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();

        if (autoclose) {
            closeSilently(out);
            closeSilently(in);
        }
    }

    public static void closeSilently(Closeable closableObject) {
        try {
            if (closableObject != null) {
                closableObject.close();
            }
        } catch (IOException e) {
            // ignore
        }
    }

    public static void closeSilently(final DialogFragment dialog) {
        // Dismissal uses the state-loss variant, so it does not throw after the host has saved its
        // state.
        IM.onUi().execute(()-> {
            if (dialog != null) dialog.dismissAllowingStateLoss();
        });
    }
}
