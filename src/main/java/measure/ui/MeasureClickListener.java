/*
 * Dispatches clicks from the measuring screen's buttons by a type code fixed at construction,
 * working directly on FieldAreaMeasure's public state: its vertex list, undo history, selected
 * marker, map and mode flags. The undo (4) and delete (5) paths both clear the overlays and redraw
 * every vertex from markers, tagging each map marker with its list index so later clicks can map a
 * marker back to a vertex. Saving (0) and opening the saved list (default) check hasUnsavedChanges
 * first and go through a confirmation dialog when it is set.
 */
package measure.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import in.nortavia.R;
import in.nortavia.activity.MapTypeMenuListener;
import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.modelclasses.MarkerModel;
import in.nortavia.measure.modelclasses.UndoModel;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;

import java.util.ArrayList;

public final class MeasureClickListener implements View.OnClickListener {
    public final int type;
    public final FieldAreaMeasure activity;

    public MeasureClickListener(FieldAreaMeasure activity ,int type ) {
        this.type=type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (this.type) {
            // With unsaved changes, a confirmation dialog with code 3 is shown; otherwise
            // promptSave(false) runs at once. ExitDialogListener's option 3 also ends in
            // promptSave, but with true.
            case 0:
                if (activity.hasUnsavedChanges) {
                    activity.showConfirmDialog(3);
                } else {
                    activity.promptSave(false);
                }

                break;
            // Shows the spherical-wrapping message, then creates a FieldLocationListener, stores
            // it in activity.ratingDialog, sets its priority to 100 and starts location updates.
            case 1: {
                String unwrappedView = activity.getResources().getString(R.string.wrapp_spherical);
                DialogHelper.showMessage(activity, unwrappedView);

                int mTap = FieldAreaMeasure.bottomLayoutHeight;

                    FieldLocationListener measureTask = new FieldLocationListener(activity);
                activity.ratingDialog = measureTask;
                measureTask.priority = 100;
                measureTask.startLocationUpdates(activity);

                break;
            }
            case 2:
                activity.onBackPressed();

                break;
            // The flag is cleared before the button is hidden and redrawMarkers runs, so the
            // redraw sees the cleared state.
            case 3:
                activity.hasPoints = false; // Clear the 'hasPoints' state
                activity.floatingActionButton.hide();
                activity.redrawMarkers();

                break;
            // undoPosition is decremented first, and the step is allowed only while it stays at or
            // above loadedIndex. For example, with loadedIndex -1 and undoPosition 2, a click
            // restores undoList[1]. From undoPosition 0 it drops to -1, both values are -1, and
            // the map is cleared. One more click gives -2 < -1, so the message shows and the
            // increment puts it back to -1.
            case 4:
                if (--activity.undoPosition >= activity.loadedIndex) {
                    activity.pinView.setVisibility(View.GONE);
                    if (activity.undoPosition != -1 || activity.loadedIndex != -1) {
                        activity.clearMapOverlays();

                        // The undo entry supplies the vertex list, whether the selection was
                        // small, and the tag of the selected marker, which decides how the
                        // selection is redrawn.
                        UndoModel undoModel = (UndoModel) activity.undoList.get(activity.undoPosition);
                        activity.selectedSmall = undoModel.isSelectedMarkerSmall;
                        Object tagObj = undoModel.lastSelectedmarkertag;
                        int markerIdx = -1;
                        boolean separatemarker = false;

                        if (tagObj != null) {
                            // An Integer tag is a vertex index. Any other tag is read as text, its
                            // second '-'-separated part is parsed as the index and the selection
                            // is marked as a midpoint, so a tag "a-3" gives index 3.
                            if (tagObj instanceof Integer) {
                                markerIdx = (int) tagObj;
                            } else {
                                markerIdx = Integer.parseInt(tagObj.toString().split("-")[1]);
                                separatemarker = true;
                            }
                        } else {
                            // markerIdx stays -1, so no vertex is drawn selected in the loop
                            // below.
                            markerIdx = -1;
                            activity.selectedMarker = null;
                            activity.coordinateText.setVisibility(View.GONE);
                            activity.selectedSmall = false;


                        }


                        // Copy the list of main vertices from the undo state
                        activity.markers = new ArrayList<>(undoModel.bigMarkerArrayList);

                        // Redraw all main vertices based on the restored state
                        for (int i = 0; i < activity.markers.size(); i++) {
                            // The selected vertex gets an info-view icon anchored at (0.5, 0.7),
                            // becomes selectedMarker and moves the pin view; the other vertices
                            // get the plain big-marker icon, centred. Every marker's tag is its
                            // index i. When the selection was a midpoint, no vertex matches here.
                            if (!separatemarker && markerIdx == i) {
                                View infoView = activity.createInfoView(((MarkerModel) activity.markers.get(i)).latLng);
                                MarkerOptions options = new MarkerOptions()
                                        .position(((MarkerModel) activity.markers.get(i)).latLng)
                                        .draggable(false)
                                        .anchor(0.5f, 0.7f)
                                        .icon(FieldAreaMeasure.createIconFromView(infoView));
                                Marker marker = activity.googleMap.addMarker(options);
                                marker.setTag(i);
                                activity.selectedMarker = marker;
                                activity.positionPinView(marker);
                            } else {
                                MarkerOptions options = new MarkerOptions()
                                        .position(((MarkerModel) activity.markers.get(i)).latLng)
                                        .draggable(false)
                                        .anchor(0.5f, 0.5f)
                                        .icon(FieldAreaMeasure.createIconFromResource(activity, R.drawable.big_marker48));
                                activity.googleMap.addMarker(options).setTag(i);
                            }
                        }
                        // Midpoints are drawn only after all vertices exist, and the replacement
                        // below reads indexedMarkers as it stands after this call.
                        activity.drawMidpointMarkers();

                        // A midpoint marker was selected: replace it with a selected marker at its position
                        if (separatemarker) {
                            // The midpoint marker at markerIdx is removed and replaced at the same
                            // position. The info view is built from vertex markerIdx's position
                            // and the new tag is the plain Integer markerIdx, so case 5 would
                            // treat this marker as that vertex.
                            Marker midpointMarker = (Marker) activity.indexedMarkers.get(markerIdx);
                            midpointMarker.remove();
                            View infoView = activity.createInfoView(((MarkerModel) activity.markers.get(markerIdx)).latLng);
                            MarkerOptions options = new MarkerOptions()
                                    .position(midpointMarker.getPosition())
                                    .draggable(false)
                                    .anchor(0.5f, 0.7f)
                                    .icon(FieldAreaMeasure.createIconFromView(infoView));
                            activity.selectedMarker = activity.googleMap.addMarker(options);
                            activity.selectedMarker.setTag(markerIdx);
                            activity.positionPinView(activity.selectedMarker);
                        }

                        // Measurements are recomputed last, once vertices and selection are
                        // restored.
                        activity.updateMeasurements();
                    } else {
                        // Case for when the map history is fully undone
                        activity.clearMapOverlays();
                        activity.selectedMarker = null;
                        activity.selectedSmall = false;
                        activity.markers.clear();
                        activity.indexedMarkers.clear();
                        activity.coordinateText.setVisibility(View.GONE);
                    }
                    // Set after either restore branch, but not when the undo was refused.
                    activity.redoPending = true;
                } else {
                    // This is the end of the undo stack
                    String unwrappedView = activity.getResources().getString(R.string.undo_stack_completed);
                    DialogHelper.showMessage(activity, unwrappedView);
                    // Reverses the decrement, so the position stays at the lowest allowed value.
                    activity.undoPosition++;

                }

                break;
            case 5:
                // Deleting needs a selected marker with an Integer tag. A missing tag, or a String
                // midpoint tag (mapped to -1), shows the not-selected message and changes nothing.
                if (activity.selectedMarker == null || activity.selectedMarker.getTag() == null) {
                    String unwrappedView = activity.getResources().getString(R.string.point_not_selected_msg);
                    DialogHelper.showMessage(activity, unwrappedView);
                } else {
                    int tag = activity.selectedMarker.getTag() instanceof Integer ? (Integer) activity.selectedMarker.getTag() : -1;
                    if (tag == -1) {
                        String unwrappedView = activity.getResources().getString(R.string.point_not_selected_msg);
                        DialogHelper.showMessage(activity, unwrappedView);
                    } else {
                        activity.clearMapOverlays();
                        // tag is a primitive int, so List.remove(int) removes by index rather than
                        // searching for an equal object.
                        activity.markers.remove(tag);
                        // The vertex before the removed one becomes the selected marker
                        for (int i = 0; i < activity.markers.size(); i++) {
                            // The vertex at tag - 1 becomes selected, or vertex 0 when the first
                            // vertex was removed. For example, deleting index 3 of five vertices
                            // leaves four and selects index 2; deleting index 0 selects the new
                            // index 0.
                            if (i != tag - 1 && (tag != 0 || i != 0)) {
                                MarkerOptions options = new MarkerOptions()
                                        .position(((MarkerModel) activity.markers.get(i)).latLng)
                                        .draggable(false)
                                        .anchor(0.5f, 0.5f)
                                        .icon(FieldAreaMeasure.createIconFromResource(activity, R.drawable.big_marker48));
                                activity.googleMap.addMarker(options).setTag(i);
                            } else {
                                View infoView = activity.createInfoView(((MarkerModel) activity.markers.get(i)).latLng);
                                MarkerOptions options = new MarkerOptions()
                                        .position(((MarkerModel) activity.markers.get(i)).latLng)
                                        .draggable(false)
                                        .anchor(0.5f, 0.7f)
                                        .icon(FieldAreaMeasure.createIconFromView(infoView));
                                Marker marker = activity.googleMap.addMarker(options);
                                marker.setTag(i);
                                activity.selectedMarker = marker;
                                activity.positionPinView(marker);
                            }
                        }
                        // If the last vertex was deleted, the loop draws nothing, so the selection
                        // is cleared here.
                        if (activity.markers.size() == 0) {
                            activity.selectedMarker = null;
                            activity.coordinateText.setVisibility(View.GONE);
                        }
                        activity.drawMidpointMarkers();
                        // pushUndo runs after the vertex list and selection are updated, and
                        // before the measurements are recomputed.
                        activity.pushUndo();
                        activity.updateMeasurements();
                    }
                }

                break;
            case 6:
                // The map-type popup is anchored on the layer button. The item at activity.mapType
                // is pre-checked, so mapType must be a valid index into the maptype menu. Choices
                // go to MapTypeMenuListener with code 2.
                View buttonMapType = activity.findViewById(R.id.layer);
                int mStop = FieldAreaMeasure.bottomLayoutHeight;

                    PopupMenu popup = new PopupMenu(activity, buttonMapType);
                popup.getMenuInflater().inflate(R.menu.maptype, popup.getMenu());
                popup.getMenu().getItem(activity.mapType).setChecked(true);
                popup.setOnMenuItemClickListener(new MapTypeMenuListener(activity, 2));
                popup.show();

                break;
            case 7:
                // Case 7 calls switchMode(true) only when isArea is false; case 8 calls it only
                // when isArea is true.
                if (!activity.isArea) activity.switchMode(true);

                break;
            case 8:
                if (activity.isArea) activity.switchMode(true);

                break;
            case 9:
                // Opens the name dialog with option code 4.
                activity.showNameDialog(4);

                break;
            case 10:
                TextView buttonUnitType = (TextView) activity.findViewById(R.id.unittype);
                int mClick = FieldAreaMeasure.bottomLayoutHeight;

                    PopupMenu unitPopup = new PopupMenu(activity, buttonUnitType);
                unitPopup.getMenuInflater().inflate(R.menu.unittype, unitPopup.getMenu());
                int checkedUnit = 0;
                // The saved unit string picks which menu item is pre-checked: SQ.MTR, SQ.FT,
                // HECTARE, ACRE and GUNTHA are items 0 to 4. A missing key defaults to SQ.MTR, and
                // an unrecognised string also leaves item 0 checked.
                String unit = activity.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("myunit", "SQ.MTR");
                switch (unit) {
                    case "SQ.MTR":
                        checkedUnit = 0;
                        break;
                    case "SQ.FT":
                        checkedUnit = 1;
                        break;
                    case "HECTARE":
                        checkedUnit = 2;
                        break;
                    case "ACRE":
                        checkedUnit = 3;
                        break;
                    case "GUNTHA":
                        checkedUnit = 4;
                        break;
                }
                // The area is computed once, when the menu opens, and handed to
                // UnitMenuClickListener together with the unit TextView, so a later unit choice
                // works from this value.
                double calculatedArea = AppUtils.computeArea(activity.getPolygonPoints());
                unitPopup.getMenu().getItem(checkedUnit).setChecked(true);
                unitPopup.setOnMenuItemClickListener(new UnitMenuClickListener(activity, buttonUnitType, calculatedArea));
                unitPopup.show();

                break;
            default:
                // Covers type 11 and any other code. As in case 0, unsaved changes route through a
                // confirmation dialog, here with code 5; ExitDialogListener's option 5 also ends
                // in openSavedList.
                if (activity.hasUnsavedChanges) {
                    activity.showConfirmDialog(5);
                } else {
                    activity.openSavedList();
                }

                break;
        }
    }
}
