/*
 * Holds the four text views and the PDF icon of one billing row; they start null, and
 * BillingImageAdapter assigns them after inflating the billing statement layout.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BillingViewHolder extends RecyclerView.ViewHolder {

    public TextView invoiceView, dateView, creditTransView, creditBalanceView;
    public ImageView pdfIcon;

    public BillingViewHolder(View itemView) {
        super(itemView);
    }
}
