/*
 * Feeds a RecyclerView in one of five fixed modes picked by the constructor's viewType: 0 for ads,
 * 1 for nearby brokers, 2 for reports, 3 for templates and any other value for plans.
 * onCreateViewHolder inflates the layout for the mode and assigns the holder's views.
 * onBindViewHolder casts the item at the position to the mode's model type and fills the holder.
 * Each bound row gets an ActionClickListener built from a mode-specific code, this adapter and the
 * row's model. The Activity passed in serves as the Context for preferences, resources and Glide.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import in.nortavia.R;
import in.nortavia.model.AdsResponseModel;
import in.nortavia.model.NearbuyBrokersModel;
import in.nortavia.model.PlanModel;
import in.nortavia.model.ReportListModel;
import in.nortavia.model.TemplatesModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Every element must be the model type of the mode, since binding casts without checking.
     */
    public final List items;
    public final Context context;
    public final int viewType;

    /**
     * Storing the Activity as the Context is what lets the plan mode cast it back to Activity.
     */
    public MultiTypeAdapter(Activity activity, List items, int viewType) {
        this.viewType = viewType;
        this.context = activity;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType parameter is ignored; the field set at construction picks the layout and
        // holder for every row.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_response, parent, false);
                AdViewHolder adViewHolder = new AdViewHolder(view);
                adViewHolder.nameView = view.findViewById(R.id.tx_landname);
                adViewHolder.dateView = view.findViewById(R.id.txt_view);
                adViewHolder.clickContainer = view.findViewById(R.id.custom_ads_recycler);
                return adViewHolder;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_broker, parent, false);
                ProfileViewHolder profileViewHolder = new ProfileViewHolder(view);
                profileViewHolder.avatar = view.findViewById(R.id.img_user_profile);
                profileViewHolder.nameView = view.findViewById(R.id.tv_name);
                profileViewHolder.subtitleView = view.findViewById(R.id.tv_village);
                profileViewHolder.clickLayout = view.findViewById(R.id.layout_details);
                return profileViewHolder;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_card, parent, false);
                CardListViewHolder cardListViewHolder = new CardListViewHolder(view);
                cardListViewHolder.titleView = view.findViewById(R.id.titleTextView);
                cardListViewHolder.subtitleView = view.findViewById(R.id.subtitleTextView);
                cardListViewHolder.valueView = view.findViewById(R.id.txt_view);
                cardListViewHolder.cardView = view.findViewById(R.id.card_view);
                return cardListViewHolder;
            }
            case 3: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_card, parent, false);
                CardItemViewHolder cardItemViewHolder = new CardItemViewHolder(view);
                cardItemViewHolder.titleView = view.findViewById(R.id.txtMultipleFields);
                cardItemViewHolder.valueView = view.findViewById(R.id.txtTemplateMultipleFieldsInInt);
                cardItemViewHolder.cardView = view.findViewById(R.id.card_view);
                return cardItemViewHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
                PlanViewHolder planViewHolder = new PlanViewHolder(view);
                planViewHolder.titleView = view.findViewById(R.id.txt_title);
                planViewHolder.priceView = view.findViewById(R.id.tv_price);
                planViewHolder.creditView = view.findViewById(R.id.tv_credit);
                planViewHolder.buyButton = view.findViewById(R.id.buy_button);
                return planViewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Context context = this.context;
        switch (this.viewType) {
            case 0: {
                AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                AdsResponseModel adsResponseModel = (AdsResponseModel) items.get(position);
                adViewHolder.nameView.setText(adsResponseModel.getName());

                String convertedDate = "";
                SharedPreferences myPrefs;
                SharedPreferences.Editor myPrefsEditor;
                String unConvertedDate = adsResponseModel.getDate();
                myPrefs = context.getSharedPreferences("MySP", Context.MODE_PRIVATE);
                myPrefsEditor = myPrefs.edit();

                try {
                    // Parses the stored text as day/month/year with a 12-hour hour field. It then
                    // reformats it as hour and minute followed by the day, a literal th, the short
                    // month and the year. Both formats use the default locale.
                    SimpleDateFormat simpleDateFormatOne = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                    Date date = simpleDateFormatOne.parse(unConvertedDate);
                    SimpleDateFormat simpleDateFormatSecond = new SimpleDateFormat("hh:mm, d'th' MMM yyyy");
                    convertedDate = simpleDateFormatSecond.format(date);
                } catch (Exception Ex) {
                    // Any failure, including a null or malformed date that makes parse throw,
                    // leaves the converted text empty, so the row shows a blank date.
                    convertedDate = "";
                }
                // The converted text is written to the MySP preferences under formatedDate and
                // read straight back. apply() updates the in-memory preferences at once, so the
                // read returns the value just written even though the disk write happens later.
                // Each bind overwrites the key with its own row's date.
                myPrefsEditor.putString("formatedDate", convertedDate);
                myPrefsEditor.apply();
                String entryDate = myPrefs.getString("formatedDate", "");
                adViewHolder.dateView.setText(entryDate);
                // A new listener is set on each bind and replaces any listener left on the
                // recycled holder.
                adViewHolder.clickContainer.setOnClickListener(new app.ui.ActionClickListener(8, this, adsResponseModel));
                break;
            }
            case 1: {
                ProfileViewHolder profileViewHolder = (ProfileViewHolder) viewHolder;
                NearbuyBrokersModel model = (NearbuyBrokersModel) items.get(position);
                // The image is loaded only when a URL is present. Otherwise the recycled view
                // is cleared of any earlier image.
                if (model.getUserImage() != null && !model.getUserImage().equals("")) {
                    // The placeholder shows while the image loads and the error drawable shows if
                    // the load fails. These options are applied as the request manager's defaults
                    // before the load starts.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.img_placeholder);
                    options.error(R.drawable.ic_profile_placeholder);
                    Glide.with(context)
                            .applyDefaultRequestOptions(options)
                            .load(model.getUserImage())
                            .into(profileViewHolder.avatar);
                } else {
                    Glide.with(context).clear(profileViewHolder.avatar);
                }
                if (!TextUtils.isEmpty(model.getName())) {
                    profileViewHolder.nameView.setVisibility(View.VISIBLE);
                    profileViewHolder.nameView.setText(model.getName());
                } else {
                    // Each branch sets the visibility, since a recycled holder may have been
                    // hidden for an earlier row.
                    profileViewHolder.nameView.setVisibility(View.GONE);
                }
                // The subtitle needs both parts: with taluka A and district B it reads "A, B", and
                // if either is empty the view is hidden.
                if (!TextUtils.isEmpty(model.getTaluka()) && !TextUtils.isEmpty(model.getDistrict())) {
                    profileViewHolder.subtitleView.setVisibility(View.VISIBLE);
                    profileViewHolder.subtitleView.setText(model.getTaluka() + ", " + model.getDistrict());
                } else {
                    profileViewHolder.subtitleView.setVisibility(View.GONE);
                }
                profileViewHolder.clickLayout.setOnClickListener(new app.ui.ActionClickListener(12, this, model));
                break;
            }
            case 2: {
                CardListViewHolder cardListViewHolder = (CardListViewHolder) viewHolder;
                ReportListModel reportListModel = (ReportListModel) items.get(position);
                // The title depends on which survey fields exist. A survey number without both
                // coordinates gives the prefix, the number and the village. A number with both
                // coordinates adds the latitude and longitude. Both coordinates without a number
                // give the village and the coordinates. With no number and a missing coordinate,
                // no branch runs and the title is not set during this bind.
                if (!TextUtils.isEmpty(reportListModel.getSurveyModel().surveyNo)
                        && (reportListModel.getSurveyModel().surveyLat == null
                        || reportListModel.getSurveyModel().surveyLon == null)) {
                    cardListViewHolder.titleView.setText(
                            context.getResources().getString(R.string.survey_no_prefix)
                                    + reportListModel.getSurveyModel().surveyNo
                                    + ", "
                                    + reportListModel.getSurveyModel().villageName);
                } else if (!TextUtils.isEmpty(reportListModel.getSurveyModel().surveyNo)
                        && reportListModel.getSurveyModel().surveyLat != null
                        && reportListModel.getSurveyModel().surveyLon != null) {
                    // Coordinates are rounded to four decimals, so 12.345678 becomes 12.3457.
                    // String.format uses the default locale, so the decimal separator follows that
                    // locale.
                    cardListViewHolder.titleView.setText(
                            context.getResources().getString(R.string.survey_no_prefix)
                                    + reportListModel.getSurveyModel().surveyNo
                                    + ", "
                                    + reportListModel.getSurveyModel().villageName
                                    + ", "
                                    + String.format("%.4f", reportListModel.getSurveyModel().surveyLat)
                                    + ", "
                                    + String.format("%.4f", reportListModel.getSurveyModel().surveyLon));
                } else if (TextUtils.isEmpty(reportListModel.getSurveyModel().surveyNo)
                        && reportListModel.getSurveyModel().surveyLat != null
                        && reportListModel.getSurveyModel().surveyLon != null) {
                    cardListViewHolder.titleView.setText(
                            reportListModel.getSurveyModel().villageName
                                    + ", "
                                    + String.format("%.4f", reportListModel.getSurveyModel().surveyLat)
                                    + ", "
                                    + String.format("%.4f", reportListModel.getSurveyModel().surveyLon));
                }
                // Joins taluka, district and state with commas; string concatenation prints a null
                // part as the text null.
                cardListViewHolder.subtitleView.setText(
                        reportListModel.getSurveyModel().talukaName
                                + ", "
                                + reportListModel.getSurveyModel().districtName
                                + ", "
                                + reportListModel.getSurveyModel().stateName);
                // The report's date is shown exactly as stored, with no reformatting.
                cardListViewHolder.valueView.setText(reportListModel.getDate());
                cardListViewHolder.cardView.setOnClickListener(
                        new app.ui.ActionClickListener(13, this, reportListModel));
                break;
            }
            case 3: {
                CardItemViewHolder cardItemViewHolder = (CardItemViewHolder) viewHolder;
                TemplatesModel templatesModel = (TemplatesModel) items.get(position);
                // The template title and data are shown exactly as stored.
                cardItemViewHolder.titleView.setText(templatesModel.getTitle());
                cardItemViewHolder.valueView.setText(templatesModel.getTemplateData());
                cardItemViewHolder.cardView.setOnClickListener(
                        new app.ui.ActionClickListener(14, this, templatesModel));
                break;
            }
            default: {
                PlanViewHolder planViewHolder = (PlanViewHolder) viewHolder;
                PlanModel planModel = (PlanModel) items.get(position);
                // The cast succeeds because the constructor accepts only an Activity for the
                // context field.
                Activity activity = (Activity) context;
                // With a save percent of 20, the title reads the plan_save string, a space, then
                // 20%.
                planViewHolder.titleView.setText(
                        activity.getString(R.string.plan_save)
                                + " "
                                + planModel.getSavePercent()
                                + "%");
                // The price text is the plan_price string, the rupee sign and the plan price,
                // separated by spaces.
                planViewHolder.priceView.setText(
                        activity.getString(R.string.plan_price)
                                + " "
                                + "\u20b9"
                                + " "
                                + planModel.getPlan_price());
                // The credit text is the plan_get string, the credit count, then the credits
                // string, each separated by a space.
                planViewHolder.creditView.setText(
                        activity.getString(R.string.plan_get)
                                + " "
                                + planModel.getCredit()
                                + " "
                                + activity.getResources().getString(R.string.credits));
                planViewHolder.buyButton.setOnClickListener(
                        new app.ui.ActionClickListener(10, this, planModel));
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the list size, so an empty list shows no rows.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
