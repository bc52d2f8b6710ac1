/*
 * Stores saved measurements as one Gson JSON array under "jsonstring" in the "shared_pref"
 * preferences file, and keeps a few single values in the same file. Each reader loads and parses
 * the whole array again, so every lookup costs a full parse. saveAll replaces the array outright,
 * so callers must pass the complete list.
 */
package in.nortavia.measure.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.modelclasses.SaveFieldModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sorting.SortComparator;

public abstract class SaveFieldUtils {
    public static final SortComparator sortComparator = new SortComparator(12);
    public static void saveAll(Context context, List lists) {
        // Reverses the caller's list in place before writing, so the caller sees it reversed
        // afterwards, and two calls on the same list write opposite orders.
        Collections.reverse(lists);
        Gson gson = new Gson();
        String json = gson.toJson(lists);
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit();
        editor.putString("jsonstring", json);
        editor.apply();
    }

    public static List loadSavedFields(Context context) {
        SharedPreferences pref = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        String json = pref.getString("jsonstring", null);

        List<SaveFieldModel> l = new ArrayList<>();
        // A missing or empty string gives an empty list, which the sort leaves as is.
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            l = gson.fromJson(json, new SaveFieldUtils$1().getType());
        }
        // Whatever order saveAll wrote, this method re-sorts the list with the shared
        // sortComparator before returning it.
        Collections.sort(l,sortComparator);
        return l;
    }

    public static void removeSavedField(Context context, String edited_date) {
        SharedPreferences.Editor preferences = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit();
        // Removes the preference stored under the given string, used as the key.
        preferences.remove(edited_date);
        preferences.apply();
    }

    public static void saveUnit(FieldAreaMeasure context, String setUnitType) {
        SharedPreferences.Editor preferences = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit();
        preferences.putString("myunit", setUnitType);
        preferences.apply();
    }

    public static SaveFieldModel findByTime(Context context, long date) {

        SharedPreferences pref = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        String json = pref.getString("jsonstring", null);

        List<SaveFieldModel> l = new ArrayList<>();
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            l = gson.fromJson(json, new SaveFieldUtils$4().getType());
        }
        // Scans in stored order for the first field whose edited_date equals date. With duplicates
        // the first match wins, and no match returns null.
        for(int i=0;i<l.size();i++){
            if(l.get(i).edited_date == date){
                return l.get(i);
            }
        }
        return null;

    }
    public static String getName(FieldAreaMeasure context,long date) {
        SharedPreferences pref = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
        String json = pref.getString("jsonstring", null);

        List<SaveFieldModel> l = new ArrayList<>();
        if (json != null && !json.isEmpty()) {
            Gson gson = new Gson();
            l = gson.fromJson(json, new SaveFieldUtils$3().getType());
        }
        // Uses the same scan as findByTime but returns only the name, or null when no field
        // matches.
        for(int i=0;i<l.size();i++){
            if(l.get(i).edited_date == date){
                return l.get(i).measureName;
            }
        }
        return null;
    }
    public static void saveLastTime(Context context, long currentTimeMillis) {
        SharedPreferences.Editor editor = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit();
        // Stored as a long under "time"; apply writes it in the background.
        editor.putLong("time",currentTimeMillis);
        editor.apply();
    }
}
