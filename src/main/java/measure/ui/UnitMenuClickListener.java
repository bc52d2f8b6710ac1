/*
 * Applies the area unit picked from a popup menu. Each recognised item saves its unit string and
 * then rewrites the result text. The new text is the area label followed by AppUtils.formatArea of
 * the stored area. The area value stays fixed for this listener; only the saved unit and the text
 * change.
 */
package measure.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import in.nortavia.measure.R;
import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.utils.SaveFieldUtils;

import in.nortavia.util.AppUtils;

public final class UnitMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * This is the value captured when the menu was built; picking a unit never recomputes it.
     */
    public final double area;
    public final TextView resultView;
    public final FieldAreaMeasure activity;

    public UnitMenuClickListener(FieldAreaMeasure fieldAreaMeasure, TextView textView, double area) {
        this.activity = fieldAreaMeasure;
        this.resultView = textView;
        this.area = area;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        double area = this.area;
        TextView textView = this.resultView;
        FieldAreaMeasure fieldAreaMeasure = this.activity;
        // The five branches differ only in the saved string. Here acres maps to "ACRE", gunthas to
        // "GUNTHA", hectares to "HECTARE", rft to "SQ.FT" and sqmtr to "SQ.MTR".
        if (itemId == R.id.acres) {
            // Saving happens before formatting; formatArea gets no unit argument, only the area
            // and the activity.
            SaveFieldUtils.saveUnit(fieldAreaMeasure, "ACRE");
            // The label and the value are joined with no separator added here.
            String areaText = fieldAreaMeasure.getResources().getString(R.string.area) + AppUtils.formatArea(Double.valueOf(area), fieldAreaMeasure);
            textView.setText(areaText);
            return true;
        }
        if (itemId == R.id.gunthas) {
            SaveFieldUtils.saveUnit(fieldAreaMeasure, "GUNTHA");
            String areaText = fieldAreaMeasure.getResources().getString(R.string.area) + AppUtils.formatArea(Double.valueOf(area), fieldAreaMeasure);
            textView.setText(areaText);
            return true;
        }
        if (itemId == R.id.hectares) {
            SaveFieldUtils.saveUnit(fieldAreaMeasure, "HECTARE");
            String str3 = fieldAreaMeasure.getResources().getString(R.string.area) + AppUtils.formatArea(Double.valueOf(area), fieldAreaMeasure);
            textView.setText(str3);
            return true;
        }
        if (itemId == R.id.rft) {
            SaveFieldUtils.saveUnit(fieldAreaMeasure, "SQ.FT");
            String str4 = fieldAreaMeasure.getResources().getString(R.string.area) + AppUtils.formatArea(Double.valueOf(area), fieldAreaMeasure);
            textView.setText(str4);
            return true;
        }
        if (itemId == R.id.sqmtr) {
            SaveFieldUtils.saveUnit(fieldAreaMeasure, "SQ.MTR");
            String str5 = fieldAreaMeasure.getResources().getString(R.string.area) + AppUtils.formatArea(Double.valueOf(area), fieldAreaMeasure);
            textView.setText(str5);
            return true;
        }
        // An unknown item id still returns true, so the click is consumed with nothing saved or
        // changed.
        return true;
    }
}
