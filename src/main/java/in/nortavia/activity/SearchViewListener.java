package in.nortavia.activity;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * The home screen's place search box: each change of the text asks the place list for matching
 * places; closing the box hides the result lists again.
 */
public final class SearchViewListener implements MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener {

    public final MainActivity activity;

    public SearchViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the search view; the list already follows each change.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // The filter runs asynchronously, so results may lag behind fast typing.
        activity.placesAdapter.getFilter().filter(newText);
        return false;
    }

    @Override
    public final void onSearchViewShown() {
    }

    @Override
    public final void onSearchViewClosed() {
        activity.hideSearchResults();
    }
}
