/*
 * Loads a picture URL through Glide at the image's full decoded size, then stretches the target
 * ImageView to the screen width with a height that keeps the image's aspect ratio. The request
 * listener only posts a removePreloader event on the bus, and it does so whether the load succeeds
 * or fails. The custom ViewTarget then sets the drawable and resizes the view. Both halves react
 * to the same request, so the preloader disappears at about the time the picture appears.
 */
package com.mivivik.library.Modules.Picture;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.PreloaderInteractions;
import com.mivivik.library.Utility.Screen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

public class PictureBindAdapter extends BindAdapterBase {
    @Override
    protected void loadImage(final ImageView targetView, String url) {
        // SIZE_ORIGINAL on both axes keeps Glide from downscaling, so the drawable's intrinsic
        // width and height match the source, and the height calculation below relies on that.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate();

        Object realUrl = Rest.makeUrl(url);
        Glide.with(IM.context())
                .load(realUrl)
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide carry on with its normal failure handling after
                    // the preloader is dropped.
                    @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Event.Bus.post(PreloaderInteractions.class).removePreloader(); return false;
                    }

                    // Returning false here means Glide still delivers the drawable to the
                    // ViewTarget below, so removing the preloader does not stop the image from
                    // showing.
                    @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Event.Bus.post(PreloaderInteractions.class).removePreloader(); return false;
                    }
                })
                .apply(options)
                .into(new ViewTarget<ImageView, Drawable>(targetView) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Point bounds = Screen.getScreenSize();
                        Point size = new Point(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        // Scales the image height by the ratio of screen width to image width. For
                        // example, a 1080-wide screen and a 540x300 image give 300 * (1080 / 540)
                        // = 600.
                        double relation = (double) size.y * ((double) bounds.x / size.x);

                        targetView.setImageDrawable(resource);
                        // Adds 2 percent to the computed height before truncating to int, so 600
                        // becomes 612, and fixes the width to the full screen width.
                        Ui.Layout.on(targetView).width(bounds.x, true).height((int) (relation * 1.02), true).done();
                    }
                });
    }
}
