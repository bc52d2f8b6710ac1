/*
 * Receives a bitmap loaded by Glide and shows it as a circular image in the edit-profile screen's
 * profile image view. Both modes take the same path, so mode changes nothing in what is displayed.
 */
package in.nortavia.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ProfileImageCallback extends CustomTarget<Bitmap> {

    public final int mode;
    public final EditProfileActivity activity;

    public ProfileImageCallback(EditProfileActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap result, Transition<? super Bitmap> transition) {
        switch (mode) {
            case 0:
                setPhoto((Bitmap) result);
                break;
            default:
                setPhoto((Bitmap) result);
                break;
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    public final void setPhoto(Bitmap bitmap) {
        switch (mode) {
            case 0:
                // The drawable is built with the activity's resources so its density matches the
                // screen, and setCircular crops it to a circle.
                RoundedBitmapDrawable croppedImage = RoundedBitmapDrawableFactory.create(activity.self.getResources(), bitmap);
                croppedImage.setCircular(true);
                activity.profileImage.setImageDrawable(croppedImage);
                break;
            default:
                RoundedBitmapDrawable cropped = RoundedBitmapDrawableFactory.create(activity.self.getResources(), bitmap);
                cropped.setCircular(true);
                activity.profileImage.setImageDrawable(cropped);
                break;
        }
    }
}
