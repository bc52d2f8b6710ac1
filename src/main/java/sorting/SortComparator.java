package sorting;

import java.util.Comparator;

import in.nortavia.measure.modelclasses.SaveFieldModel;

/**
 * Comparator chosen by mode. Mode 12: saved fields by their edit time, newest first.
 */
public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        // Second is compared against first, so larger edited_date values, the newest, come first;
        // both arguments must be SaveFieldModel.
        return Long.compare(((SaveFieldModel) second).edited_date, ((SaveFieldModel) first).edited_date);
    }
}
