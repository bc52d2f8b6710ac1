package in.nortavia.measure.utils;

import com.google.gson.reflect.TypeToken;

import in.nortavia.measure.modelclasses.SaveFieldModel;

import java.util.ArrayList;

/**
 * Captures ArrayList<SaveFieldModel> as a runtime Type so Gson builds typed list elements.
 */
class SaveFieldUtils$1 extends TypeToken<ArrayList<SaveFieldModel>> {
    public SaveFieldUtils$1() {}
}
