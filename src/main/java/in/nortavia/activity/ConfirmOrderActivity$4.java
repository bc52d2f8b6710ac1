/*
 * A Gson TypeToken subclass that captures List<PlanModel>, so parseOrderDetails can read the plans
 * array.
 */
package in.nortavia.activity;

import com.google.gson.reflect.TypeToken;

import in.nortavia.model.PlanModel;

import java.util.List;

class ConfirmOrderActivity$4 extends TypeToken<List<PlanModel>> {
    public ConfirmOrderActivity$4() {
    }
}
