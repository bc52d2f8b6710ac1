/*
 * A Gson TypeToken that keeps the ArrayList of SurveyModel element type when saved search history
 * is read back.
 */
package in.nortavia.util;

import com.google.gson.reflect.TypeToken;

import in.nortavia.model.SurveyModel;

import java.util.ArrayList;

class SearchHistory$1 extends TypeToken<ArrayList<SurveyModel>> {
    public SearchHistory$1() {
    }
}
