/*
 * Lets the user measure on a Google Map, either an area (a closed polygon) or the length of a
 * line, and save, reload and reopen those measures. The ordered `markers` list holds the points.
 * Each point is drawn as a main marker whose Integer tag is its index, and each segment gets a
 * midpoint marker tagged "small-<segment index>" and kept in `indexedMarkers`. The user moves
 * points by dragging `pinView`, an overlay placed over `selectedMarker`: `onTouch` turns pin
 * positions back into map positions, changes `markers`, redraws the markers, then calls
 * `updateMeasurements` to recompute the figures and redraw the shape. Startup runs `onCreate`,
 * then `initPlaces` once location permission allows, then `onMapReady`, which wires every
 * listener. `saveMeasure` and `loadMeasure` store and restore snapshots through `SaveFieldUtils`,
 * using each snapshot's `edited_date` as its key, and `pushUndo` records a snapshot of the points
 * after each change.
 */
package in.nortavia.measure.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import gmaps.CameraMoveListenerWrapper;
import gmaps.MapClickListenerWrapper;
import gmaps.MarkerListenerWrapper;
import gmaps.ReloadCallbackWrapper;

import mapcallbacks.MapClickListener;
import mapcallbacks.MarkerClickListener;
import mapcallbacks.MeasureLoader;

import in.nortavia.R;
import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.activity.CallbackDispatcher;
import in.nortavia.activity.ReportByMap;
import in.nortavia.measure.modelclasses.MarkerModel;
import in.nortavia.measure.modelclasses.ReportListModel;
import in.nortavia.measure.modelclasses.SaveFieldModel;
import in.nortavia.measure.modelclasses.UndoModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import measure.ui.ExitDialogListener;
import measure.ui.BackOnDismissListener;
import measure.ui.FieldLocationListener;
import measure.ui.MeasureClickListener;
import measure.ui.ConfirmDialogListener;
import measure.ui.NameInputListener;
import measure.ui.DismissAndSaveListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import storage.LocationStore;

import app.ui.ActionClickListener;

import in.nortavia.util.AppUtils;
import helpers.DialogHelper;

import in.nortavia.measure.utils.PermissionDialogListener;
import in.nortavia.measure.utils.PermissionUtils;
import in.nortavia.measure.utils.RatingDialogListener;
import in.nortavia.measure.utils.SaveFieldUtils;

/**
 * The activity is its own map-ready, marker-click and map-click callback, and the touch listener
 * for the pin overlay, so every gesture ends up in methods of this class.
 */
public class FieldAreaMeasure extends FragmentActivity implements MeasureLoader, OnMapReadyCallback, View.OnTouchListener, MarkerClickListener, MapClickListener {
    /**
     * Static and set in `initPlaces` from the toolbar's layout params; `positionPinView` and
     * `onTouch` use it as the vertical offset between map screen coordinates and the pin's top
     * margin.
     */
    public static int bottomLayoutHeight; // height of the toolbar layout
    /**
     * Colours for report polygons drawn by `drawSavedPolygons`: the "outer" pair is used for the
     * first details entry and the "inner" pair for all others. All four hold the same values, so
     * both kinds look alike.
     */
    public static final int outerStrokeColor = Color.parseColor("#000000");
    public static final int outerFillColor = Color.parseColor("#36000000");
    public static final int innerStrokeColor = Color.parseColor("#000000");
    public static final int innerFillColor = Color.parseColor("#36000000");
    /**
     * Ordered list of `MarkerModel` points. A point's position in this list is the Integer tag of
     * its main marker on the map, so inserting a point shifts the tags of every later point.
     */
    public List markers = new ArrayList();
    /**
     * Created once by `recentClicked` and reused on later clicks.
     */
    public Dialog recentDialog;
    /**
     * Snapshots appended by `pushUndo`; `undoPosition` is the index of the current snapshot, and
     * -1 means the list is empty.
     */
    public ArrayList undoList = new ArrayList();
    public GoogleMap googleMap;
    public FieldLocationListener ratingDialog;
    /**
     * The marker drawn with the coordinate info icon. Its tag is an Integer for a main point, or a
     * String "small-<n>" for the midpoint of segment n.
     */
    public Marker selectedMarker = null;
    /**
     * True when the selected marker is a midpoint ("small" tag) rather than a main point.
     */
    public boolean selectedSmall = false;
    public Polygon areaPolygon;
    public Polyline polyline;
    /**
     * Set by `checkDragState` when a midpoint is grabbed; while it is true, `ACTION_MOVE` calls
     * `checkDragState` again.
     */
    public boolean dragging = false;
    /**
     * When true, the next `pushUndo` drops every snapshot from the new undo position onward before
     * appending.
     */
    public boolean redoPending = false;
    public boolean isArea = true;
    public boolean hasPoints = false;
    public boolean showFirstTimePrompt = true;
    /**
     * Overlay handle inflated in `onCreate` and attached to `mapContainer` in `onMapReady`;
     * touches on it drive `onTouch`.
     */
    public View pinView;
    public ImageView actionImage;
    public LinearLayout toolbarLayout;
    public LinearLayout controlLayout;
    public FloatingActionButton floatingActionButton;
    public ViewGroup mapContainer;
    public SupportMapFragment mapFragment;
    /**
     * Distance between the finger and the pin's margins at `ACTION_DOWN`, so later moves keep the
     * grab point under the finger.
     */
    public int touchOffsetX, touchOffsetY;
    public TextView measureNameText;
    public TextView coordinateText;
    /**
     * `edited_date` of the stored measure being edited, or -1 when the current drawing has never
     * been saved. It is the key used to overwrite and to look up saved measures.
     */
    public long savedTime = -1;
    /**
     * Midpoint markers keyed by segment index (segment i runs from point i to point i+1, or from
     * the last point back to point 0 in area mode). Used to remove midpoints next to a dragged
     * point.
     */
    public WeakHashMap indexedMarkers = new WeakHashMap();
    /**
     * Reset to -1 by `reset` and set to 0 after `loadMeasure`.
     */
    public int loadedIndex = -1;
    /**
     * Optional report whose shapes `drawSavedPolygons` paints under the measure;
     * `clearMapOverlays` repaints them whenever the map is wiped.
     */
    public ReportListModel reportList;
    /**
     * Set by `pushUndo`, cleared by `saveMeasure`, `reset` and `loadMeasure`; when set, back press
     * and mode switch ask to save first.
     */
    public boolean hasUnsavedChanges = false;
    public int undoPosition = -1;
    public int mapType = 0;
    public boolean mapReady = false;

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB bitmap and wraps it as a marker
     * icon. The drawable needs a positive intrinsic width and height, because
     * `Bitmap.createBitmap` throws on zero or negative sizes.
     */
    public static BitmapDescriptor createIconFromResource(Context context, int i) {
        BitmapDescriptor descriptor;
        Drawable drawable = ContextCompat.getDrawable(context, i);
        Bitmap bitmap = null;
        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas((Bitmap) bitmap);
        // Bounds must be set before `draw`; a drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return descriptor;
    }

    /**
     * Turns a view into a marker icon by measuring, laying out and drawing it into a bitmap. Only
     * a view that has not been measured yet (height zero or less) is rendered; otherwise the
     * result is null. The views come freshly inflated from `createInfoView`, so they take the
     * render path.
     */
    public static BitmapDescriptor createIconFromView(View view) {
        BitmapDescriptor descriptor = null;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // `layout` gives the view its measured size so that `draw` paints the whole view into
            // the bitmap.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        }
        return descriptor;
    }

    /**
     * Clears every per-measure field and restores the starting UI (pin, info, name and coordinate
     * views hidden; controls and action button shown). It does not touch the map; callers follow
     * it with `clearMapOverlays`.
     */
    public final void reset() {
        //reset variable values so new measure can be started
        reportList = null;
        hasPoints = false;
        floatingActionButton.hide();
        loadedIndex = -1;
        savedTime = -1;
        undoPosition = -1;
        // Fresh lists are assigned instead of clearing the old ones, so a list that `loadMeasure`
        // took directly from a saved model is left unchanged.
        markers = new ArrayList();
        undoList = new ArrayList();
        selectedMarker = null;
        selectedSmall = false;
        dragging = false;
        redoPending = false;
        indexedMarkers = new WeakHashMap();
        hasUnsavedChanges = false;
        pinView.setVisibility(View.GONE);
        findViewById(R.id.measureInfo).setVisibility(View.GONE);
        controlLayout.setVisibility(View.VISIBLE);
        actionImage.setVisibility(View.VISIBLE);
        measureNameText.setVisibility(View.GONE);
        coordinateText.setVisibility(View.GONE);

        updateButtonColors();
        // Storing -1 as the last time makes `loadLastMeasure` start with an empty measure on the
        // next launch.
        SaveFieldUtils.saveLastTime(FieldAreaMeasure.this, -1);
    }

    /**
     * Builds a `SaveFieldModel` from a copy of the points, the current time, the mode, the name,
     * the camera centre and zoom, and the report. It then either appends the model or replaces the
     * stored entry whose `edited_date` equals `savedTime`.
     */
    public final void saveMeasure(String name) {
        //save measure to shared prefs


        String measureName = name;
        SaveFieldModel savedModel = new SaveFieldModel();
        // A copy, so later edits to `markers` do not change the stored snapshot's list.
        savedModel.bigMarkerArrayList = new ArrayList(markers);
        savedModel.edited_date = System.currentTimeMillis();
        savedModel.isArea = isArea;
        savedModel.measureName = measureName;
        savedModel.centerLatLng = googleMap.getCameraPosition().target;
        savedModel.zoomLevel = googleMap.getCameraPosition().zoom;
        savedModel.reportListModel = reportList;

        // -1 means this drawing has no stored entry yet. Otherwise the stored entry is found by
        // matching its `edited_date` to `savedTime`. Example: editing the measure saved at time
        // 1000 replaces the entry stamped 1000 with a model stamped with the current time.
        if (savedTime == -1) {
            //we are saving a new measure
            List modelList = SaveFieldUtils.loadSavedFields(FieldAreaMeasure.this);
            modelList.add(savedModel);
            SaveFieldUtils.saveAll(FieldAreaMeasure.this, modelList);
        } else {
            //we are overwriting with the changes to same measure
            List modelList = SaveFieldUtils.loadSavedFields(FieldAreaMeasure.this);
            for (int i = 0; i < modelList.size(); i++) {
                if (savedTime == ((SaveFieldModel) modelList.get(i)).edited_date) {
                    modelList.set(i, savedModel);
                }
            }
            SaveFieldUtils.saveAll(FieldAreaMeasure.this, modelList);
        }
        // The new timestamp becomes the key, so the next save of this drawing overwrites this
        // entry rather than adding another.
        savedTime = savedModel.edited_date;
        // Remembered as the last measure, so `loadLastMeasure` reopens it on the next launch.
        SaveFieldUtils.saveLastTime(FieldAreaMeasure.this, savedTime);
        DialogHelper.showToast(FieldAreaMeasure.this, getResources().getString(R.string.measure_saved));
        hasUnsavedChanges = false;
        // Sets the label text only; `updateNameLabel` keeps the label hidden.
        updateNameLabel(savedModel.measureName);
    }

    /**
     * Saves and then follows up according to `value`: 1 saves and closes the activity, 4 only
     * saves, 2 saves and switches mode, 5 saves and opens the saved list, 3 saves and prompts for
     * another save. Any other value does nothing.
     */
    public final void handleSaveChoice(int value, String name) {
        if (value == 1) {
            //save it and exit
            saveMeasure(name);
            finish();
        } else if (value == 4) {
            //save it
            saveMeasure(name);
        } else if (value == 2) {
            //save it, switch mode, reset current drawing
            saveMeasure(name);
            // `saveMeasure` has just cleared `hasUnsavedChanges`, and `showprompt` is false, so
            // `switchMode` takes its reset branch and flips the mode without a dialog.
            switchMode(false);
        } else if (value == 5) {
            //save it, open saved list
            saveMeasure(name);
            openSavedList();
        } else if (value == 3) {
            //save it, save again
            saveMeasure(name);
            // `promptSave(true)` passes `eraseCurrent` with `keepSaving` true, so the saved
            // drawing is wiped before the save dialog appears.
            promptSave(true);
        }
    }

    /**
     * Shows the save dialog. The current drawing is reset and the map cleared only when both
     * `eraseCurrent` and `keepSaving` are true. Both buttons share the flags and path and differ
     * only by the action code (0 or 1) passed to `DismissAndSaveListener`; dismissal goes to
     * `BackOnDismissListener` with `fromSave`.
     */
    public final void showSaveDialog(String reportNameFullPath, boolean keepSaving, boolean eraseCurrent, boolean fromSave) {
        Dialog saveDialog;
        if (eraseCurrent && keepSaving) {
            reset();
            clearMapOverlays();
        }
        saveDialog = new Dialog(FieldAreaMeasure.this);
        saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        saveDialog.setContentView(R.layout.save_dialog);
        // A transparent window background lets the rounded shape of the dialog layout show instead
        // of the default frame.
        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saveDialog.setCancelable(true);
        saveDialog.show();
        saveDialog.findViewById(R.id.saveAndExit).setOnClickListener(new DismissAndSaveListener(this, saveDialog, eraseCurrent, keepSaving, reportNameFullPath, 0));
        saveDialog.findViewById(R.id.saveAsNew).setOnClickListener(new DismissAndSaveListener(this, saveDialog, eraseCurrent, keepSaving, reportNameFullPath, 1));
        saveDialog.setOnDismissListener(new BackOnDismissListener(this, fromSave));
    }

    /**
     * Always passes `keepSaving` true and `fromSave` false, so `eraseCurrent` alone decides
     * whether the current drawing is wiped first.
     */
    public final void promptSave(boolean eraseCurrent) {
        String name = getResources().getString(R.string.save_measurement);
        boolean keepSaving = true;

        String reportNameFullPath = name;
        showSaveDialog(reportNameFullPath, keepSaving, eraseCurrent, false);
    }

    /**
     * Moves the pin overlay onto a marker: the marker's map position becomes a screen point, which
     * is shifted left by 35dp and down by the toolbar height and then used as the pin's left and
     * top margins. Example at density 2: screen point (400, 600) with a 150px toolbar gives
     * margins (330, 750). Does nothing when there are no points.
     */
    public final void positionPinView(final Marker centermarker) {
        if (markers.size() > 0) {
            final Projection projection = googleMap.getProjection();
            LatLng markerPosition = centermarker.getPosition();
            final Point markerPoint;
            // A map position becomes a screen point. ACTION_MOVE in onTouch does the reverse.
            markerPoint = projection.toScreenLocation(markerPosition);
            // The same 35dp is added back in `ACTION_MOVE` to find the map point under the pin, so
            // the pin's tip stays at the marker's horizontal position.
            final int x = markerPoint.x - DialogHelper.dpToPx(35f, FieldAreaMeasure.this);
            final int y = markerPoint.y + bottomLayoutHeight;
            int marginBottom = findViewById(R.id.bottomInfoLayout).getBottom();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pinView.getLayoutParams();
            lp.leftMargin = x;
            lp.topMargin = y;

            pinView.setLayoutParams(lp);
            // The pin lives in `mapContainer`, so that container is redrawn to show the new
            // margins.
            mapContainer.invalidate();
            // The pin is hidden while its top would sit above the bottom of the info panel, so it
            // never covers the panel.
            if (y < marginBottom) {
                pinView.setVisibility(View.GONE);
            } else {
                pinView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tints the button and label of the active mode with the accent colour and the other mode with
     * the default colour; `isArea` alone picks which is which.
     */
    public final void updateButtonColors() {
        ImageView areaButton = findViewById(R.id.areaMode);
        ImageView lineButton = findViewById(R.id.lineMode);
        TextView areaText = findViewById(R.id.areaModeText);
        TextView lineText = findViewById(R.id.lineModeText);
        if (isArea) {
            areaButton.setColorFilter(ContextCompat.getColor(FieldAreaMeasure.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            areaText.setTextColor(ContextCompat.getColor(FieldAreaMeasure.this, R.color.colorAccent));
            lineButton.setColorFilter(ContextCompat.getColor(FieldAreaMeasure.this, R.color.bw_default), PorterDuff.Mode.SRC_IN);
            lineText.setTextColor(ContextCompat.getColor(FieldAreaMeasure.this, R.color.bw_default));
        } else {
            areaButton.setColorFilter(ContextCompat.getColor(FieldAreaMeasure.this, R.color.bw_default), PorterDuff.Mode.SRC_IN);
            areaText.setTextColor(ContextCompat.getColor(FieldAreaMeasure.this, R.color.bw_default));
            lineButton.setColorFilter(ContextCompat.getColor(FieldAreaMeasure.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            lineText.setTextColor(ContextCompat.getColor(FieldAreaMeasure.this, R.color.colorAccent));
        }
    }

    /**
     * Updates the text to the "edit saved" prefix plus the name but leaves the view hidden.
     */
    public final void updateNameLabel(String name) {
        measureNameText.setVisibility(View.GONE);
        measureNameText.setText(getResources().getString(R.string.edit_saved) + name);
    }

    /**
     * Draws a report's shapes from the JSON in `reportList.getMapDetails()`. Each entry holds
     * "pin", "coordinates" (a list of polygons, each a list of rings, each ring a list of [lng,
     * lat] pairs; ring 0 is the outline and any further rings are holes) and "center", a list of
     * {"X","Y"} objects matched to the polygons by index.
     */
    public final void drawSavedPolygons() {
        try {
            JSONArray ReportDetailArray = new JSONArray(reportList.getMapDetails());
            // Entries are walked from last to first, so entry 0, the only one drawn with the
            // "outer" colours, is added to the map last.
            for (int i = ReportDetailArray.length() - 1; i >= 0; i--) {
                JSONObject detailsJsonObject = ReportDetailArray.getJSONObject(i);
                JSONArray coordinatesArray = detailsJsonObject.getJSONArray("coordinates");
                String measureType = detailsJsonObject.getString("pin");
                for (int j = 0; j < coordinatesArray.length(); j++) {
                    JSONArray coordinate = coordinatesArray.getJSONArray(j);
                    ArrayList<LatLng> outerBoundary = new ArrayList<LatLng>();
                    ArrayList<ArrayList<LatLng>> innerBoundaries = new ArrayList<ArrayList<LatLng>>();
                    for (int k = 0; k < coordinate.length(); k++) {
                        JSONArray coordinateArray = null;
                        // Only ring 0 becomes the outline; every later ring of the same polygon
                        // becomes a hole below.
                        if (k == 0) {
                            coordinateArray = coordinate.getJSONArray(k);
                            for (int l = 0; l < coordinateArray.length(); l++) {
                                JSONArray latLngArray = coordinateArray.getJSONArray(l);
                                // Pairs are stored longitude first, so they are swapped into
                                // `LatLng(lat, lng)`; for example [10.5, 45.2] becomes latitude
                                // 45.2, longitude 10.5.
                                double lng = latLngArray.getDouble(0);
                                double lat = latLngArray.getDouble(1);
                                outerBoundary.add(new LatLng(lat, lng));
                            }
                        } else {
                            ArrayList<LatLng> innerBoundary = new ArrayList<LatLng>();
                            coordinateArray = coordinate.getJSONArray(k);
                            for (int l = 0; l < coordinateArray.length(); l++) {
                                JSONArray latLngArray = coordinateArray.getJSONArray(l);
                                double lng = latLngArray.getDouble(0);
                                double lat = latLngArray.getDouble(1);
                                innerBoundary.add(new LatLng(lat, lng));
                            }
                            innerBoundaries.add(innerBoundary);
                        }
                    }
                    JSONArray centerJSonArray = detailsJsonObject.getJSONArray("center");
                    // The centre is read by polygon index j, so "center" needs at least as many
                    // items as "coordinates"; otherwise a `JSONException` ends the activity
                    // through the catch below.
                    JSONObject centerObj = centerJSonArray.getJSONObject(j);
                    double cx = centerObj.getDouble("X");
                    double cy = centerObj.getDouble("Y");
                    LatLng centerLatLng = new LatLng(cy, cx);
                    double area = AppUtils.computeArea(outerBoundary);
                    double perimeter = AppUtils.computePerimeter(outerBoundary);
                    String areaPrefix = getResources().getString(R.string.measure_area_prefix);
                    String areaUnit = AppUtils.formatArea(area, FieldAreaMeasure.this);
                    String perimeterPrefix = getResources().getString(R.string.measure_perimeterPrefix);
                    String perimeterUnit = AppUtils.formatLength(perimeter);

                    if (i == 0) {
                        PolygonOptions polygonOptions = buildPolygonOptions(outerBoundary, innerBoundaries, outerStrokeColor, outerFillColor);

                        Polygon savedPoly = googleMap.addPolygon(polygonOptions);

                        // The polygon carries the entry's "pin" value as its tag.
                        savedPoly.setTag(measureType);
                    } else {
                        PolygonOptions polygonOptions = buildPolygonOptions(outerBoundary, innerBoundaries, innerStrokeColor, innerFillColor);

                        Polygon innerPoly = googleMap.addPolygon(polygonOptions);

                        innerPoly.setTag(measureType);
                    }
                }


            }


        } catch (JSONException e) {
            // Any malformed details JSON closes the activity.
            e.printStackTrace();
            finish();
        }

        try {
            JSONArray jsonArray = new JSONArray(reportList.getCompound());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject pointObj = jsonArray.getJSONObject(i);
                JSONArray coordinate = pointObj.getJSONArray("coordinates");
                double lati = coordinate.getDouble(0);
                double longit = coordinate.getDouble(1);
                LatLng latLng = new LatLng(longit, lati);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Moves the info-icon selection to the clicked marker. The old and new index and kind are read
     * from the tags ("small-3" gives index 3 and kind small). If either differs, the clicked
     * marker and the old selection are replaced: the old one is redrawn with its plain icon and
     * its tag, and an info-icon marker with the clicked marker's tag takes the clicked marker's
     * place. Clicking the marker that is already selected changes nothing.
     */
    public final void selectMarker(Marker marker) {
        int oldFireIndex = -1;
        int newFireIndex = -1;

        boolean wasSmall = false;


        if (this.selectedMarker != null && this.selectedMarker.getTag() != null) {
            if (this.selectedMarker.getTag() instanceof String) {
                // A midpoint tag has the form "small-<n>", so the second part after splitting on
                // "-" is its segment index.
                oldFireIndex = Integer.parseInt(((String) this.selectedMarker.getTag()).split("-")[1]);
                wasSmall = true;
            } else {
                oldFireIndex = (int) this.selectedMarker.getTag();
            }
        }
        if (marker.getTag() instanceof String) {

            newFireIndex = Integer.parseInt(((String) marker.getTag()).split("-")[1]);
            selectedSmall = true;
        } else {
            newFireIndex = (int) marker.getTag();
            selectedSmall = false;

        }
        // Both index and kind are compared because main point 3 and the midpoint of segment 3
        // share the number 3.
        if (newFireIndex != oldFireIndex || wasSmall != selectedSmall) {
            //something has changed, ie, selected marker is changed or the pin was small earlier and is now big
            marker.remove();
            //replace the old selected marker with a plain one carrying the same tag
            if (this.selectedMarker != null) {

                if (wasSmall) {
                    //if it was small, redraw small
                    MarkerOptions markOpt = new MarkerOptions();
                    markOpt.position(selectedMarker.getPosition());
                    markOpt.draggable(false);
                    markOpt.anchor(0.5f, 0.5f);
                    markOpt.icon(createIconFromResource(this, R.drawable.intermediate));

                    Marker oldMarker = googleMap.addMarker(markOpt);
                    //the tag identifies the midpoint by its segment index
                    oldMarker.setTag("small-" + oldFireIndex);
                    // The replacement midpoint is put back under its segment key, so
                    // `removeMarker` and `drawMidpointMarkers` can still remove it; main markers
                    // are not kept in this map.
                    this.indexedMarkers.put(oldFireIndex, oldMarker);
                } else {
                    //it was a big marker, draw it again
                    MarkerOptions markOpt = new MarkerOptions();
                    markOpt.position(selectedMarker.getPosition());
                    markOpt.draggable(false);
                    markOpt.anchor(0.5f, 0.5f);
                    markOpt.icon(createIconFromResource(this, R.drawable.big_marker48));

                    Marker oldMarker = googleMap.addMarker(markOpt);


                    oldMarker.setTag(oldFireIndex);
                }
                this.selectedMarker.remove();
            }


            //show info

            View infoView = createInfoView(marker.getPosition());
            MarkerOptions markOpt = new MarkerOptions();
            markOpt.position(marker.getPosition());
            markOpt.draggable(false);
            // The info icon is anchored at 0.7 of its height, unlike the centred 0.5 of the plain
            // icons, so its lower part sits on the point.
            markOpt.anchor(0.5f, 0.7f);
            markOpt.icon(createIconFromView(infoView));

            Marker newMarker = googleMap.addMarker(markOpt);
            if (selectedSmall) {
                newMarker.setTag("small-" + newFireIndex);
            } else {
                newMarker.setTag(newFireIndex);
            }

            selectedMarker = newMarker;
        }

    }

    /**
     * Asks whether to save before leaving the current area or line measure. Yes and No both go to
     * `ExitDialogListener` with the same `value`, and with button code 0 for Yes and 1 for No.
     * `value` 1 comes from back press and 2 from mode switch.
     */
    public final void showConfirmDialog(final int value) {
        //one time dialog, which will ask user to save changes if 1. back press 2. mode switch
        String stuff = isArea ? getResources().getString(R.string.area_text) : getResources().getString(R.string.line_text);
        AlertDialog.Builder alert = new AlertDialog.Builder(FieldAreaMeasure.this);
        alert.setMessage(getResources().getString(R.string.save_before_switch) + stuff + "?");
        alert.setCancelable(true);
        alert.setPositiveButton(getResources().getString(R.string.report_yes), new ExitDialogListener(FieldAreaMeasure.this, value, 0));
        alert.setNegativeButton(getResources().getString(R.string.report_no), new ExitDialogListener(FieldAreaMeasure.this, value, 1));
        Dialog alertDialog = alert.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_rounded_corners);
        alertDialog.show();
    }

    /**
     * Gets a name for the save. A drawing that has never been saved gets a dialog whose save
     * button hands the typed name and `value` to `NameInputListener`; a drawing already saved
     * skips the dialog and calls `handleSaveChoice` with its stored name.
     */
    public final void showNameDialog(final int value) {
        if (savedTime == -1) {
            // measure not saved yet, ask for a name
            final Dialog nameDialog;
            nameDialog = new Dialog(FieldAreaMeasure.this);
            nameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            nameDialog.setContentView(R.layout.name_dialog);
            // Opens the soft keyboard together with the dialog, so the name field can be typed
            // into at once.
            nameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            nameDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final EditText nameTxt = (EditText) nameDialog.findViewById(R.id.measure_name);
            TextView title = (TextView) nameDialog.findViewById(R.id.heading);
            if (isArea) {
                title.setText(getResources().getString(R.string.enter_area_name));
                nameTxt.setHint(getResources().getString(R.string.enter_field_name_hint));
            } else {
                title.setText(getResources().getString(R.string.enter_line_name));
                nameTxt.setHint(getResources().getString(R.string.enter_measurement_name_hint));
            }
            nameDialog.findViewById(R.id.saveName).setOnClickListener(new NameInputListener(this, nameTxt, value, nameDialog));
            // The "don't save" button gets `ActionClickListener` action code 16 and a reference to
            // the dialog.
            nameDialog.findViewById(R.id.dontsaveName).setOnClickListener(new ActionClickListener(16, this, nameDialog));

            nameDialog.show();
        } else {

            handleSaveChoice(value, SaveFieldUtils.getName(FieldAreaMeasure.this, savedTime));
        }
    }

    /**
     * Initialises the Places SDK if it is not already initialised.
     */
    public final void initPlaces() {


        if (!Places.isInitialized()) {
            ApplicationInfo ai = null;
            try {
                ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Places.initialize(this, ai.metaData.getString("com.google.android.geo.API_KEY"));

        }
        // Runs on every call; the guard at the top of `onMapReady` ignores any callback after the
        // first.
        mapFragment.getMapAsync(this);
        // Read from the layout params, so it is the height declared in the layout rather than a
        // measured size.
        bottomLayoutHeight = toolbarLayout.getLayoutParams().height;
        updateButtonColors();
    }

    /**
     * Records a snapshot of the points after each change. It advances `undoPosition` and, when a
     * redo is pending, first drops the snapshots from that position onward. Example: 5 snapshots,
     * position 2, redo pending; the position becomes 3, indices 3 and 4 are removed, and the new
     * snapshot lands at index 3. It also marks the drawing unsaved and hides the control menu and
     * action button.
     */
    public final void pushUndo() {

        hasUnsavedChanges = true;
        undoPosition++;
        if (redoPending) {
            int oldSize = undoList.size();
            if (undoPosition > -1) {
                // Each removal shifts later items left, so subtracting j removes index
                // `undoPosition` every time, `oldSize - undoPosition` times.
                for (int i = undoPosition, j = 0; i < oldSize; i++, j++) {
                    undoList.remove(i - j);
                }

            }
            redoPending = false;
        }

        ArrayList undoStack = undoList;
        UndoModel undoModel = new UndoModel();
        // A shallow copy of the list; the entries are shared, but `onTouch` stores new
        // `MarkerModel` objects instead of changing existing ones, so earlier snapshots keep their
        // positions.
        undoModel.bigMarkerArrayList = new ArrayList(markers);
        undoStack.add(undoModel);

        if (selectedMarker != null) {
            undoModel.lastSelectedmarkertag = selectedMarker.getTag();
        }
        // The selected tag and its kind are stored with the snapshot so the selection can be
        // restored along with the points.
        undoModel.isSelectedMarkerSmall = selectedSmall;
        controlLayout.setVisibility(View.GONE);
        actionImage.setVisibility(View.GONE);
    }

    /**
     * Unsaved changes lead to the save-before-switch dialog with code 2. A clean drawing with
     * `showprompt` gets a yes/no confirmation whose buttons pass 0 and 1 to
     * `ConfirmDialogListener`. Otherwise the drawing and map are wiped and the mode is flipped at
     * once.
     */
    public final void switchMode(boolean showprompt) {

        if (hasUnsavedChanges) {
            showConfirmDialog(2);
        } else if (showprompt) {

            String m = isArea ? getResources().getString(R.string.tap_confirm_for_area_line) : getResources().getString(R.string.tap_confirm_for_line_area);
            AlertDialog.Builder alert = new AlertDialog.Builder(FieldAreaMeasure.this);
            alert.setMessage(m);
            alert.setCancelable(true);
            alert.setPositiveButton(R.string.report_yes, new ConfirmDialogListener(FieldAreaMeasure.this, 0));
            alert.setNegativeButton(R.string.report_no, new ConfirmDialogListener(FieldAreaMeasure.this, 1));
            Dialog alertDialog = alert.create();
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_rounded_corners);
            alertDialog.show();

        } else {
            // `reset` does not change `isArea`, so the flip below is the only mode change on this
            // path.
            reset();
            clearMapOverlays();
            isArea = !isArea;
            updateButtonColors();
        }
    }

    /**
     * Draws point 0 with the info icon, makes it the selection and moves the pin onto it; every
     * other point gets the plain big icon. All tags are list indices, and the midpoints are drawn
     * afterwards.
     */
    public final void redrawMarkers() {
        //draw all markers
        for (int i = 0; i < markers.size(); i++) {

            if (i == 0) {
                View infoView = createInfoView(((MarkerModel) markers.get(i)).latLng);

                MarkerOptions markOpt = new MarkerOptions();
                markOpt.position(((MarkerModel) markers.get(i)).latLng);
                markOpt.draggable(false);
                markOpt.anchor(0.5f, 0.7f);
                markOpt.icon(createIconFromView(infoView));

                Marker marker = googleMap.addMarker(markOpt);
                marker.setTag(i);
                selectedMarker = marker;

                positionPinView(marker);
            } else {

                MarkerOptions markOpt = new MarkerOptions();
                markOpt.position(((MarkerModel) markers.get(i)).latLng);
                markOpt.draggable(false);
                markOpt.anchor(0.5f, 0.5f);
                markOpt.icon(createIconFromResource(this, R.drawable.big_marker48));

                googleMap.addMarker(markOpt).setTag(i);

            }
        }
        //draw all midpoints
        drawMidpointMarkers();
    }


    /**
     * The base context is wrapped with `applyLocale` before the activity uses it, so strings and
     * layouts resolve in that locale from `onCreate` onward.
     */
    @Override
    public void attachBaseContext(Context newBase) {

        super.attachBaseContext(
                DialogHelper.applyLocale(newBase)
        );
    }

    /**
     * Runs once per activity; the first map is kept and any later callback returns at once, which
     * also keeps `pinView` from being added to `mapContainer` twice.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        if (this.googleMap != null) {
            return;
        }
        mapReady = true;
        this.googleMap = googleMap;


        // 4 is `GoogleMap.MAP_TYPE_HYBRID`, satellite imagery with roads and labels.
        googleMap.setMapType(4);
        this.googleMap.getUiSettings().setAllGesturesEnabled(true);
        // The setup below, including the pin overlay and every button listener, runs only on API
        // levels before M or when fine or coarse location is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && PermissionUtils.checkFineLocationPermission(this) != PackageManager.PERMISSION_GRANTED
                && PermissionUtils.checkCoarseLocationPermission(this) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);


        this.googleMap.getUiSettings().setMapToolbarEnabled(false);
        this.googleMap.getUiSettings().setAllGesturesEnabled(true);
        UiSettings uiSettings = this.googleMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        this.googleMap.setMyLocationEnabled(true);

        // Touches on the pin are handled by this activity's `onTouch`.
        pinView.setOnTouchListener(this);

        pinView.setVisibility(View.GONE);
        mapContainer.addView(pinView);
        // Marker clicks, the map-loaded event, camera moves and map clicks are routed back into
        // this activity through the wrapper classes, with camera moves going through
        // `ActivityCallbacks` under code 10.
        this.googleMap.setOnMarkerClickListener(new MarkerListenerWrapper(this));
        this.googleMap.setOnMapLoadedCallback(new ReloadCallbackWrapper(this));

        GoogleMap callbackMap = this.googleMap;
        ActivityCallbacks activityCallbacks = new ActivityCallbacks(this, 10);
        callbackMap.setOnCameraMoveListener(new CameraMoveListenerWrapper(activityCallbacks));

        GoogleMap listenerMap = this.googleMap;
        listenerMap.setOnMapClickListener(new MapClickListenerWrapper(FieldAreaMeasure.this));
        // Each control gets a `MeasureClickListener` with its own action code, and that listener
        // decides what each code does.
        findViewById(R.id.currentlocationimage).setOnClickListener(new MeasureClickListener(this, 1));
        findViewById(R.id.confirm).setOnClickListener(new MeasureClickListener(this, 9));

        findViewById(R.id.erase).setOnClickListener(new MeasureClickListener(this, 5));

        findViewById(R.id.backpress).setOnClickListener(new MeasureClickListener(this, 7));
        findViewById(R.id.redo).setOnClickListener(new MeasureClickListener(this, 8));

        findViewById(R.id.undo).setOnClickListener(new MeasureClickListener(this, 4));
        findViewById(R.id.areaInfo).setOnClickListener(new MeasureClickListener(this, 10));

        findViewById(R.id.reverse).setOnClickListener(new MeasureClickListener(this, 11));

        findViewById(R.id.maptype).setOnClickListener(new MeasureClickListener(this, 6));

        actionImage.setOnClickListener(new MeasureClickListener(this, 0));
        findViewById(R.id.backbutton).setOnClickListener(new MeasureClickListener(this, 2));
    }


    /**
     * Every marker click, main point or midpoint, goes through `selectMarker`.
     */
    @Override
    public final void onMarkerClick(Marker marker) {
        selectMarker(marker);
    }

    /**
     * Reads the last-opened measure time from the "shared_pref" preferences. With no stored time
     * it starts location updates through `FieldLocationListener` and, if `showFirstTimePrompt` is
     * set, shows a toast and the save dialog without wiping anything. Otherwise it reloads that
     * measure and moves the camera without animation.
     */
    @Override
    public void loadLastMeasure() {
        //load last measure when the app is opened
        savedTime = getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getLong("time", -1L);
        if (savedTime == -1L) {
            ratingDialog = new FieldLocationListener(FieldAreaMeasure.this);
            ratingDialog.priority = 100;
            ratingDialog.startLocationUpdates(FieldAreaMeasure.this);
            if (showFirstTimePrompt) {
                String helpAnnouncer = getResources().getString(R.string.save_measurement);
                DialogHelper.showToast(this, helpAnnouncer);
                promptSave(false);

            }
        } else {

            loadMeasure(savedTime, false);
        }
    }


    /**
     * Builds polygon options with the outline points in order, each inner list added as a hole, a
     * 3-pixel stroke and the given colours. Geodesic is off, so edges are straight lines on the
     * map projection.
     */
    public PolygonOptions buildPolygonOptions(ArrayList<LatLng> outerBoundary, ArrayList<ArrayList<LatLng>> innerBoundes, int strokeColor, int fillColor) {

        // polygon with the outer boundary as points and the inner boundaries as holes
        PolygonOptions polyOptions = new PolygonOptions();
        for (int i = 0; i < outerBoundary.size(); i++) {
            LatLng latLng = outerBoundary.get(i);
            polyOptions.add(latLng);
        }
        polyOptions.strokeColor((strokeColor));
        polyOptions.strokeWidth(3);
        for (int i = 0; i < innerBoundes.size(); i++) {

            polyOptions.addHole(innerBoundes.get(i));
        }
        polyOptions.fillColor((fillColor));
        polyOptions.geodesic((false));

        return polyOptions;
    }

    /**
     * Rebuilds every midpoint marker. The old ones are removed by key, then the map is cleared and
     * refilled. Each midpoint is the plain average of its end points, e.g. (10, 20) and (12, 24)
     * give (11, 22). Four points give keys 0 to 3 in area mode (3 is the closing segment back to
     * point 0) and keys 0 to 2 in line mode.
     */
    public final void drawMidpointMarkers() {

        //remove old possible markers
        for (int i = 0; i < indexedMarkers.size(); i++) {
            Marker oldMarker = (Marker) indexedMarkers.get(i);
            if (oldMarker != null) {
                oldMarker.remove();
            }
        }
        //create new midpoint markers
        indexedMarkers.clear(); //clear new data after removing previous ones
        if (markers.size() >= 2) {
            // Two points have a single segment in both modes, so they get one midpoint with key 0
            // and no closing segment.
            if (markers.size() == 2) {

                MarkerModel marker1 = (MarkerModel) markers.get(0);
                MarkerModel marker2 = (MarkerModel) markers.get(1);
                LatLng midpoint = new LatLng((marker1.latLng.latitude + marker2.latLng.latitude) / 2, (marker1.latLng.longitude + marker2.latLng.longitude) / 2);

                MarkerOptions markOpt = new MarkerOptions();
                markOpt.position(midpoint);
                markOpt.draggable(false);
                markOpt.anchor(0.5f, 0.5f);
                markOpt.icon(createIconFromResource(this, R.drawable.intermediate));

                Marker mMarker = googleMap.addMarker(markOpt);

                //the tag identifies the midpoint by its segment index
                mMarker.setTag("small-" + 0);
                indexedMarkers.put(0, mMarker); //use this to get stuff or remove stuff
            } else {
                for (int i = 0; i < markers.size(); i++) {

                    MarkerModel marker1 = (MarkerModel) markers.get(i);
                    MarkerModel marker2;

                    if (i == markers.size() - 1) {
                        // for the last point the segment closes back to the first point, only in area mode
                        if (isArea) {
                            marker2 = (MarkerModel) markers.get(0);
                        } else {
                            break;
                        }
                    } else {
                        marker2 = (MarkerModel) markers.get(i + 1);
                    }

                    LatLng midpoint = new LatLng((marker1.latLng.latitude + marker2.latLng.latitude) / 2, (marker1.latLng.longitude + marker2.latLng.longitude) / 2);

                    MarkerOptions markOpt = new MarkerOptions();
                    markOpt.position(midpoint);
                    markOpt.draggable(false);
                    markOpt.anchor(0.5f, 0.5f);
                    markOpt.icon(createIconFromResource(this, R.drawable.intermediate));

                    Marker mMarker = googleMap.addMarker(markOpt);

                    //the tag identifies the midpoint by its segment index
                    mMarker.setTag("small-" + i);
                    indexedMarkers.put(i, mMarker); //use this to get stuff or remove stuff
                }
            }
        }
    }

    /**
     * Wipes every marker, polygon and polyline on the map, including the measure shape and the
     * selected marker, then repaints the report polygons if a report is loaded.
     */
    public final void clearMapOverlays() {
        googleMap.clear();
        if (reportList != null) {
            drawSavedPolygons();

        }

    }

    /**
     * Adds one midpoint marker between the points at `index1` and `index2` and files it under
     * `key`, replacing any entry with that key. `key` must follow the segment numbering of
     * `drawMidpointMarkers`: for example, `(0, lastIndex, lastIndex)` is the closing segment.
     */
    public final void addMidpointMarker(int index1, int index2, int key) {
        MarkerModel marker1 = (MarkerModel) markers.get(index1);
        MarkerModel marker2 = (MarkerModel) markers.get(index2);

        LatLng midpoint = new LatLng((marker1.latLng.latitude + marker2.latLng.latitude) / 2, (marker1.latLng.longitude + marker2.latLng.longitude) / 2);

        MarkerOptions markOpt = new MarkerOptions();
        markOpt.position(midpoint);
        markOpt.draggable(false);
        markOpt.anchor(0.5f, 0.5f);
        markOpt.icon(createIconFromResource(this, R.drawable.intermediate));

        Marker mMarker = googleMap.addMarker(markOpt);
        //the tag identifies the midpoint by its segment index
        mMarker.setTag("small-" + key);

        indexedMarkers.put(key, mMarker); //use this to get stuff or remove stuff
    }

    /**
     * Handles results by request code: 199 restarts location updates after the location-settings
     * screen, 122 comes from `openSavedList`, 124 from Places Autocomplete and 123 from a screen
     * that returns an address with coordinates.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 199) {
            //from GPS location listener

            if (resultCode == RESULT_OK) {

                if (ratingDialog != null)
                    ratingDialog.startLocationUpdates(FieldAreaMeasure.this);
            }
        } else if (requestCode == 122) {
            if (resultCode == RESULT_OK) {

                if (data != null && data.getAction() != null) {
                    // The list screen either asks for a fresh drawing in a given mode ("reset") or
                    // names a saved measure by its time, which is loaded with an animated camera.
                    if (data.getAction().equals("reset")) {
                        reset();
                        clearMapOverlays();
                        isArea = data.getBooleanExtra("isArea", true);
                        updateButtonColors();
                    } else {
                        // The default time 0 matches no saved entry, so `loadMeasure` returns
                        // without changing anything.
                        loadMeasure(data.getLongExtra("time", 0), true);
                    }
                }
            }
        } else if (requestCode == 124) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);

                // The place's name and address are joined for the search box and stored with the
                // coordinates in the recent-locations store before the camera zooms to level 17.
                String address = place.getName().toString() + ", " + place.getAddress().toString();

                TextView searchText = (TextView) findViewById(R.id.textSearch);
                searchText.setText(address);
                if (place.getLatLng() != null) {
                    try {
                        JSONObject placeJsonObject = new JSONObject();
                        placeJsonObject.put("address", address);
                        placeJsonObject.put("lat", place.getLatLng().latitude);
                        placeJsonObject.put("lng", place.getLatLng().longitude);
                        LocationStore locationStore = new LocationStore(10, (Context) this, "cab_recent_location");
                        locationStore.add(placeJsonObject);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 17);
                    googleMap.animateCamera(cameraUpdate);
                }
            } else if (resultCode == 2) {
                Log.d("11MPH", "ERROR:" + Autocomplete.getStatusFromIntent(data).getStatusMessage());
            }
        } else if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                String address = data.getStringExtra("address");
                // Missing coordinates default to 0, and the camera still moves to that point.
                double lat = data.getDoubleExtra("lat", 0);
                double lng = data.getDoubleExtra("lng", 0);
                TextView searchText = (TextView) findViewById(R.id.textSearch);
                searchText.setText(address);

                LatLng latLng = new LatLng(lat, lng);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17);
                googleMap.animateCamera(cameraUpdate);
            }
        }
    }

    /**
     * Unsaved changes open the save-before-leave dialog with code 1 instead of closing the
     * activity.
     */
    @Override
    public final void onBackPressed() {
        if (hasUnsavedChanges) {
            showConfirmDialog(1);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Finds the views, shows or hides the control menu from the "enable_measuremap_places" extra
     * (shown by default) and prepares the pin overlay. On API 23 and up without fine location it
     * asks for permission and leaves setup to `onRequestPermissionsResult`; otherwise it calls
     * `initPlaces` directly.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fieldarea_measure_activity);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.fabMenu);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        actionImage = findViewById(R.id.bottombutton);
        coordinateText = findViewById(R.id.cordinateText);
        controlLayout = findViewById(R.id.controlmenu);
        boolean enableMeasureMapType = getIntent().getBooleanExtra("enable_measuremap_places", true);
        Log.d("3333", "FieldAreaMeasure enable_measuremap_places:" + enableMeasureMapType);
        if (enableMeasureMapType) {
            controlLayout.setVisibility(View.VISIBLE);
        } else {
            controlLayout.setVisibility(View.GONE);
        }
        mapContainer = findViewById(R.id.maplayout);
        measureNameText = findViewById(R.id.measureName);
        RelativeLayout.LayoutParams pinParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent so it can be attached to the map container later; that drops
        // the root layout params, so they are set explicitly on the next line.
        pinView = LayoutInflater.from(FieldAreaMeasure.this).inflate(R.layout.measure_marker, null);
        pinView.setLayoutParams(pinParams);

        if (Build.VERSION.SDK_INT < 23) {
            initPlaces();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && PermissionUtils.checkFineLocationPermission(this) != PackageManager.PERMISSION_GRANTED) {
                // Permission to access the location is missing, request it
                PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
            } else {
                // Access to the location has been granted to the app.
                initPlaces();
            }
        }

        String locale = getResources().getConfiguration().locale.toString();

        Log.d("777", "777 current locale:" + locale);
    }


    /**
     * Only request code 111 is handled. When the permission is granted, setup continues through
     * `initPlaces`. When it is denied, a dialog offers to continue or exit. If the system will no
     * longer show its own prompt (no rationale), the positive button is labelled for the settings
     * screen, and `PermissionDialogListener` gets the rationale flag to tell the two cases apart.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode != 111) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initPlaces();
        } else {
            AlertDialog.Builder dialogBuilder;
            String btnstr;
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
            if (!showRationale) {
                //this qualifies for do not ask again
                btnstr = "Go to Settings";
            } else {
                btnstr = "OK";
            }
            dialogBuilder = new AlertDialog.Builder(FieldAreaMeasure.this);
            dialogBuilder.setMessage("We need location permission for this feature.");
            dialogBuilder.setCancelable(true);
            dialogBuilder.setPositiveButton(
                    btnstr,
                    new PermissionDialogListener(FieldAreaMeasure.this, showRationale));
            dialogBuilder.setNegativeButton(
                    "EXIT",
                    new RatingDialogListener(FieldAreaMeasure.this, 0));


            Dialog alert = dialogBuilder.create();

            alert.getWindow().setBackgroundDrawableResource(R.drawable.alertdialog_rounded_corners);

            alert.show();
        }
    }


    /**
     * Called on touch-down and, while `dragging` is set, on moves. A midpoint selection just sets
     * `dragging`. A main point with at least two points clears `dragging` and removes the
     * midpoints on both sides of the point: key 0 for two points; keys 0 and the last index (the
     * closing segment) for point 0; otherwise keys loc and loc minus 1. Example: dragging point 3
     * of 5 removes the midpoints of segments 3 and 2.
     */
    public final void checkDragState(Marker mm) {
        Log.d("000000", "0000000");
        if (!(mm.getTag() instanceof Integer)) {


            dragging = true;

        } else {
            //tag is an integer, so this is one of the main markers
            Log.d("000000", "1");
            if (markers.size() > 1) {

                Log.d("000000", "2");
                dragging = false;
                if (markers.size() == 2) {
                    Log.d("000000", "3");

                    removeMarker(0);

                } else {
                    int loc = (int) mm.getTag();
                    if (loc == 0) {
                        int lastIndex = markers.size() - 1;

                        removeMarker(0);
                        // In line mode no closing midpoint exists under the last index, so
                        // `removeMarker` finds nothing there.
                        removeMarker(lastIndex);


                    } else {

                        removeMarker(loc);
                        removeMarker(loc - 1);


                    }
                }


            }

        }
    }

    /**
     * Drives pin drags. Down records the grab offset and removes neighbouring midpoints. Move
     * relocates the pin and the selected point, or turns a midpoint into a new point. Up redraws
     * the neighbouring midpoints and records a snapshot. Returning true consumes the gesture, so
     * the later move and up events reach this listener.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {


        RelativeLayout.LayoutParams lp;
        int currentX = (int) event.getRawX();
        int currentY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_DOWN:

                lp = (RelativeLayout.LayoutParams) v.getLayoutParams();
                // Offsets are taken from the current margins so a drag does not jump the pin to
                // the finger.
                touchOffsetX = currentX - lp.leftMargin;
                touchOffsetY = currentY - lp.topMargin;
                checkDragState(selectedMarker);
                break;
            case MotionEvent.ACTION_UP:
                //on release, redraw the midpoint markers around the released main marker
                Marker mm = selectedMarker;
                // Only a main point needs its neighbouring midpoints redrawn here; a midpoint drag
                // already redrew every marker during the move.
                if ((mm.getTag() instanceof Integer)) {

                    if (markers.size() > 1) {

                        int locIndex = (int) mm.getTag();
                        if (markers.size() == 2) {

                            removeMarker(0);
                            // With two points, the single midpoint is put back only in area mode.
                            if (isArea) {

                                addMidpointMarker(0, 1, 0);
                            }

                        } else {
                            if (locIndex == 0) {
                                int lastIndex = markers.size() - 1;

                                removeMarker(0);
                                removeMarker(lastIndex);

                                // Example with 5 points in area mode, dragging point 0: midpoints
                                // 0 and 4 are removed, then 4 (between point 0 and point 4) and 0
                                // (between points 0 and 1) are re-added at their new positions.
                                if (isArea) {

                                    addMidpointMarker(0, lastIndex, lastIndex);
                                }

                                addMidpointMarker(0, 1, 0);

                            } else if (locIndex == markers.size() - 1) {
                                //on the last main marker
                                int lastIndex = locIndex;
                                int first = lastIndex - 1;
                                removeMarker(locIndex);
                                removeMarker(first);

                                addMidpointMarker(lastIndex, first, first);

                                if (isArea) {

                                    addMidpointMarker(lastIndex, 0, lastIndex);
                                }


                            } else {
                                // Example with 5 points, dragging point 2: the midpoints of
                                // segments 1 and 2 are redrawn around its new position.
                                int lastIndex = locIndex;
                                int first = lastIndex - 1;
                                removeMarker(locIndex);
                                removeMarker(first);

                                addMidpointMarker(lastIndex, first, first);
                                addMidpointMarker(lastIndex, lastIndex + 1, lastIndex);

                            }


                        }

                    }

                }

                // Runs on every release, including a tap that never moved.
                pushUndo();
                break;
            case MotionEvent.ACTION_MOVE:
                //drag the selected marker along with the pin view
                int newX = (currentX - touchOffsetX);
                // The toolbar height is taken off so the margin matches the pin's parent, which
                // sits below the toolbar.
                int newY = (currentY - touchOffsetY) - bottomLayoutHeight;


                int bottom = findViewById(R.id.bottomInfoLayout).getBottom();
                // Keeps the pin from being dragged above the info panel. Example at density 2
                // (55dp = 110px): panel bottom 300, newY 150 gives 260, which is at or below 300,
                // so newY becomes 190.
                if (newY + DialogHelper.dpToPx(55f, FieldAreaMeasure.this) <= bottom) {
                    newY = findViewById(R.id.bottomInfoLayout).getBottom() - DialogHelper.dpToPx(55f, FieldAreaMeasure.this);
                }


                lp = (RelativeLayout.LayoutParams) v.getLayoutParams();

                lp.leftMargin = newX;
                lp.topMargin = newY;

                v.setLayoutParams(lp);

                // After the first move turns a grabbed midpoint into a main point, this call sees
                // an Integer tag, removes that point's neighbouring midpoints and clears
                // `dragging`, so it runs at most once more.
                if (dragging) {
                    checkDragState(selectedMarker);
                }

                Marker mmm = selectedMarker;
                // The map point under the pin is taken 35dp from its left edge at its top edge,
                // the same offset `positionPinView` subtracts.
                int gpsPointX = lp.leftMargin + DialogHelper.dpToPx(35f, FieldAreaMeasure.this);
                int gpsPointY = lp.topMargin;
                boolean smallmarker = false;
                int index = -1;
                if ((mmm.getTag() instanceof String)) {

                    smallmarker = true;
                    String tag = (String) mmm.getTag();
                    index = Integer.parseInt(tag.split("-")[1]);

                } else {

                    index = (int) mmm.getTag();
                }

                // The selected marker is replaced rather than moved, so it can get a fresh info
                // icon for its new place.
                mmm.remove();

                View infoview = createInfoView(mmm.getPosition());

                // map position under the pin view
                Projection projection = googleMap.getProjection();
                Point screenPoint = new Point(gpsPointX, gpsPointY);
                LatLng movingLoc;
                // The projection gives the map position at a screen point. positionPinView does
                // the reverse.
                movingLoc = projection.fromScreenLocation(screenPoint);
                MarkerOptions markOpt = new MarkerOptions();
                markOpt.position(movingLoc);
                markOpt.draggable(false);
                markOpt.anchor(0.5f, 0.7f);
                markOpt.icon(createIconFromView(infoview));

                Marker mMarker = googleMap.addMarker(markOpt);
                MarkerModel middleModel = new MarkerModel();
                middleModel.isSmallPoint = false;
                middleModel.latLng = mMarker.getPosition();
                // A dragged midpoint of segment n is inserted as point n+1. Example: "small-2"
                // (between points 2 and 3) becomes point 3, and the old points 3 and later shift
                // up by one.
                if (smallmarker) {
                    //a dragged midpoint becomes a new main marker after its segment start
                    int adjustedIndex = index + 1;
                    mMarker.setTag(adjustedIndex);
                    middleModel.tag = adjustedIndex;
                    markers.add(adjustedIndex, middleModel);
                } else {


                    mMarker.setTag(index);
                    middleModel.tag = index;
                    // A main point gets a new model at its index rather than an edited one, so
                    // earlier undo snapshots keep the old position.
                    markers.set(index, middleModel);


                }

                selectedMarker = mMarker;


                // The insertion shifted every later index, so all tags on the map are now stale.
                // The map is cleared and every point and midpoint redrawn with new tags, which
                // also replaces the marker just added above.
                if (smallmarker) {


                    int previousIndex = index;
                    index = previousIndex + 1;

                    // This wipe also removes the measure shape and the selected marker; both are
                    // drawn again by the loop and by `updateMeasurements`.
                    clearMapOverlays();
                    //redraw all main markers, the new one as selected
                    for (int i = 0; i < markers.size(); i++) {

                        if (index == i) {


                            //the marker which was added gets the info view
                            View infoView = createInfoView(((MarkerModel) markers.get(i)).latLng);


                            MarkerOptions markOpt1 = new MarkerOptions();
                            markOpt1.position(((MarkerModel) markers.get(i)).latLng);
                            markOpt1.draggable(false);
                            markOpt1.anchor(0.5f, 0.7f);
                            markOpt1.icon(createIconFromView(infoView));

                            Marker mmmMarker = googleMap.addMarker(markOpt1);

                            mmmMarker.setTag(i);
                            selectedMarker = mmmMarker;

                        } else {
                            MarkerOptions markOpt2 = new MarkerOptions();
                            markOpt2.position(((MarkerModel) markers.get(i)).latLng);
                            markOpt2.draggable(false);
                            markOpt2.anchor(0.5f, 0.5f);
                            markOpt2.icon(createIconFromResource(this, R.drawable.big_marker48));

                            googleMap.addMarker(markOpt2).setTag(i);

                        }
                    }


                    drawMidpointMarkers();


                }

                // Recomputes the figures, redraws the shape through the moved point and puts the
                // pin back on the selected marker.
                updateMeasurements();

                break;

        }

        // Redraws the container so the new pin margins show.
        mapContainer.invalidate();
        return true;
    }

    /**
     * Removes the midpoint marker under `key` from the map but keeps its entry; the next
     * `drawMidpointMarkers` or `addMidpointMarker` for that key replaces it. An unknown key only
     * logs.
     */
    public final void removeMarker(int key) {
        if (indexedMarkers.containsKey(key)) {
            ((Marker) indexedMarkers.get(key)).remove();
            Log.d("000000", "removed");
        } else {

            Log.d("000000", "not removed");
        }
    }

    /**
     * The recent-locations dialog is built once with dispatcher code 13 and shown again on later
     * clicks.
     */
    public void recentClicked(View v) {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(FieldAreaMeasure.this, 13);
        if (recentDialog == null) {
            recentDialog = new Dialog(FieldAreaMeasure.this);
            recentDialog = ReportByMap.showLocationDialog(FieldAreaMeasure.this, callbackDispatcher);
        }

        recentDialog.show();
    }

    /**
     * Returns the area ring closed by repeating the first point, e.g. A, B, C gives A, B, C, A.
     * With fewer than three points it returns an empty list, so no area shape is drawn.
     */
    public final ArrayList getPolygonPoints() {
        ArrayList usablePoly = new ArrayList();
        if (markers.size() > 2) {
            //close the area by repeating the first point
            usablePoly.addAll(getMarkerPositions());

            usablePoly.add(((MarkerModel) markers.get(0)).latLng);
        }
        return usablePoly;
    }

    /**
     * The points' positions in list order; this list is the line path and the base of the area
     * ring.
     */
    public final ArrayList getMarkerPositions() {
        ArrayList currentraw = new ArrayList();

        for (int i = 0; i < markers.size(); i++) {
            currentraw.add(((MarkerModel) markers.get(i)).latLng);

        }
        return currentraw;
    }

    /**
     * Builds the info view with latitude and longitude rounded to at most four decimals (12.345678
     * shows as 12.3457). It also writes the same pair into `coordinateText` and shows it, so every
     * call updates that label.
     */
    public final View createInfoView(LatLng loc) {
        View v = getLayoutInflater().inflate(R.layout.info_window, null);
        NumberFormat formatter = new DecimalFormat("#.####");
        TextView lat = (TextView) v.findViewById(R.id.latitude);


        lat.setText(getResources().getString(R.string.latitude_prefix) + formatter.format(loc.latitude));
        TextView lon = (TextView) v.findViewById(R.id.longitude);
        lon.setText(getResources().getString(R.string.longitude_prefix) + formatter.format(loc.longitude));

        coordinateText.setText(formatter.format(loc.latitude) + "," + formatter.format(loc.longitude));
        coordinateText.setVisibility(View.VISIBLE);

        return v;
    }

    /**
     * Passes the current measure's time to the saved list; the choice comes back through
     * `onActivityResult` with code 122.
     */
    public final void openSavedList() {
        Intent i = new Intent(FieldAreaMeasure.this, ListFieldActivity.class);
        i.putExtra("time", savedTime);
        startActivityForResult(i, 122);
    }


    /**
     * Does nothing if no stored measure has this time. Otherwise it wipes the current drawing,
     * takes over the stored points, mode, time and report, redraws the figures and fits the camera
     * to the points, or to the stored centre and zoom when there are none. `zoom` chooses an
     * animated camera move over a jump.
     */
    public final void loadMeasure(long savedTime, boolean zoom) {
        SaveFieldModel savedmodel = SaveFieldUtils.findByTime(FieldAreaMeasure.this, savedTime);
        if (savedmodel == null) {
            return;
        }
        reset();
        // `reset` has already set `reportList` to null, so this wipe draws no old report; the
        // loaded report is drawn just below.
        clearMapOverlays();

        // The stored list is used directly, not copied.
        markers = savedmodel.bigMarkerArrayList;

        isArea = savedmodel.isArea;

        this.savedTime = savedmodel.edited_date;

        reportList = savedmodel.reportListModel;
        if (reportList != null) {

            drawSavedPolygons();

        }
        updateNameLabel(savedmodel.measureName);
        SaveFieldUtils.saveLastTime(FieldAreaMeasure.this, this.savedTime);

        if (markers.size() == 0) {
            hasPoints = false;

            redrawMarkers();
        } else {
            hasPoints = true;
            floatingActionButton.show();
        }

        // The floating button gets action code 3 on each load.
        floatingActionButton.setOnClickListener(new MeasureClickListener(this, 3));

        updateMeasurements(); //update the measure texts and the drawn shape

        updateButtonColors();

        if (getMarkerPositions().size() > 0) {
            //zoom on the bounds of all points
            GoogleMap boundsMap = googleMap;
            ArrayList positions = getMarkerPositions();
            if (boundsMap != null && !positions.isEmpty()) {
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (LatLng position : (ArrayList<LatLng>) positions) {
                    boundsBuilder.include(position);
                }
                LatLngBounds bounds = boundsBuilder.build();
                if (zoom) {
                    // The 100-pixel padding keeps points at the edge of the bounds away from the
                    // screen edge.
                    boundsMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                } else {
                    boundsMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
                }
                int topPadding = DialogHelper.dpToPx(100.0F, this);
                // The top padding keeps map controls and later camera targets clear of the upper
                // part of the screen.
                boundsMap.setPadding(15, topPadding, 15, 15);
            }

        } else {
            //if there are not positions, zoom on center
            LatLng latLng = savedmodel.centerLatLng;
            float zoom1 = savedmodel.zoomLevel;
            if (latLng != null) {

                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom1);
                if (zoom) {
                    googleMap.animateCamera(cameraUpdate);
                } else {
                    googleMap.moveCamera(cameraUpdate);
                }

            }
        }
        loadedIndex = 0;
        // Makes the loaded state the first undo snapshot; `pushUndo` marks the drawing unsaved, so
        // the flag is cleared again straight after.
        pushUndo();
        hasUnsavedChanges = false;


    }

    /**
     * Recomputes and shows the figures for the current mode, replaces the drawn shape and
     * repositions the pin. Area mode measures the closed ring from `getPolygonPoints` and fills a
     * polygon. Line mode sums the great-circle length of the path and draws a polyline. With no
     * points, nothing is drawn.
     */
    public final void updateMeasurements() {


        TextView areaText = findViewById(R.id.areaInfo);
        TextView distanceText = findViewById(R.id.distanceInfo);
        findViewById(R.id.measureInfo).setVisibility(View.VISIBLE);
        if (isArea) {
            double currentPerimeterMeasure = AppUtils.computePerimeter(getPolygonPoints());


            double currentAreaMeasure = AppUtils.computeArea(getPolygonPoints());

            areaText.setVisibility(View.VISIBLE);


            String areaPrefix = getResources().getString(R.string.measure_area_prefix);
            String areaUnit = AppUtils.formatArea(Double.valueOf(currentAreaMeasure), FieldAreaMeasure.this);
            areaText.setText(areaPrefix + areaUnit);

            String perimeterPrefix = getResources().getString(R.string.measure_perimeterPrefix);
            String perimeterUnit = AppUtils.formatLength(currentPerimeterMeasure);
            distanceText.setText(perimeterPrefix + perimeterUnit);


            // The previous shape is removed whichever mode drew it, so switching modes never
            // leaves both on the map.
            if (areaPolygon != null) {
                areaPolygon.remove();

            }
            if (polyline != null) {
                polyline.remove();
            }
            ArrayList points = getPolygonPoints();
            if (points.size() > 0) {

                int color = Color.parseColor("#F7D7E600");
                int fillcolor = Color.parseColor("#33ffe600");
                PolygonOptions rectOptions = new PolygonOptions();
                for (int i = 0; i < points.size(); i++) {
                    LatLng latLng1 = (LatLng) points.get(i);
                    rectOptions.add(latLng1);
                }

                rectOptions.strokeColor(color);
                rectOptions.strokeWidth(7);
                rectOptions.fillColor(fillcolor);

                areaPolygon = googleMap.addPolygon(rectOptions);

            }


        } else {
            areaText.setVisibility(View.GONE);
            ArrayList polyPoints = getMarkerPositions();


            double currentDistanceMeasure = 0;
            if (polyPoints.size() >= 2) {
                LatLng last = (LatLng) polyPoints.get(0);
                double lastLatRad = Math.toRadians(last.latitude);
                double lastLngRad = Math.toRadians(last.longitude);
                // The first pass pairs point 0 with itself and adds 0, so n points add up exactly
                // n minus 1 segments. Example: two points 0.001 radian apart give 0.001 × 6371009
                // ≈ 6371 m.
                for (LatLng stop : (ArrayList<LatLng>) polyPoints) {

                    // turn into Radian
                    double stopLatRad = Math.toRadians(stop.latitude);
                    double stopLngRad = Math.toRadians(stop.longitude);


                    currentDistanceMeasure += (AppUtils.angularDistance(lastLatRad, lastLngRad, stopLatRad, stopLngRad));
                    lastLatRad = stopLatRad;
                    lastLngRad = stopLngRad;

                }

                // angular distance times the earth radius in meters
                currentDistanceMeasure = currentDistanceMeasure * 6371009;

            }

            String perimeterPrefix = getResources().getString(R.string.measure_line_prefix);
            String perimeterUnit = AppUtils.formatLength(currentDistanceMeasure);
            distanceText.setText(perimeterPrefix + perimeterUnit);


            if (areaPolygon != null) {
                areaPolygon.remove();

            }
            if (polyline != null) {
                polyline.remove();
            }
            ArrayList points = getMarkerPositions();
            if (points.size() > 0) {

                GoogleMap lineMap = googleMap;
                int color = Color.parseColor("#F7D7E600");
                PolylineOptions lineoptions = new PolylineOptions();
                for (int i = 0; i < points.size(); i++) {
                    LatLng latlng = (LatLng) points.get(i);
                    lineoptions.add(latlng);

                }

                lineoptions.color(color);
                lineoptions.width(7);

                Polyline addedLine;
                addedLine = lineMap.addPolyline(lineoptions);

                polyline = addedLine;

            }


        }

        // The pin follows the selected marker whenever there are points; otherwise it stays hidden
        // but keeps its place in the layout.
        if (markers.size() > 0 && selectedMarker != null) {
            pinView.setVisibility(View.VISIBLE);
            positionPinView(selectedMarker);
        } else {
            pinView.setVisibility(View.INVISIBLE);
        }
    }


}
