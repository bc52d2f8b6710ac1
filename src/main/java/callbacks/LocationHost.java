package callbacks;

/**
 * The screen that hosts the recent-location list (RecentLocationActivity); it declares nothing.
 */
public interface LocationHost {
}
