/*
 * Feeds a RecyclerView from a list in one of two fixed modes chosen at construction: mode 0 shows
 * billing statements and any other value shows banner images. onCreateViewHolder inflates the
 * layout for the mode and wires the holder's views. onBindViewHolder casts the item at the
 * position to Billing or ImageModel and fills that holder, and getItemCount returns the list size.
 * Rows get click listeners built from this adapter and the row's item. In image mode, a
 * one-element Drawable array is shared between the Glide load callback and the click listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import in.nortavia.R;
import in.nortavia.activity.DialogActionClickListener;
import in.nortavia.model.Billing;
import in.nortavia.model.ImageModel;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public final class BillingImageAdapter extends RecyclerView.Adapter {
    /**
     * Elements must match the mode, Billing for mode 0 and ImageModel otherwise, or the casts in
     * onBindViewHolder throw ClassCastException.
     */
    public final List items;
    public final Object listener;
    public final Context context;
    public final int viewType;

    public BillingImageAdapter(Context context, ArrayList items, Object listener, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own viewType field, not on the parameter, so every row in one
        // adapter gets the same layout and holder type.
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billing_statement, parent, false);
                BillingViewHolder billingViewHolder = new BillingViewHolder(view);
                billingViewHolder.dateView = view.findViewById(R.id.tv_date);
                billingViewHolder.invoiceView = view.findViewById(R.id.tv_invoice);
                billingViewHolder.pdfIcon = view.findViewById(R.id.img_pdf);
                billingViewHolder.creditTransView = view.findViewById(R.id.tv_credit_trans);
                billingViewHolder.creditBalanceView = view.findViewById(R.id.tv_credit_balance);
                view.findViewById(R.id.linearLayout);
                return billingViewHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(view);
                imageViewHolder.imageView = view.findViewById(R.id.banner_img);
                return imageViewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                BillingViewHolder billingViewHolder = (BillingViewHolder) viewHolder;
                Billing billing = (Billing) items.get(position);
                // Stacks the date, the description and the detail description on three lines of a
                // single TextView.
                billingViewHolder.dateView.setText(billing.date_string + "\n" + billing.description + "\n" + billing.detail_description);
                billingViewHolder.creditBalanceView.setText(billing.credit_balance);
                billingViewHolder.creditTransView.setText(billing.credit_trans);
                billingViewHolder.invoiceView.setText(billing.purchased_invoice);
                // The else branch makes the icon visible again because a recycled holder may have
                // been hidden for an earlier row that had no PDF. The click listener is attached
                // only when a PDF value is present.
                if (TextUtils.isEmpty(billing.pdf)) {
                    billingViewHolder.pdfIcon.setVisibility(View.GONE);
                } else {
                    billingViewHolder.pdfIcon.setVisibility(View.VISIBLE);
                    billingViewHolder.pdfIcon.setOnClickListener(
                            new app.ui.ActionClickListener(9, this, billing));
                }
                break;
            }
            default: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                ImageModel imageModel = (ImageModel) items.get(position);
                // A new slot is made on each bind. ImageTargetCallback writes the loaded Drawable
                // into index 0, and the listener below gets the same array, so the slot holds null
                // until a web load succeeds, and nothing here fills it for bitmap rows.
                final Drawable[] drawables = new Drawable[1];
                // A bitmap is shown only when the status is IS_DRAWABLE and the bitmap exists. A
                // URL is loaded only when the status is IS_WEB_URL and the URL is not empty. In
                // every other case the image view is not set during this bind.
                if (imageModel.getStatus().equals(ImageModel.IS_DRAWABLE)
                        && imageModel.getImageBitmap() != null) {
                    imageViewHolder.imageView.setImageBitmap(imageModel.getImageBitmap());
                } else if (imageModel.getStatus().equals(ImageModel.IS_WEB_URL)
                        && !TextUtils.isEmpty(imageModel.getImage_url())) {
                    // Glide loads asynchronously, so the callback may fire after this method has
                    // returned.
                    RequestBuilder request = ((RequestManager) Glide
                            .with(this.context))
                            .load(imageModel.getImage_url());
                    request.into(new ImageTargetCallback(imageViewHolder, drawables));
                }
                imageViewHolder.imageView.setOnClickListener(
                        new DialogActionClickListener(this, imageModel, drawables, 2));
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes return the list size, so an empty list shows no rows.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
}
