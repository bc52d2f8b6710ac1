/*
 * A raw Comparator whose behaviour is fixed by mode at construction. Because of the casts in
 * compare, the list being sorted must hold LandAdsModel items for modes 0 to 4 and OrderedItem
 * items for any other mode, or a ClassCastException is thrown.
 */
package app.ads.ui;

import in.nortavia.model.LandAdsModel;
import in.nortavia.util.AppUtils;

import sorting.OrderedItem;

import java.util.Comparator;

// Modes 0-4 sort land ads by price, area or date; any other mode sorts items by their order.
public final class LandAdsComparator implements Comparator {
    public final int mode;
    public final Object source;

    public LandAdsComparator(Object source, int mode) {

        this.mode = mode;
        this.source = source;
    }

    @Override
    public int compare(Object first, Object second) {
        // Descending cases call compareTo on second and ascending cases call it on first. For
        // example, with amounts 500 and 900, mode 0 puts 900 before 500 and mode 1 puts 500 before
        // 900.
        int result = 0;
        switch (this.mode) {
            case 0: {
                result = Double.valueOf(((LandAdsModel) second).getAmount()).compareTo(
                        Double.valueOf(((LandAdsModel) first).getAmount()));
                break;
            }
            case 1: {
                result = Double.valueOf(((LandAdsModel) first).getAmount()).compareTo(
                        Double.valueOf(((LandAdsModel) second).getAmount()));
                break;
            }
            case 2: {
                result = ((LandAdsModel) second).getSquerMeterValue().compareTo(
                        ((LandAdsModel) first).getSquerMeterValue());
                break;
            }
            case 3: {
                result = ((LandAdsModel) first).getSquerMeterValue().compareTo(
                        ((LandAdsModel) second).getSquerMeterValue());
                break;
            }
            case 4: {
                // Newest update first; this depends on AppUtils.parseDateToMillis returning a comparable,
                // non-null value for every ad.
                result = AppUtils.parseDateToMillis(((LandAdsModel) second).getUpdatedDate()).compareTo(
                        AppUtils.parseDateToMillis(((LandAdsModel) first).getUpdatedDate()));
                break;
            }
            default: {
                // Sorts ascending by order: an item with order 2 gets a negative result against
                // one with order 5, so it sorts first.
                result = ((OrderedItem) first).order - ((OrderedItem) second).order;
            }
        }

        return result;
    }
}
