/*
 * Full-screen dialog that shows one image, taken from a URL argument, in a BigImageView, and
 * closes on a tap on either the image or the surrounding view.
 */
package com.mivivik.library.Modules.Product;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.R;
import com.github.piasy.biv.view.BigImageView;

public class ImageFullScreen extends AppLibFullScreenDialogFragment {

    public static ImageFullScreen newInstance(String imageUrl){
        // Stores the URL under the "url" key that onCreateView reads back.
        return (ImageFullScreen) new ImageFullScreen().addArgumentString("url", imageUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_product_image, container, false);
        BigImageView bigImageView = view.findViewById(R.id.big_image);
        // Any exception while parsing or showing the URL, for example from a missing argument,
        // falls back to Uri.EMPTY, so the dialog still opens instead of crashing.
        try {
            bigImageView.showImage(Uri.parse(getArgumentString("url", null)));
        } catch (Exception e){
            bigImageView.showImage(Uri.EMPTY);
        }
        bigImageView
            .setOnClickListener(v -> dismiss());
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
