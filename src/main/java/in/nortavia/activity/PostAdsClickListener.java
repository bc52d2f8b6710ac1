/*
 * Routes a view click on the post-ad screen to one of two actions by mode: 0 saves a draft, and
 * any other value removes the ad.
 */
package in.nortavia.activity;

import android.view.View;

public final class PostAdsClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final PostAdsActivity activity;

    public PostAdsClickListener(PostAdsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.saveDraft();
                break;
            default:
                activity.removeAd();
                break;
        }
    }
}
