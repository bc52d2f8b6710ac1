/*
 * Turns Glide's two-argument ready callback into a single-argument abstract method, dropping the
 * transition, and ignores load clearing.
 */
package targets;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded resource to {@link #onResourceReady(Object)}.
 */
public abstract class LoadTarget extends CustomTarget<Object> {

    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        onResourceReady(resource);
    }

    /**
     * This class keeps no reference to the resource, so clearing needs no cleanup here.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
