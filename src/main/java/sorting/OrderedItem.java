package sorting;

/**
 * An item with a sort position, compared by LandAdsComparator's default mode.
 */
public class OrderedItem {
    /**
     * Defaults to 0 until set, so unset items share one position.
     */
    public int order;
}
