package items;

/**
 * An entry a selectable menu offers; MenuHost.onMenuItemSelected hands back the picked one.
 */
public interface SelectableItem {
}
