/*
 * Dialog button handler with two behaviours chosen by kind. Kind 0 closes the tutorial dialog and
 * checks that the YouTube app is installed. If the app's API service passes the checks, it opens
 * the video in the YouTube app; otherwise it falls back to MainActivity's guide video screen, and
 * a missing app only produces a message. Any other kind treats the string as text and shares it
 * through a SEND intent limited to the WhatsApp package.
 */
package in.nortavia.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.net.Uri;

import status.StatusCodes;
import in.nortavia.util.AppUtils;
import youtube.SignatureCheck;
import youtubeservice.YouTubeServiceConfig;

public final class ShareVideoClickListener implements DialogInterface.OnClickListener
{
    public final int kind;
    public final MainActivity activity;
    /**
     * A YouTube video id for kind 0, but the text to share for every other kind.
     */
    public final String videoId;

    public ShareVideoClickListener(MainActivity activity, String videoId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        String videoId = this.videoId;
        MainActivity mainActivity = this.activity;

        switch (kind) {
            case 0:
                mainActivity.tutorialDialog.dismiss();

                try {
                    // Flag 0 only asks whether the package exists; if it is missing, the branch
                    // ends after the message.
                    mainActivity.getPackageManager().getPackageInfo("com.google.android.youtube", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    AppUtils.showMessage(mainActivity, "Please install/update YouTube app");
                    break;
                }

                // Checks that the YouTube API service is present, signed as expected, recent enough and enabled
                byte[][] knownSignatures = SignatureCheck.knownSignatures;
                // Resulting codes: 7 for an unrecognised signature; 5 for a known signature unless
                // the package declares youtube_api_version_code of at least 1000, which gives 6
                // when the app is disabled or 1 when it is enabled; 4 when a package lookup
                // throws. For example, a known-signed, enabled package declaring 1200 yields 1.
                int availability;
                try {
                    PackageManager packageManager = mainActivity.getPackageManager();
                    int serviceVersion = YouTubeServiceConfig.version;
                    Intent serviceIntent = new Intent("com.google.android.youtube.api.service.START");
                    PackageManager servicePackageManager = mainActivity.getPackageManager();
                    ResolveInfo info = servicePackageManager.resolveService(serviceIntent, 0);
                    ServiceInfo serviceInfo;
                    String packageName;
                    // When no service resolves, the package name falls back to the TV or the
                    // regular YouTube package, depending on the system feature.
                    if (info == null || (serviceInfo = info.serviceInfo) == null
                            || (packageName = serviceInfo.packageName) == null) {
                        if (servicePackageManager.hasSystemFeature("com.google.android.tv")) {
                            packageName = "com.google.android.youtube.googletv";
                        } else {
                            packageName = "com.google.android.youtube";
                        }
                    }
                    // Flag 64 is PackageManager.GET_SIGNATURES, which loads the signatures so they
                    // can be compared with the known list.
                    if (!SignatureCheck.isKnownSignature(packageManager.getPackageInfo(packageName, 64))) {
                        availability = 7;
                    } else {
                        availability = 5;
                        Resources resources = null;
                        try {
                            resources = mainActivity.getPackageManager().getResourcesForApplication(packageName);
                        } catch (PackageManager.NameNotFoundException e) {
                            // the service is reported as too old
                        }
                        if (resources != null) {
                            // The googletvdev package looks up the version resource under the
                            // googletv package name.
                            int identifier = resources.getIdentifier("youtube_api_version_code", "integer",
                                    packageName.equals("com.google.android.youtube.googletvdev")
                                            ? "com.google.android.youtube.googletv" : packageName);
                            // A missing resource (identifier 0) or a lower version leaves the code
                            // at 5.
                            if (identifier != 0 && 1000 <= resources.getInteger(identifier)) {
                                availability = !packageManager.getApplicationInfo(packageName, 0).enabled ? 6 : 1;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    availability = 4;
                }

                // Only a code that StatusCodes.matches accepts against 1 opens the video in the
                // YouTube app; every other outcome opens the in-app guide.
                if (StatusCodes.matches(availability, 1))
                {
                    String url = "http://www.youtube.com/watch?v=" + videoId;
                    Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    PackageManager packageManager = mainActivity.getPackageManager();
                    int serviceVersion = YouTubeServiceConfig.version;
                    boolean isGoogleTv = packageManager.hasSystemFeature("com.google.android.tv");
                    String pkg = isGoogleTv ? "com.google.android.youtube.googletv" : "com.google.android.youtube";
                    // The target package is chosen again from the TV system feature, not taken
                    // from the package the service check resolved.
                    viewIntent.setPackage(pkg);
                    // These extras ask the YouTube player not to force full screen and not to
                    // close when the video ends.
                    viewIntent.putExtra("force_fullscreen", false);
                    viewIntent.putExtra("finish_on_ended", false);
                    mainActivity.startActivity(viewIntent);
                } else {
                    mainActivity.openUserGuideVideoUI(null);
                }
                break;

            default:
                dialogInterface.dismiss();
                // The activity's self reference both launches the share and shows the fallback
                // message.
                Activity activity = mainActivity.self;

                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra("android.intent.extra.TEXT", videoId);

                // Because setPackage pins the intent to WhatsApp, startActivity throws
                // ActivityNotFoundException when WhatsApp is absent; the exception is caught and a
                // message is shown instead.
                try {
                    activity.startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    AppUtils.showMessage(activity, "WhatsApp have not been installed.");
                }
                break;
        }
    }
}
