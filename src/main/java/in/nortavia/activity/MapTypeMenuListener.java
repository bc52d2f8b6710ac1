/*
 * Applies the map type picked from a popup menu to one of three map screens chosen by kind: 0 is
 * MapActivity, 1 is ReportByMap, and any other value is FieldAreaMeasure. Each branch sets the
 * GoogleMap type, checks the item and records the item's menu position in the screen's mapType,
 * which MapButtonClickListener reads back to pre-check the item. Every branch returns true, so the
 * click counts as handled even when no item id matches.
 */
package in.nortavia.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;

import in.nortavia.R;
import in.nortavia.measure.activities.FieldAreaMeasure;

public final class MapTypeMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int kind;
    /**
     * Cast by kind. An owner of the wrong type throws ClassCastException on the first click.
     */
    public final FragmentActivity owner;

    public MapTypeMenuListener(FragmentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        FragmentActivity fragmentOrActivity = owner;
        switch (kind) {
            case 0:
                MapActivity mapActivity = (MapActivity) fragmentOrActivity;
                // A null map skips the change, but the click is still reported as handled.
                if (mapActivity.googleMap != null) {
                    if (item.getItemId() == R.id.satellite) {
                        // setMapType uses the GoogleMap constants 1 normal, 2 satellite, 3 terrain
                        // and 4 hybrid, while mapType stores the menu position. So satellite is
                        // type 2 but index 0, and normal is type 1 but index 2.
                        mapActivity.googleMap.setMapType(2);
                        item.setChecked(true);
                        mapActivity.mapType = 0;
                    } else if (item.getItemId() == R.id.hybrid) {
                        mapActivity.googleMap.setMapType(4);
                        item.setChecked(true);
                        mapActivity.mapType = 1;
                    } else if (item.getItemId() == R.id.normal) {
                        mapActivity.googleMap.setMapType(1);
                        item.setChecked(true);
                        mapActivity.mapType = 2;
                    } else if (item.getItemId() == R.id.terrain) {
                        mapActivity.googleMap.setMapType(3);
                        item.setChecked(true);
                        mapActivity.mapType = 3;
                    }
                }
                return true;

            // Uses the same mapping for ReportByMap, whose map field is named map.
            case 1:
                ReportByMap reportByMap = (ReportByMap) fragmentOrActivity;
                if (reportByMap.map != null) {
                    if (item.getItemId() == R.id.satellite) {
                        reportByMap.map.setMapType(2);
                        item.setChecked(true);
                        reportByMap.mapType = 0;
                    } else if (item.getItemId() == R.id.hybrid) {
                    reportByMap.map.setMapType(4);
                        item.setChecked(true);
                        reportByMap.mapType = 1;
                    } else if (item.getItemId() == R.id.normal) {
                        reportByMap.map.setMapType(1);
                        item.setChecked(true);
                        reportByMap.mapType = 2;
                    } else if (item.getItemId() == R.id.terrain) {
                        reportByMap.map.setMapType(3);
                        item.setChecked(true);
                        reportByMap.mapType = 3;
                    }
                }
                return true;

            // This branch has no null check, so FieldAreaMeasure's googleMap must be set before
            // the menu is used.
            default:
                if (item.getItemId() == R.id.satellite) {
                    ((FieldAreaMeasure) fragmentOrActivity).googleMap.setMapType(2);
                    item.setChecked(true);
                    ((FieldAreaMeasure) fragmentOrActivity).mapType = 0;
                } else if (item.getItemId() == R.id.hybrid) {
                    ((FieldAreaMeasure) fragmentOrActivity).googleMap.setMapType(4);
                    item.setChecked(true);
                    ((FieldAreaMeasure) fragmentOrActivity).mapType = 1;
                } else if (item.getItemId() == R.id.normal) {
                    ((FieldAreaMeasure) fragmentOrActivity).googleMap.setMapType(1);
                    item.setChecked(true);
                    ((FieldAreaMeasure) fragmentOrActivity).mapType = 2;
                } else if (item.getItemId() == R.id.terrain) {
                    ((FieldAreaMeasure) fragmentOrActivity).googleMap.setMapType(3);
                    item.setChecked(true);
                    ((FieldAreaMeasure) fragmentOrActivity).mapType = 3;
                }
                return true;
        }


    }
}
