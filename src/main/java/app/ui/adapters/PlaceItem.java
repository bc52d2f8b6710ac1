/*
 * One place suggestion. toString throws if fullText is null.
 */
package app.ui.adapters;

public final class PlaceItem {
    public CharSequence placeId;
    public CharSequence primaryText;
    public CharSequence fullText;

    @Override
    public String toString() {
        return fullText.toString();
    }
}
