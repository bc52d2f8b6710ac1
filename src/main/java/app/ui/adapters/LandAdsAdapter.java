/*
 * Binds land ad records into RecyclerView rows and wires each row's taps. onBindViewHolder handles
 * four kinds of item: ads not owned by the user, own drafts, own pending or rejected ads, and own
 * approved ads. Each kind fills the same views with different fallbacks and attaches an
 * AdActionListener with type 0, 1, 2 or 3. Approved rows also get a DialogActionClickListener on
 * the active icon. updateActiveStatus posts a new active flag to the server through an
 * ActiveStatusCallback that holds the adapter, holder and ad. The adapter's single progress dialog
 * is shown before requests here and in AdActionListener.
 */
package app.ui.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import callbacks.ActiveStatusCallback;
import params.ParamsBuilder;
import com.bumptech.glide.request.RequestOptions;
import api.ApiClient;
import text.StringUtils;
import in.nortavia.R;
import in.nortavia.activity.DialogActionClickListener;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.AppLogger;
import com.bumptech.glide.RequestManager;

import java.util.HashMap;
import java.util.List;

public class LandAdsAdapter extends RecyclerView.Adapter {
    /**
     * This context is used for resources, Glide and network calls. AdActionListener casts it to
     * MainActivity when a signed-out user taps a type-0 row.
     */
    public Context context;
    /**
     * The constructor builds this dialog as non-cancelable. The no-argument constructor leaves it
     * null, which is why updateActiveStatus checks it before showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Each element is cast to LandAdsModel at bind time, and the list's size is the item count.
     */
    public List items; // List for Ads
    /**
     * AdActionListener calls onAdSelected for types 1 to 3, and calls onAdContact for the user's
     * own ad at type 0.
     */
    public AdActionCallback listener; // Interface for callbacks
    /**
     * Neither constructor sets this field. AdActionListener passes it as the mobileNumber argument
     * of onAdContact.
     */
    public String userId;
    /**
     * Holds the status view of the row being bound; it is looked up again at each bind.
     */
    public TextView statusView;

    /**
     * The activity is needed here because the progress dialog is created from it. Its message
     * comes from the please_wait string.
     */
    public LandAdsAdapter(Activity context, List list, AdActionCallback listener) {
        this.context = context;
        this.items = list;
        this.listener = listener;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //Create View of ItemView
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.inflate_land_ads, viewGroup, false);
        // Child views are looked up once per holder and cached on AdHolder, so binding does not
        // search the view tree again.
        AdHolder vh = new AdHolder(v);

        vh.areaView = v.findViewById(R.id.adArea);
        vh.amountView = v.findViewById(R.id.adPrice);
        vh.talukaView = v.findViewById(R.id.adTaluka);
        vh.landTypeView = v.findViewById(R.id.adZone);
        vh.roadRiverView = v.findViewById(R.id.adSubTypes);
        TextView titleView = (TextView) v.findViewById(R.id.tv_reason);
        vh.imageView = v.findViewById(R.id.adImageView);
        vh.activeIcon = v.findViewById(R.id.activeIcon);
        vh.clickLayout = v.findViewById(R.id.mainLayoutAds);
        // This writes the shared field, but every bind overwrites it with the status view of the
        // row being bound, so this value only lasts until the next bind.
        statusView = v.findViewById(R.id.statusView);
        vh.statusLayout = v.findViewById(R.id.statusLayout);
        return vh;
    }

    //Perform actions with controls
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AdHolder holder = (AdHolder) viewHolder;
        LandAdsModel currentItem = (LandAdsModel) items.get(i);
        // Looked up again on each bind because one field serves all rows. Every status write later
        // in this call then goes to this row's view.
        statusView = holder.itemView.findViewById(R.id.statusView);
        // Sets a baseline where every view is visible. Each branch below then hides only what its
        // kind of item lacks.
        holder.amountView.setVisibility(View.VISIBLE);
        holder.talukaView.setVisibility(View.VISIBLE);
        holder.statusLayout.setVisibility(View.VISIBLE);
        holder.activeIcon.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.VISIBLE);

        // Rows for other users' ads hide the status bar, show every field as given, and get a
        // type-0 listener. An own ad that is not a draft, with a status matching none of PENDING,
        // REJECTED or APPROVED, enters no branch. That row keeps the text, image and click
        // listener of the item it last showed.
        if (!currentItem.isMyAds()) {
            //Show Ads
            holder.statusLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(currentItem.getArea()) && !TextUtils.isEmpty(currentItem.getAreaUnit())) {
                holder.areaView.setText(currentItem.getArea() + " " + currentItem.getAreaUnit());
            } else {
                holder.areaView.setText(currentItem.getArea() + " " + currentItem.getAreaUnit());
            }

            holder.amountView.setText(AppLogger.formatAmount(currentItem.getAmount()));

            holder.talukaView.setText(currentItem.getTaluka());

            holder.landTypeView.setText(currentItem.getLandType());

            // Chooses the road/river label from the two flags. Both false gives both labels joined
            // by " | ". Any case with road set takes the second branch, even when river is also
            // set. Only river set takes the third branch. The same chain repeats in each branch
            // below.
            if (!currentItem.getRiverTouch() && !currentItem.getRoadTouch()) {
                holder.roadRiverView.setText(context.getResources().getString(R.string.no_river) + " | " + context.getResources().getString(R.string.no_road));
            } else if (currentItem.getRoadTouch()) {
                holder.roadRiverView.setText(context.getResources().getString(R.string.no_road));
            } else if (currentItem.getRiverTouch()) {
                holder.roadRiverView.setText(context.getResources().getString(R.string.no_river));
            }

            // Loaded for every such ad, even with an empty image URL. By contrast, the draft and
            // approved branches clear the image when the URL is empty.
            loadImage(holder, currentItem);

            // Type 0 routes the tap through the login check and the seen response.
            AdActionListener adActionListener = new AdActionListener(this, currentItem, 0);
            holder.clickLayout.setOnClickListener(adActionListener);
        } else {
            // Views hidden with GONE here are made visible again at the start of each bind, so a
            // reused row does not keep them hidden from an earlier item.
            if (currentItem.isDraft()) {
                //Set Data
                holder.statusLayout.setVisibility(View.GONE);
                holder.activeIcon.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);

                // Drafts may be missing fields. An empty area or unit shows "-", and an empty
                // amount hides the price view instead of formatting it.
                if (!TextUtils.isEmpty(currentItem.getArea()) && !TextUtils.isEmpty(currentItem.getAreaUnit())) {
                    holder.areaView.setText(currentItem.getArea() + " " + currentItem.getAreaUnit());
                } else {
                    holder.areaView.setText("-");
                }

                if (TextUtils.isEmpty(currentItem.getAmount())) {
                    holder.amountView.setVisibility(View.GONE);
                } else {
                    holder.amountView.setText(AppLogger.formatAmount(currentItem.getAmount()));
                }

                if (TextUtils.isEmpty(currentItem.getVillage())) {
                    holder.talukaView.setVisibility(View.GONE);
                } else {
                    holder.talukaView.setText(currentItem.getTaluka());
                }

                holder.landTypeView.setText(currentItem.getLandType());

                if (!currentItem.getRiverTouch() && !currentItem.getRoadTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_river) + " | " + context.getResources().getString(R.string.no_road));
                } else if (currentItem.getRoadTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_road));
                } else if (currentItem.getRiverTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_river));
                }

                // Clearing cancels any Glide request and removes the image left on a recycled row
                // from an earlier item.
                if (!TextUtils.isEmpty(currentItem.getImage())) {
                    loadImage(holder, currentItem);
                } else {
                    Glide.with(context).clear(holder.imageView);
                }

                // Type 1 sends the tap to onAdSelected.
                AdActionListener adActionListener = new AdActionListener(this, currentItem, 1);
                holder.clickLayout.setOnClickListener(adActionListener);
            } else if (currentItem.getStatus().equalsIgnoreCase("PENDING") || currentItem.getStatus().equalsIgnoreCase("REJECTED")) {
                //Set Data
                holder.activeIcon.setVisibility(View.GONE);
                holder.areaView.setText(StringUtils.concat(currentItem.getArea(), " ", currentItem.getAreaUnit()));
                holder.amountView.setText(AppLogger.formatAmount(currentItem.getAmount()));
                holder.talukaView.setText(currentItem.getTaluka());
                holder.landTypeView.setText(currentItem.getLandType());

                if (!currentItem.getRiverTouch() && !currentItem.getRoadTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_river) + " | " + context.getResources().getString(R.string.no_road));
                } else if (currentItem.getRoadTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_road));
                } else if (currentItem.getRiverTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_river));
                }
                // Pending and rejected rows always request the image, without checking for an
                // empty URL.
                loadImage(holder, currentItem);

                // Type 2 also ends in onAdSelected.
                AdActionListener adActionListener = new AdActionListener(this, currentItem, 2);
                holder.clickLayout.setOnClickListener(adActionListener);

                // A REJECTED status shows the reason in red. Any other status reaching this point
                // gets the pending text in orange.
                if (currentItem.getStatus().equals("REJECTED")) {
                    statusView.setTextColor(context.getResources().getColor(R.color.red_600));
                    statusView.setText(context.getResources().getString(R.string.rejection_reason) + " : " + currentItem.getReason());
                } else {
                    statusView.setText(R.string.pending);
                    statusView.setTextColor(context.getResources().getColor(R.color.orange_600));
                }
            } else if (currentItem.getStatus().equalsIgnoreCase("APPROVED")) {
                //Set Data
                holder.statusLayout.setVisibility(View.VISIBLE);

                // getIsActive returns a boxed Boolean; null matches neither branch and leaves the
                // icon as it is.
                if (Boolean.TRUE.equals(currentItem.getIsActive())) {
                    holder.activeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_active));
                } else {
                    if (currentItem.getIsActive() != null && !currentItem.getIsActive()) {
                        holder.activeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_inactive));
                    }
                }
                // Approved rows keep the status bar visible and show green approved text alongside
                // the active or inactive icon.
                statusView.setText(R.string.approved);
                statusView.setTextColor(context.getResources().getColor(R.color.green_600));
                if (!TextUtils.isEmpty(currentItem.getArea()) && !TextUtils.isEmpty(currentItem.getAreaUnit())) {
                    holder.areaView.setText(currentItem.getArea() + " " + currentItem.getAreaUnit());
                } else {
                    holder.areaView.setText("-");
                }

                if (TextUtils.isEmpty(currentItem.getAmount())) {
                    holder.amountView.setVisibility(View.GONE);
                } else {
                    holder.amountView.setText(AppLogger.formatAmount(currentItem.getAmount()));
                }

                if (TextUtils.isEmpty(currentItem.getVillage())) {
                    holder.talukaView.setVisibility(View.GONE);
                } else {
                    holder.talukaView.setText(currentItem.getTaluka());
                }

                holder.landTypeView.setText(currentItem.getLandType());

                if (!currentItem.getRiverTouch() && !currentItem.getRoadTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_river) + " | " + context.getResources().getString(R.string.no_road));
                } else if (currentItem.getRoadTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_road));
                } else if (currentItem.getRiverTouch()) {
                    holder.roadRiverView.setText(context.getResources().getString(R.string.no_river));
                }

                if (!TextUtils.isEmpty(currentItem.getImage())) {
                    loadImage(holder, currentItem);
                } else {
                    Glide.with(context).clear(holder.imageView);
                }

                // Type 3 sends a row tap to onAdSelected. The active icon below gets its own
                // listener.
                AdActionListener adActionListener = new AdActionListener(this, currentItem, 3);
                holder.clickLayout.setOnClickListener(adActionListener);

                // Built from this adapter, the holder and the ad, the same values that
                // updateActiveStatus takes.
                DialogActionClickListener clickListener = new DialogActionClickListener(this, holder, currentItem, 3);
                holder.activeIcon.setOnClickListener(clickListener);
            }
        }
    }

    // Sends the new is_active status of an ad to the server
    public static void updateActiveStatus(int type, final AdHolder adHolder, final LandAdsAdapter adapter, final LandAdsModel adsModel, final boolean isActive) {
        // Needed because the no-argument constructor leaves the dialog null.
        if (adapter.progressDialog != null) {
            adapter.progressDialog.show();
        }
        HashMap params = ParamsBuilder.mapOf("action", "UPDATE_ACTIVE_STATUS");
        // The map starts with the action from ParamsBuilder. The flag is sent as the text "true"
        // or "false".
        params.put("is_active", isActive + "");
        params.put("ads_id", adsModel.getId());

        String url = ApiUrls.ADS_URL;

        // All fields are set before post, so they are in place however soon the response arrives.
        ActiveStatusCallback callback = new ActiveStatusCallback();
        callback.adapter = adapter;
        callback.isActive = isActive;
        callback.adsModel = adsModel;
        callback.holder = adHolder;
        callback.type = type;
        ApiClient.post(url, params, adapter.context, callback);
    }

    /**
     * Glide shows img_placeholder while loading and ic_image_placeholder if the load fails, then
     * center-crops the result. The request is bound to the adapter's context.
     */
    public final void loadImage(final AdHolder searchAdsHolder, final LandAdsModel searchAdsModel) {
        String imageUrl = searchAdsModel.getImage();
        RequestOptions placeholderImage = (RequestOptions) new RequestOptions().placeholder(R.drawable.img_placeholder);
        placeholderImage = (RequestOptions) placeholderImage.error(R.drawable.ic_image_placeholder);
        placeholderImage.centerCrop();
        RequestManager rm = Glide.with(context);
        rm.load(imageUrl).apply(placeholderImage).into(searchAdsHolder.imageView);
    }

    //Returns List Size
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Leaves context, items, listener and the dialog null, so items must be assigned before the
     * RecyclerView counts or binds rows.
     */
    public LandAdsAdapter() {}
}
