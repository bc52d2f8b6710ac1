/*
 * Receives an ad row's selection or contact request from the list.
 */
package app.ui.adapters;

import in.nortavia.model.LandAdsModel;

public interface AdActionCallback {
    void onAdSelected(LandAdsModel ad);

    void onAdContact(LandAdsModel ad, String mobileNumber);
}
