/*
 * Shows a filter screen for land listings and returns the chosen filter to the caller as an
 * activity result. onCreate takes a FilterModel from the launching intent, or makes a new one with
 * amount 100. It then builds the views, wires each option view and the apply button to onClick,
 * and restores the stored amount, area, land type, poster and area unit into the controls. Option
 * clicks update the landType or postedBy strings and repaint their group. Apply copies the seek
 * bar, those strings and the area text into the same FilterModel, returns it under
 * "intent_filter_model" with result code 9, and finishes.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import in.nortavia.R;
import in.nortavia.model.FilterModel;
import in.nortavia.model.ItemListModel;

import java.util.ArrayList;

import app.ui.SpinnerSelectListener;
import watchers.InputWatcher;

public class LandMapFilterActivity extends BaseActivity implements View.OnClickListener {

    public final LandMapFilterActivity selfRef = this;
    /**
     * Raw list of ItemListModel entries built from the dimension_unit string array; it backs the
     * area unit spinner, so its indexes are the spinner positions.
     */
    public final ArrayList areaUnits = new ArrayList();
    public Spinner areaUnitSpinner;
    /**
     * Current land type choice: "any", "Non-Agriculture", "Agriculture" or "Industrial", set by
     * onClick or the restore code. Apply turns a value equal to filter_any, ignoring case, into
     * null.
     */
    public String landType;
    public EditText areaInput;
    public TextView amountLabel;
    public TextView anyPosterButton;
    public TextView landBrokerButton;
    public TextView bankCorporateButton;
    public TextView individualButton;
    public TextView builderButton;
    public TextView anyLandTypeButton;
    public TextView nonAgricultureButton;
    public TextView agricultureButton;
    public TextView industrialButton;
    /**
     * Current poster choice, set by onClick or restored from the model. It stays null when the
     * stored value matches none of the known strings, and apply turns both null and filter_any
     * into null.
     */
    public String postedBy;
    public SeekBar amountSeekBar;

    /**
     * The model being edited: it comes from the caller's intent, is changed in place on apply, and
     * is the object put back into the result intent.
     */
    public FilterModel filterModel;
    public String areaUnit;

    /**
     * Single-choice highlight for the four land type views: each one is reset to the plain border
     * and secondary text colour, then the given view gets the selected border and primary colour.
     * Resetting first is what clears the previous choice.
     */
    public final void selectLandTypeView(TextView textView) {
        anyLandTypeButton.setBackgroundResource(R.drawable.bg_blog_border);
        anyLandTypeButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        industrialButton.setBackgroundResource(R.drawable.bg_blog_border);
        industrialButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        agricultureButton.setBackgroundResource(R.drawable.bg_blog_border);
        agricultureButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        nonAgricultureButton.setBackgroundResource(R.drawable.bg_blog_border);
        nonAgricultureButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        textView.setBackgroundResource(R.drawable.reg_full_rounded_border_selected);
        textView.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }

    /**
     * Same pattern as selectLandTypeView, applied to the five posted-by views, so only the view
     * passed in ends up highlighted.
     */
    public final void selectPostedByView(TextView textView) {
        anyPosterButton.setBackgroundResource(R.drawable.bg_blog_border);
        anyPosterButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        landBrokerButton.setBackgroundResource(R.drawable.bg_blog_border);
        landBrokerButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        bankCorporateButton.setBackgroundResource(R.drawable.bg_blog_border);
        bankCorporateButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        individualButton.setBackgroundResource(R.drawable.bg_blog_border);
        individualButton.setTextColor(getResources().getColor(R.color.textColorSecondary));
        builderButton.setBackgroundResource(R.drawable.bg_blog_border);
        builderButton.setTextColor(getResources().getColor(R.color.textColorSecondary));

        textView.setBackgroundResource(R.drawable.reg_full_rounded_border_selected);
        textView.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }

    @Override
    public void onClick(View view) {
        // Each option click repaints its group and records the matching string; nothing reaches
        // filterModel until the apply button is clicked.
        switch (view.getId()) {
            case R.id.land_type_any:
                selectLandTypeView(anyLandTypeButton);
                landType = "any";
                break;
            case R.id.land_type_non_agriculture:
                landType = "Non-Agriculture";
                selectLandTypeView(nonAgricultureButton);
                break;
            case R.id.land_type_agriculture:
                landType = "Agriculture";
                selectLandTypeView(agricultureButton);
                break;
            case R.id.land_type_industrial:
                landType = "Industrial";
                selectLandTypeView(industrialButton);
                break;
            case R.id.posted_by_any:
                selectPostedByView(anyPosterButton);
                postedBy = "any";
                break;
            case R.id.posted_by_land_broker:
                selectPostedByView(landBrokerButton);
                postedBy = "Land Broker";

                break;
            case R.id.posted_by_bank_and_corporate:
                selectPostedByView(bankCorporateButton);
                postedBy = "Bank And Corporate";
                break;
            case R.id.posted_by_individual:
                selectPostedByView(individualButton);
                postedBy = "Individual";
                break;
            case R.id.posted_by_builder:
                selectPostedByView(builderButton);
                postedBy = "Builder";
                break;
            case R.id.apply_filter:
                // maximum progress means no amount limit
                if (amountSeekBar.getProgress() == 100) {
                    filterModel.setAmount(-1);
                } else {
                    // Any other progress is stored as it is, e.g. progress 45 gives amount 45.
                    filterModel.setAmount(amountSeekBar.getProgress());
                }

                // A land type is stored only when it is non-empty and differs from filter_any
                // ignoring case. Otherwise null is stored, which clears any land type the model
                // held before.
                if (!TextUtils.isEmpty(landType) && !landType.equalsIgnoreCase(getResources().getString(R.string.filter_any))) {
                    filterModel.setLandType(landType);
                } else {
                    filterModel.setLandType(null);
                }

                // Posted-by follows the same rule, so a postedBy that is still null because
                // nothing was restored or clicked also becomes null.
                if (!TextUtils.isEmpty(postedBy) && !postedBy.equalsIgnoreCase(getResources().getString(R.string.filter_any))) {
                    filterModel.setPostedBy(postedBy);
                } else {
                    filterModel.setPostedBy(null);
                }

                // The trimmed text must parse as an int, because Integer.parseInt throws
                // NumberFormatException for anything else. An empty field stores null and removes
                // any earlier area.
                if (!TextUtils.isEmpty(areaInput.getText().toString())) {
                    filterModel.setArea(Integer.parseInt(areaInput.getText().toString().trim()));
                } else {
                    filterModel.setArea(null);
                }

                // The caller gets back the same FilterModel, serialized into the extra, with
                // result code 9 rather than RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("intent_filter_model", filterModel);
                setResult(9, intent);
                finish();
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_map_filter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.filter_title));
        // A fresh model starts with amount 100, which the restore code below shows as full seek
        // bar progress.
        filterModel = (FilterModel) getIntent().getSerializableExtra("intent_filter_model");
        if (filterModel == null) {
            filterModel = new FilterModel();
            filterModel.setAmount(100);
        }

        amountLabel = (TextView) findViewById(R.id.amount_range_label);

        // find views by TextView not radioButton.
        anyLandTypeButton = (TextView) findViewById(R.id.land_type_any);
        nonAgricultureButton = (TextView) findViewById(R.id.land_type_non_agriculture);
        agricultureButton = (TextView) findViewById(R.id.land_type_agriculture);
        industrialButton = (TextView) findViewById(R.id.land_type_industrial);
        amountSeekBar = (SeekBar) findViewById(R.id.amount_range);
        areaInput = (EditText) findViewById(R.id.input_land_area);

        anyPosterButton = (TextView) findViewById(R.id.posted_by_any);
        landBrokerButton = (TextView) findViewById(R.id.posted_by_land_broker);
        bankCorporateButton = (TextView) findViewById(R.id.posted_by_bank_and_corporate);
        individualButton = (TextView) findViewById(R.id.posted_by_individual);
        builderButton = (TextView) findViewById(R.id.posted_by_builder);

        Button applyButton = (Button) findViewById(R.id.apply_filter);

        // click listeners
        anyLandTypeButton.setOnClickListener(selfRef);
        nonAgricultureButton.setOnClickListener(selfRef);
        agricultureButton.setOnClickListener(selfRef);
        industrialButton.setOnClickListener(selfRef);

        anyPosterButton.setOnClickListener(selfRef);
        landBrokerButton.setOnClickListener(selfRef);
        builderButton.setOnClickListener(selfRef);
        individualButton.setOnClickListener(selfRef);
        bankCorporateButton.setOnClickListener(selfRef);
        applyButton.setOnClickListener(selfRef);

        // default 100
        amountLabel.setText(String.format("%d %s", 100, getResources().getString(R.string.posting_label_price)));
        // The seek listener is attached before the saved progress is restored further down, so a
        // setProgress call that changes the value can reach it.
        amountSeekBar.setOnSeekBarChangeListener(new LandMapFilterSeekListener(LandMapFilterActivity.this));


        areaUnits.clear();
        String[] areaData = getResources().getStringArray(R.array.dimension_unit);
        for (String anAreaData : areaData) {
            areaUnits.add(new ItemListModel(anAreaData));
        }

        areaUnitSpinner = (Spinner) findViewById(R.id.input_post_area_unit_spinner);
        // Items are laid out with the support spinner layout and their text is bound into sp_item;
        // the open list uses spinner_dropdown_item.
        ArrayAdapter spinnerAdapter = new ArrayAdapter<>(selfRef, R.layout.support_simple_spinner_dropdown_item, R.id.sp_item, areaUnits);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        areaUnitSpinner.setAdapter(spinnerAdapter);
        // The spinner listener and the area watcher each get this activity and their own code.
        // Both are attached before the stored unit and area are put back, so those restoring calls
        // can reach them.
        areaUnitSpinner.setOnItemSelectedListener(new SpinnerSelectListener(selfRef, 2));
        areaInput.addTextChangedListener(new InputWatcher(selfRef, 4));

        // set previous selected default values
        // SeekBar
        if (filterModel.getAmount() != null) {
            // -1 is the stored form of the maximum, so it maps back to progress 100; a null amount
            // also shows 100.
            if (filterModel.getAmount() == -1) {
                amountSeekBar.setProgress(100);
            } else {
                amountSeekBar.setProgress(filterModel.getAmount());
            }
        } else {
            amountSeekBar.setProgress(100);
        }

        //  Area
        if (filterModel.getArea() != null) {
            // Appending an empty string turns the Integer into its decimal text, e.g. 250 becomes
            // "250".
            areaInput.setText(filterModel.getArea() + "");
        }
        //  Land Type

        if (!TextUtils.isEmpty(filterModel.getLandType()) && filterModel.getLandType().equals(nonAgricultureButton.getText().toString().trim())) {
            landType = "Non-Agriculture";
            selectLandTypeView(nonAgricultureButton);

        } else if (!TextUtils.isEmpty(filterModel.getLandType()) && filterModel.getLandType().equals(agricultureButton.getText().toString().trim())) {
            landType = "Agriculture";
            selectLandTypeView(agricultureButton);

        } else if (!TextUtils.isEmpty(filterModel.getLandType()) && filterModel.getLandType().equals(industrialButton.getText().toString().trim())) {
            landType = "Industrial";
            selectLandTypeView(industrialButton);

        } else if (!TextUtils.isEmpty(filterModel.getLandType()) && filterModel.getLandType().equals(anyLandTypeButton.getText().toString().trim())) {
            landType = "any";
            selectLandTypeView(anyLandTypeButton);

        } else {
            landType = "any";
            selectLandTypeView(anyLandTypeButton);
        }

        //  Posted By
        if (!TextUtils.isEmpty(filterModel.getPostedBy()) && filterModel.getPostedBy().equals("Bank And Corporate")) {
            selectPostedByView(bankCorporateButton);
            postedBy = "Bank And Corporate";
        }

        if (!TextUtils.isEmpty(filterModel.getPostedBy()) && filterModel.getPostedBy().equals("Individual")) {
            selectPostedByView(individualButton);
            postedBy = "Individual";
        }

        if (!TextUtils.isEmpty(filterModel.getPostedBy()) && filterModel.getPostedBy().equals("Builder")) {
            selectPostedByView(builderButton);
            postedBy = "Builder";

        } else if (!TextUtils.isEmpty(filterModel.getPostedBy()) && filterModel.getPostedBy().equals("Land Broker")) {
            selectPostedByView(landBrokerButton);
            postedBy = "Land Broker";

        } else if (!TextUtils.isEmpty(filterModel.getPostedBy()) && filterModel.getPostedBy().equals("any")) {
            selectPostedByView(anyPosterButton);
            postedBy = "any";
        }
        // Position 0, the first unit, is used when the model has no area unit or no list name
        // equals it.
        int selectedItem = 0;
        if (!TextUtils.isEmpty(filterModel.getAreaUnit())) {
            // keeps the last matching unit, skipping the entry after each match
            for (int i = 0; i < areaUnits.size(); i++) {
                if (filterModel.getAreaUnit() != null) {
                    if (filterModel.getAreaUnit().equals(((ItemListModel) areaUnits.get(i)).getName())) {
                        selectedItem = i;
                        i++;
                    }
                }

            }
        }
        areaUnitSpinner.setSelection(selectedItem);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Up in the action bar behaves like the back key; super's result is still returned
            // afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
