/*
 * Runs a compass screen with a camera view, a map view and a third layout for "vastu", and
 * showMode sets which views are visible for each. Startup checks for a magnetometer. It then
 * requests runtime permissions in a chain (camera, then storage, then location), and a granted
 * final step ends in initCompass. initCompass opens the camera, applies the saved overlay
 * transparency, wires the mode buttons and starts camera mode. The orientation sensor is
 * registered and unregistered with the lifecycle, and its listener switches between a
 * CompassModeListener and null as the mode changes. Compass labels come from a CSV asset that
 * translate loads lazily, and results from other activities move the map through moveCameraTo.
 */
package in.nortavia.activity.compass;

import com.google.android.material.snackbar.Snackbar;


import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.nortavia.activity.BaseActivity;


import in.nortavia.R;
import in.nortavia.activity.ConfirmDialogListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import compass.CameraPreview;
import compass.OrientationSensor;
import compass.CompassModeListener;
import compass.ButtonClickListener;
import compass.LocationProgress;
import compass.DialogClickListener;
import compass.DialogCancelListener;
import compass.PermissionGrantListener;
import compass.DialogDismissListener;
import compass.DelayedAction;

import app.ui.ActionClickListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CompassHome extends BaseActivity implements OnMapReadyCallback {

    /**
     * Picks the camera picture size whose shape matches the screen and whose height is closest to
     * h. The target ratio is h/w, compared with each size's width/height, which matches a
     * landscape camera size against a portrait screen. For a 1080x1920 screen the target is 1.78,
     * so 1920x1080 (ratio 1.78) qualifies with a height gap of 840. Ties keep the earlier size
     * because the test is strict, and a null or empty list gives null.
     */
    public static Camera.Size chooseOptimalSize(List<Camera.Size> aSizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) h / w;
        if (aSizes == null)
            return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        for (Camera.Size size : aSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // This second pass runs only when no size was within 0.1 of the ratio, and it picks by
        // height gap alone, ignoring shape.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : aSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Set in onCreate from the layout. showMode, onMapReady and switchToMapMode use its
     * mapContainer directly, so they rely on onCreate having run.
     */
    public CustomMapFragment mapFragment;

    /**
     * Assigned this activity in onCreate, and used interchangeably with this.
     */
    public CompassHome hostActivity;
    public Camera camera;
    public CameraPreview cameraPreview;
    public RelativeLayout cameraModeView, mapModeView;
    /**
     * Compared against "camera" and "map" by the switch handlers. It is first assigned in
     * initCompass, so those handlers rely on initCompass having run before a mode button is
     * clicked.
     */
    public String mode;
    public DiagonalLineView diagonalLine1, diagonalLine2, diagonalLine3, diagonalLine4;
    public RelativeLayout compassLayout;
    public OrientationSensor orientationSensor;
    private ArrayList<String> logs = new ArrayList();
    public GoogleMap googleMap;
    public boolean placesEnabled = true;
    public SharedPreferences preferences;
    public double bearing;
    /**
     * Parallel lists filled by loadLanguages. The key at index i is the second field of a CSV
     * entry, and the value at the same index is that whole entry.
     */
    public final ArrayList languageValues = new ArrayList();
    public final ArrayList languageKeys = new ArrayList();
    public LocationProgress locationProgress;
    /**
     * Set true only when openCamera finishes configuring a camera. As a result, onResume does not
     * open the camera until openCamera has succeeded once.
     */
    public boolean cameraReady = false;

    // called once the map is ready
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check, so onActivityResult and moveCameraTo can
        // use it even when location is not granted.
        this.googleMap = googleMap;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);

        // switch off rotate and tilt gestures
        UiSettings settings = this.googleMap.getUiSettings();
        settings.setRotateGesturesEnabled(false);

        UiSettings mUiSettings = this.googleMap.getUiSettings();
        mUiSettings.setTiltGesturesEnabled(false);

        this.googleMap.setMapType(2);

        // Density converts dp to pixels: at density 3.0 the 30 dp bottom margin below becomes 90
        // pixels.
        final float scale = hostActivity.getResources().getDisplayMetrics().density;

        // Finds the my-location button by going from one child view of the map container up to its
        // parent, then down to a sibling by numeric id. The cast below assumes the button sits in
        // a RelativeLayout.
        View locationButton = ((View) mapFragment.mapContainer.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));

        // move the button to the bottom of the map
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
        // Removing top alignment before adding bottom alignment moves the button instead of
        // stretching it between both edges.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(0, 0, 0, (int) (30 * scale));

        Snackbar snackbar = Snackbar.make(mapFragment.mapContainer, "Getting Current Location...", 0);
        snackbar.show();
        // The snackbar is handed to LocationProgress with an attempt limit of 100. The action
        // posted next runs on the main thread 1800 ms later with code 3.
        locationProgress = new LocationProgress(this, snackbar);
        locationProgress.maxAttempts = 100;

        new Handler(Looper.getMainLooper()).postDelayed(
                new DelayedAction(this, 3), 1800);

    }

    /**
     * Chooses between a per-language drawable and the drawn CompassImageView. The fixed entry
     * string is lowercased and split on commas, and its first field "english" has no dash and does
     * not start with "system". So the lookup is for drawable "compass_english" under a fixed
     * package name. A zero identifier means no such drawable exists, and the face is drawn from
     * text instead.
     */
    public final void updateCompassImage(Activity activity) {
        String availableImages1 = "English,en,North, East, South, West, North-East, South-East, North-West, South-West";
        availableImages1 = availableImages1.toLowerCase();

        String availableImages[] = availableImages1.split(",");

        String currentLang = availableImages[0];

        // a "system language - xx" entry keeps the part after the dash
        String[] langParts = currentLang.split("-");
        if (currentLang.startsWith("system")) {
            currentLang = langParts[1].trim().toLowerCase();
        } else {
            currentLang = langParts[0].trim().toLowerCase();
        }

        String compassImage = "compass_" + currentLang;

        int resourceId = activity.getResources().getIdentifier("com.mobond.compass:drawable/" + compassImage, null, null);

        // A found drawable replaces the drawn background. Otherwise the image view is made
        // INVISIBLE, which keeps its space, and the drawn view is shown.
        if (resourceId != 0) {
            findViewById(R.id.m_compassBackground).setVisibility(View.GONE);
            findViewById(R.id.compassImage).setVisibility(View.VISIBLE);

            ((ImageView) activity.findViewById(R.id.compassImage)).setImageResource(resourceId);
        } else {
            findViewById(R.id.compassImage).setVisibility(View.INVISIBLE);

            CompassImageView compassBackground = (CompassImageView) findViewById(R.id.m_compassBackground);

            // Bullet start position in unscaled units as "x,y"; a language containing "thai" uses
            // a smaller offset.
            String startPos = "20,13";

            if (currentLang.contains("thai")) {
                startPos = "15,11";
            }

            float bulletX;
            float bulletY;

            String[] positionArray = startPos.split(",");

            float scale = activity.getResources().getDisplayMetrics().density;

            float scaleFactor = 1;
            float scaleDivisor = 1;

            // Density buckets map to a rational scale. Density 1.5 gives 3/2, so "20,13" becomes
            // 30 and 19.5. Density 2.6 falls into the 2.0 bucket and gives 40 and 26. Density
            // below 1.0 gives 2/3, and values between buckets take the bucket below.
            if (scale >= 4.0) {
                scaleFactor = 4;
            } else if (scale >= 3.0) {
                scaleFactor = 3;
            } else if (scale >= 2.0) {
                scaleFactor = 2;
            } else if (scale >= 1.5) {
                scaleFactor = 3;
                scaleDivisor = 2;
            } else if (scale >= 1.0) {
                scaleFactor = 1;
            } else {
                scaleFactor = 2;
                scaleDivisor = 3;
            }

            bulletX = Float.parseFloat(positionArray[0]) * scaleFactor / scaleDivisor;
            bulletY = Float.parseFloat(positionArray[1]) * scaleFactor / scaleDivisor;

            // tag carries the translated labels and the bullet position
            translate(availableImages[1]);
            // The tag is the full CSV entry for key "en" followed by the bullet x and y, for
            // example "<entry>,30.0,19.5" at density 1.5. If translate finds no entry, the text
            // "null" leads the tag.
            compassBackground.setTag(translate(availableImages[1]) + "," + bulletX + "," + bulletY);
            compassBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets visibility for the three modes; any other mode string changes nothing. GONE removes a
     * view from layout while INVISIBLE keeps its space, so the choice affects where neighbouring
     * views sit.
     */
    public final void showMode(String mode) {
        View videoPreview = findViewById(R.id.parentCamera);
        View compassFront = findViewById(R.id.compassFront);
        View compassFocus = findViewById(R.id.compassAccessible);
        View compassBack = findViewById(R.id.compassBack);
        View mapContainerView = findViewById(R.id.compass_map);

        // Camera mode shows the preview, the front overlay and the focus view, hides the map, and
        // shows the info view in place of the place button.
        if (mode.equals("camera")) {
            videoPreview.setVisibility(View.VISIBLE);
            compassFront.setVisibility(View.VISIBLE);
            compassFocus.setVisibility(View.VISIBLE);
            mapFragment.mapContainer.setVisibility(View.GONE);
            compassBack.setVisibility(View.INVISIBLE);
            mapContainerView.setVisibility(View.INVISIBLE);

            findViewById(R.id.compassTo).setVisibility(View.VISIBLE);
            findViewById(R.id.m_compassPlace).setVisibility(View.GONE);
            findViewById(R.id.m_compassInfo).setVisibility(View.VISIBLE);

        } else if (mode.equals("map")) {
            mapFragment.mapContainer.setVisibility(View.VISIBLE);
            compassBack.setVisibility(View.VISIBLE);
            compassFront.setVisibility(View.VISIBLE);
            mapContainerView.setVisibility(View.INVISIBLE);
            videoPreview.setVisibility(View.GONE);
            compassFocus.setVisibility(View.INVISIBLE);
            findViewById(R.id.compassTo).setVisibility(View.GONE);

            // The place button appears only when the launching intent did not turn places off.
            if (placesEnabled) {
                findViewById(R.id.m_compassPlace).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.m_compassInfo).setVisibility(View.GONE);

        } else if (mode.equals("vastu")) {
            // This mode hides both compass layers, the preview and the map fragment, leaving only
            // the compass_map view visible.
            mapContainerView.setVisibility(View.VISIBLE);
            mapFragment.mapContainer.setVisibility(View.GONE);
            compassBack.setVisibility(View.GONE);
            videoPreview.setVisibility(View.GONE);
            compassFront.setVisibility(View.GONE);
            compassFocus.setVisibility(View.GONE);
            findViewById(R.id.m_compassInfo).setVisibility(View.GONE);
            findViewById(R.id.m_compassPlace).setVisibility(View.GONE);
        }
    }

    /**
     * Back closes this activity directly.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra defaults to true, so places stay enabled unless the caller passes false.
        placesEnabled = intent.getBooleanExtra("enable_compassmap_places", true);

        setContentView(R.layout.m_activity_compass_home);

        hostActivity = this;


        compassLayout = (RelativeLayout) findViewById(R.id.compassFront);

        // Fresh three-element arrays hold the latest accelerometer and magnetometer readings for
        // the listener. The sensor manager is stored even when the system returns null.
        orientationSensor = new OrientationSensor();
        orientationSensor.accelerometerValues = new float[3];
        orientationSensor.magnetometerValues = new float[3];

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        orientationSensor.sensorManager = sensorManager;
        if (sensorManager != null) {
            orientationSensor.accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            orientationSensor.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }

        // Looked up here so the no-magnetometer branch can hide them; initCompass looks them up
        // again.
        diagonalLine1 = (DiagonalLineView) findViewById(R.id.m_diagonalLine1);
        diagonalLine2 = (DiagonalLineView) findViewById(R.id.m_diagonalLine2);
        diagonalLine3 = (DiagonalLineView) findViewById(R.id.m_diagonalLine3);
        diagonalLine4 = (DiagonalLineView) findViewById(R.id.m_diagonalLine4);

        updateCompassImage(hostActivity);

        mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.compassMapContainer);
        // The map container starts hidden and is shown again only through switchToMapMode.
        mapFragment.mapContainer.setVisibility(View.GONE);


        SensorManager sensorsManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorsManager != null) {

            //Used for compass
            Sensor magnetometer = sensorsManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            //Compass not supported
            if (magnetometer == null) {
                diagonalLine1.setVisibility(View.GONE);
                diagonalLine2.setVisibility(View.GONE);
                diagonalLine3.setVisibility(View.GONE);
                diagonalLine4.setVisibility(View.GONE);

                // Shown on a device without a magnetometer. Touching outside does not close it,
                // and its OK button and cancel go to the listeners given here.
                Dialog alertDialog = new AlertDialog.Builder(this).setTitle(Html.fromHtml(getString(R.string.sorry))).setMessage(R.string.compassNotSupported).setPositiveButton("OK",
                        new DialogClickListener(this, 1)).setOnCancelListener(new DialogCancelListener(this)).setIcon(R.drawable.splash).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();

            //Compass ok
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 permissions are granted at run time. Only the first missing
                // permission in the order camera, storage, location is requested here. Each grant
                // in onRequestPermissionsResult requests the next one, and a granted location step
                // calls initCompass.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    int requestCode = 0;
                    String title = "Need Camera Permission";
                    String message = "This app needs camera permission";
                    String cancel = hostActivity.getResources().getString(R.string.usecompassmagnetic);

                    // The rationale dialog appears only when the user has denied this permission
                    // before; otherwise the system prompt opens at once.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        showPermissionRationale(requestCode, title, message, cancel);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, requestCode);
                    }
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermission();
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission();
                }
                // When all three are already granted, nothing was requested above, so the compass
                // starts immediately.
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    initCompass();
                }
            } else {
                // Below API 23 manifest permissions are granted at install, so no request chain is
                // needed.
                initCompass();
            }
        }

        // The place button is wired whether or not the compass started.
        findViewById(R.id.m_compassPlace).setOnClickListener(new ButtonClickListener(this, 2));
    }

    /**
     * Second step of the chain. Request code 1 makes onRequestPermissionsResult continue to the
     * location step.
     */
    public final void requestStoragePermission() {
        int requestCode = 1;
        String title = "Need Storage Permission";
        String message = "This app needs storage permission";
        String cancel = hostActivity.getResources().getString(R.string.compass_storage_refused);
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionRationale(requestCode, title, message, cancel);
        } else {
            // just ask for permission to app
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The field is reset to null so that onResume's null check reopens the camera.
        if (camera != null) {
            camera.release();
            camera = null;
        }

        if (orientationSensor != null) {
            // Unregistering with only the listener detaches it from both sensors at once.
            orientationSensor.sensorManager.unregisterListener(orientationSensor);
        }
    }

    /**
     * Routes each step of the permission chain by request code: 0 for camera, 1 for storage, 2 for
     * location. A grant moves on to the next step, and any denial shows the camera error dialog
     * instead. PERMISSION_GRANTED is 0, so step 0 needs exactly one result equal to 0. For codes 1
     * and 2 an empty result array, which the system returns when a request is interrupted, counts
     * as denied. Other codes go to the base activity.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] paramArrayOfString, int[] paramArrayOfInt) {
        boolean error = false;
        if (requestCode == 0) {
            if ((paramArrayOfInt.length != 1) || (paramArrayOfInt[0] != 0)) {
                error = true;
            }
            if (!error) {
                requestStoragePermission();
            } else {
                showCameraError();
            }
        } else if (requestCode == 1) {
            boolean noPermissions = paramArrayOfInt.length < 1;
            for (int i : paramArrayOfInt) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    noPermissions = true;
                    break;
                }
            }
            if (noPermissions)
                error = true;
            if (!error) {
                requestLocationPermission();
            } else {
                showCameraError();
            }
        } else if (requestCode == 2) {
            boolean noPermissions = paramArrayOfInt.length < 1;
            for (int i : paramArrayOfInt) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    noPermissions = true;
                    break;
                }
            }
            if (noPermissions)
                error = true;
            if (!error) {
                initCompass();
            } else {
                showCameraError();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, paramArrayOfString, paramArrayOfInt);
        }
    }

    /**
     * Final step of the chain: request code 2 leads to initCompass when granted. The cancel text
     * goes to the rationale dialog's negative button.
     */
    public final void requestLocationPermission() {
        int requestCode = 2;
        String title = "Need Location Permission";
        String message = "This app needs location permission";
        String cancel = hostActivity.getResources().getString(R.string.usecompasswithoutmap);
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionRationale(requestCode, title, message, cancel);
        } else {
            // just ask for permission to app
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose a button. Grant goes to
     * PermissionGrantListener with this step's request code, and Cancel goes to
     * ConfirmDialogListener with the step's cancel text.
     */
    public final void showPermissionRationale(final int requestCode, String title, String message, String cancel) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setIcon(R.drawable.splash);
        builder.setMessage(message);
        builder.setPositiveButton("Grant", new PermissionGrantListener(this, requestCode, 0));
        builder.setNegativeButton("Cancel", new ConfirmDialogListener(this, cancel, 1));
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Reopens the camera released in onPause, but only after an earlier openCamera succeeded, and
     * replaces the old preview in parentCamera. Both sensors are registered at the game-rate
     * delay.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if ((camera == null) && (cameraReady)) {
            camera = openCamera();
            if (camera != null) {
                cameraPreview = new CameraPreview(this, camera);
                FrameLayout framePreview = (FrameLayout) findViewById(R.id.parentCamera);
                framePreview.removeAllViews();
                framePreview.addView(cameraPreview);
            }
        }

        if (orientationSensor != null) {
            SensorManager sensorManager = orientationSensor.sensorManager;
            // onPause removes these registrations; onStart registers the same pair, matched by
            // onStop.
            sensorManager.registerListener(orientationSensor, orientationSensor.accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(orientationSensor, orientationSensor.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (orientationSensor != null) {
            SensorManager sensorManager = orientationSensor.sensorManager;
            sensorManager.registerListener(orientationSensor, orientationSensor.accelerometer, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(orientationSensor, orientationSensor.magnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (orientationSensor != null) {
            orientationSensor.sensorManager.unregisterListener(orientationSensor);
        }
    }

    /**
     * Opens the default camera and sets continuous-picture focus when supported, a picture size
     * matched to the screen, and a display rotation. Any exception is printed, and the camera
     * obtained so far, possibly null, is returned. cameraReady becomes true only when every step
     * succeeded.
     */
    public final Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // Supported focus modes are matched through the text of the list.
            if (parameters.getSupportedFocusModes().toString().contains("continuous-picture")) {
                parameters.setFocusMode("continuous-picture");
            }
            Display display = getWindowManager().getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int width = screenSize.x;
            int height = screenSize.y;
            Camera.Size pictureSize = chooseOptimalSize(parameters.getSupportedPictureSizes(), width, height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            cameraReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    /**
     * Shown when the camera cannot be opened or a permission step is denied. The title area is
     * hidden and the message carries the camera text. The positive label, in a fixed opaque
     * colour, goes to ButtonClickListener code 3, and the negative goes to ActionClickListener
     * code 7 with this dialog. The dialog is not cancellable, so back does not close it.
     */
    public final void showCameraError() {
        final Dialog errorDialog = new Dialog(this);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        errorDialog.setContentView(R.layout.m_compass_camera_dialog);

        TextView textTitle = (TextView) errorDialog.findViewById(R.id.message);
        TextView textPositive = (TextView) errorDialog.findViewById(R.id.positive);
        TextView textNegative = (TextView) errorDialog.findViewById(R.id.negative);
        textTitle.setVisibility(View.VISIBLE);

        View viewContainer = errorDialog.findViewById(R.id.title_layout);
        viewContainer.setVisibility(View.INVISIBLE);

        textTitle.setText(R.string.cameraNotSupported);

        textPositive.setTextColor(0xFF228B22);
        textPositive.setText(R.string.compass_open_settings);
        textPositive.setOnClickListener(new ButtonClickListener(this, 3));

        textNegative.setOnClickListener(new ActionClickListener(7, this, errorDialog));

        errorDialog.setOnCancelListener(new DialogDismissListener(errorDialog));

        errorDialog.setCancelable(false);
        errorDialog.setTitle(null);
        errorDialog.show();
    }

    /**
     * Info button handler. The dialog is cancellable, and OK goes to DialogClickListener code 0.
     */
    public void showInfoDialog(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        // set title
        dialogBuilder.setTitle("Note");

        // set dialog message
        dialogBuilder.setMessage("Do not use this compass near the electrical wire, metal body or any magnetic field as it might show you false direction.").setCancelable(true).setPositiveButton("OK", new DialogClickListener(this, 0));

        // create alert dialog
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Does nothing when already in camera mode. Otherwise it shows the camera views and gives the
     * sensor a new CompassModeListener, replacing the null that switchToMapMode sets.
     */
    public void switchToCameraMode(View view) {
        if (mode.equals("camera")) return;

        mode = "camera";
        showMode(mode);

        CompassModeListener compassModeListener = new CompassModeListener(this);
        orientationSensor.compassListener = compassModeListener;
    }

    /**
     * Map mode needs a network and Play services. Any non-null active network counts as connected,
     * without checking its connected state. When offline, a red snackbar appears on the root view
     * and the mode stays as it was.
     */
    public void switchToMapMode(View view) {
        if (mode.equals("map")) return;

        ConnectivityManager manager = (ConnectivityManager) hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager != null ? manager.getActiveNetworkInfo() : null;

        boolean isConnected = activeNetwork != null; // connected to the internet

        // what to do depending on connection status
        if (isConnected) {
            // check if google play services is installed on this device
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int resultCode = apiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);

            // A non-zero result means Play services are unavailable. A fixable problem shows the
            // system dialog; otherwise a toast appears and finish() is called. finish() does not
            // return from this method, so the rest of this call still runs.
            if (resultCode != 0) {
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    // show error dialog
                    apiAvailability.getErrorDialog(this, resultCode, 1012, null).show();
                } else {
                    // This device is not supported.
                    Toast.makeText(hostActivity, "This device doesn't support Play services, App will not work normally", Toast.LENGTH_LONG).show();
                    finish();
                }
            }


            View mapContainer = mapFragment.mapContainer;
            if (mapContainer != null) {
                mapContainer.setVisibility(View.VISIBLE);

                // Each switch to map mode calls getMapAsync, so onMapReady runs again,
                // reconfigures the map and creates a new LocationProgress.
                mapFragment.getMapAsync(this);

                // Clearing the listener stops compass updates in map mode. The zero-to-zero
                // rotation, kept after it ends by setFillAfter, then holds the lines and the
                // compass at zero rotation.
                orientationSensor.compassListener = null;

                Animation rotateAnimation = new RotateAnimation(
                        0, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);

                rotateAnimation.setDuration(200);
                rotateAnimation.setRepeatCount(0);
                rotateAnimation.setFillAfter(true);
                diagonalLine1.startAnimation(rotateAnimation);
                diagonalLine2.startAnimation(rotateAnimation);
                diagonalLine3.startAnimation(rotateAnimation);
                diagonalLine4.startAnimation(rotateAnimation);
                compassLayout.startAnimation(rotateAnimation);
            }
            // Mode and visibility switch to map even when the container is null.
            mode = "map";
            showMode(mode);

        } else {
            View view1 = view.getRootView();
            Snackbar snackbar = Snackbar.make(view1, "Please Check Internet", 0);
            snackbar.getView().setBackgroundColor(Color.RED);
            snackbar.setTextColor(Color.WHITE);
            snackbar.show();
        }
    }

    /**
     * Completes setup once permissions allow. It logs a select_content analytics event with the
     * package name, then opens the camera or shows the error dialog. It then applies overlay
     * transparency, refreshes the compass face, queues per-line setup, wires the mode buttons and
     * enters camera mode.
     */
    public final void initCompass() {

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("item_name", getPackageName());
        firebaseAnalytics.logEvent("select_content", bundle);

        camera = openCamera();

        if (camera == null) {
            showCameraError();
        } else {
            cameraPreview = new CameraPreview(this, camera);
            FrameLayout frame = (FrameLayout) findViewById(R.id.parentCamera);
            // removeAllViews keeps a later call from stacking a second preview in the frame.
            frame.removeAllViews();
            frame.addView(cameraPreview);
        }


        compassLayout = (RelativeLayout) findViewById(R.id.compassFront);

        diagonalLine1 = (DiagonalLineView) findViewById(R.id.m_diagonalLine1);
        diagonalLine2 = (DiagonalLineView) findViewById(R.id.m_diagonalLine2);
        diagonalLine3 = (DiagonalLineView) findViewById(R.id.m_diagonalLine3);
        diagonalLine4 = (DiagonalLineView) findViewById(R.id.m_diagonalLine4);


        SharedPreferences preferences = getSharedPreferences("m_compass", Context.MODE_PRIVATE);

        // The default transparency code is 4, and alpha = (20 - code) * 0.05. Code 4 gives 0.8,
        // code 0 gives full opacity 1.0, and code 20 is fully transparent. Codes outside 0 to 20
        // fall outside the 0 to 1 alpha range.
        int imageCode = 20 - 16;

        this.preferences = preferences;

        if (this.preferences.contains("img_transparency")) {
            imageCode = this.preferences.getInt("img_transparency", 4);
        }

        float alpha = ((float) (20 - imageCode)) * 0.05f;

        hostActivity.findViewById(R.id.compassImage).setAlpha(alpha);

        hostActivity.findViewById(R.id.m_compassBackground).setAlpha(alpha);

        updateCompassImage(hostActivity);

        // post queues each action to run later on the UI thread instead of now. The codes 4, 0, 1
        // and 2 select what each DelayedAction does for its line.
        diagonalLine1.post(new DelayedAction(this, 4));

        diagonalLine2.post(new DelayedAction(this, 0));

        diagonalLine3.post(new DelayedAction(this, 1));

        diagonalLine4.post(new DelayedAction(this, 2));

        cameraModeView = (RelativeLayout) this.findViewById(R.id.compass_camera_mode);
        mapModeView = (RelativeLayout) this.findViewById(R.id.compass_map_mode);

        // The mode buttons use ButtonClickListener codes 0 and 1; onCreate gave code 2 to the
        // place button.
        cameraModeView.setOnClickListener(new ButtonClickListener(this, 0));
        mapModeView.setOnClickListener(new ButtonClickListener(this, 1));

        // default setup
        mode = "camera";
        showMode(mode);

        CompassModeListener compassModeListener = new CompassModeListener(this);
        orientationSensor.compassListener = compassModeListener;
    }

    /**
     * Returns the full CSV entry whose second field equals str, found by a linear scan of
     * languageKeys. The asset is loaded on a call made while the key list is empty. No match or
     * any load error gives null, and the error is printed. For example, "en" returns an entry such
     * as "English,en,..." if the asset contains one.
     */
    public final String translate(String str) {
        String translatedWord = null;
        try {
            if (languageKeys.size() == 0) {
                loadLanguages(hostActivity);
            }

            for (int i = 0; i < languageKeys.size(); i++) {
                if (((String) languageKeys.get(i)).equals(str)) {
                    translatedWord = (String) languageValues.get(i);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return translatedWord;
    }


    /**
     * Reads compass_lang.csv from assets into one string, joining lines with nothing between them,
     * so entries must be separated by ';' and not by line breaks. Each entry is split on commas;
     * its second field becomes the key and the whole entry the value. An entry with fewer than two
     * fields throws, and translate catches it. Keys are only appended, so a second call would add
     * duplicates; translate calls this only while the list is empty.
     */
    public final void loadLanguages(Activity activity) throws IOException {
        String result;
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("compass_lang.csv")));

        // read the whole file
        StringBuilder sb = new StringBuilder();
        String mLine = reader.readLine();
        while (mLine != null) {
            sb.append(mLine); // process line
            mLine = reader.readLine();
        }
        reader.close();
        result = sb.toString();

        String[] languages1 = result.split(";");


        ArrayList languageNames = new ArrayList();

        languageNames.add("System Language - " + Locale.getDefault().getDisplayLanguage() + "," + Locale.getDefault().getLanguage());

        for (int i = 0; i < languages1.length; i++) {
            languageValues.add(languages1[i]);

            String[] temp = languages1[i].split(",");

            languageKeys.add(temp[1]);
            languageNames.add(temp[0] + "," + temp[1]);
        }
    }

    /**
     * Ignores every result, showing a toast, while the map is not ready, because both handled
     * cases move the map camera. Code 4 reads a place sent as bytes under "selected_place". Code
     * 123 reads "lat" and "lng" doubles with 0 as the default, so a result missing them moves the
     * map to 0,0.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String message;

        if (googleMap == null) {
            message = "There is problem associated with your phone for using the compass";
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return;
        }

        switch (requestCode) {
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    s0_2.l(data, "intent must not be null");
                    byte[] placeBytes = data.getByteArrayExtra("selected_place");
                    PlaceEntity place = (PlaceEntity) (placeBytes != null ? s0_2.A(placeBytes, PlaceEntity.CREATOR) : null);

                    // LatLng's text form "lat/lng: (lat,lng)" is stripped to "lat,lng" and split,
                    // so "lat/lng: (12.5,77.25)" gives 12.5 and 77.25.
                    String placeDetails = String.valueOf(place.getLatLng()).replace("lat/lng: (", "").replace(")", "");

                    String[] placeDetailsA = placeDetails.split(",");

                    String lat = placeDetailsA[0];
                    String lng = placeDetailsA[1];

                    double latitude = Double.parseDouble(lat);
                    double longitude = Double.parseDouble(lng);

                    this.moveCameraTo(latitude, longitude);
                } else if (resultCode == 2) {
                    s0_2.l(data, "intent must not be null");
                    byte[] statusBytes = data.getByteArrayExtra("status");
                    Status status = (Status) (statusBytes != null ? s0_2.A(statusBytes, Status.CREATOR) : null);

                    String statusDetails = status.getStatusMessage();
                }
                break;
            case 123:
                if (resultCode == RESULT_OK) {
                    String address = data.getStringExtra("address");
                    double latitude = data.getDoubleExtra("lat", 0);
                    double longitude = data.getDoubleExtra("lng", 0);

                    this.moveCameraTo(latitude, longitude);
                }
                break;
        }
    }

    /**
     * The camera always moves to zoom 15 at the given point, keeping the current tilt and bearing.
     */
    public final void moveCameraTo(double latitude, double longitude) {
        // Needs a non-null googleMap, which onActivityResult checks before calling. animateCamera
        // moves to the new position with an animation instead of jumping.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), (float) 15, googleMap.getCameraPosition().tilt, googleMap.getCameraPosition().bearing);

        GoogleMap map = this.googleMap;
        CameraUpdate cameraUpdate;

        // build the camera update through the factory
        cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

        // hand the update to the map
        map.animateCamera(cameraUpdate);
    }

}
