/*
 * Item-selection listener whose kind picks the owner. Depending on kind, it unhides a popup list's
 * selection, copies a search suggestion into the query, or writes the chosen unit or land type
 * into filter, form and ad models. The position indexes straight into the owner's list, so that
 * list must stay in the adapter's order. onNothingSelected does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import app.ads.ui.AdFormFragment;
import app.ads.ui.PostAdsLandFragment;
import in.nortavia.activity.LandMapFilterActivity;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.LandAdsModel;

import java.util.ArrayList;

public final class SpinnerSelectListener implements
		AdapterView.OnItemSelectedListener {
	public final Object owner;
	public final int kind;

	public SpinnerSelectListener(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		switch (kind) {
		case 0:
			// -1 is AdapterView.INVALID_POSITION, for which the selection state is left as is.
			if (position != -1) {
				DropDownListView drop = ((PopupWindowHolder) owner).dropDownList;
				if (drop != null) {
					drop.setListSelectionHidden(false);
				}
			}
			break;
		case 1:
			// SearchView's own onItemSelected is package-private: the selected suggestion's text
			// becomes the query, not submitted.
			((SearchView) owner).setQuery(((SearchView) owner).getSuggestionsAdapter().convertToString((android.database.Cursor) ((SearchView) owner).getSuggestionsAdapter().getItem(position)), false);
			break;
		case 2:
			final LandMapFilterActivity fma = (LandMapFilterActivity) owner;
			ItemListModel iml = (ItemListModel) fma.areaUnits
					.get(position);
			fma.areaUnit = iml.getName();
			fma.filterModel.setAreaUnit(iml
					.getName());
			break;
		case 3:
			PostAdsLandFragment plf = (PostAdsLandFragment) owner;
			iml = (ItemListModel) plf.calType.get(position);
			// Position 0 counts as no choice: it leaves the land type unchanged, hides the type
			// label with margin 0 and removes the state layout. Any later position stores the
			// item's value and shows both views, with margin 5 passed to setMarginDp.
			if (position > 0) {
				plf.calLandAdsModels.setLandType(iml
						.getValue());
				plf.calState_layout
						.setVisibility(View.VISIBLE);
				plf.calType_txt
						.setVisibility(View.VISIBLE);
				PostAdsLandFragment.setMarginDp(plf, plf.calType_txt,
						5);
			} else {
				PostAdsLandFragment
						.setMarginDp(
								plf,
								plf.calType_txt,
								0);
				plf.calType_txt
						.setVisibility(View.INVISIBLE);
				plf.calState_layout
						.setVisibility(View.GONE);
			}
			break;
		default:
			AdFormFragment aff = (AdFormFragment) owner;
			// rootView is cast to a list of items. The chosen item's value becomes the ad's area
			// unit and its name the display text, then updateRate runs.
			ItemListModel areaListModel = (ItemListModel) ((ArrayList<?>) aff.rootView)
					.get(position);
			((LandAdsModel) aff.model)
					.setAreaUnit(areaListModel
							.getValue());
			((LandAdsModel) aff.model).setAreaUnitToDisplay(areaListModel
					.getName());
			AdFormFragment.updateRate(aff);
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
