/*
 * Receives the result of a Glide load for a banner row. A failure shows the error drawable.
 * Success shows the loaded Drawable and also stores it in slot 0 of the array shared with the
 * row's click listener.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;

import targets.LoadTarget;

public final class ImageTargetCallback extends LoadTarget {
    public final ImageViewHolder holder;
    public final Drawable[] drawables;

    public ImageTargetCallback(ImageViewHolder holder, Drawable[] drawables) {
        this.holder = holder;
        this.drawables = drawables;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        holder.imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The resource is cast to Drawable, so a load that yields any other type throws
        // ClassCastException.
        Drawable rs = (Drawable) resource;
        holder.imageView.setImageDrawable(rs);
        drawables[0] = rs;
    }
}
