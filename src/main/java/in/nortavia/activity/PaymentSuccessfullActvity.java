/*
 * Shows the confirmation screen after a purchase, picking the description from the fromAdPosted
 * and fromBulkPlan extras, and hands the continue button to ClickDispatcher with code 19.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import in.nortavia.R;

import app.listeners.ClickDispatcher;

public class PaymentSuccessfullActvity extends BaseActivity {

    //Views
    public Button continueButton;
    public boolean fromAdPosted = false, fromBulkPlan = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_successfull);
        fromAdPosted = getIntent().getBooleanExtra("fromAdPosted", false);
        fromBulkPlan = getIntent().getBooleanExtra("fromBulkPlan", false);
        TextView descTv = findViewById(R.id.payment_successfull_desc_tv);
        continueButton = findViewById(R.id.payment_successfull_continue);
        // fromAdPosted wins if both flags are set. When neither is set, the layout's own text
        // stays.
        if (fromAdPosted) {
            descTv.setText(getResources().getString(R.string.descrition_for_posted));
        } else if (fromBulkPlan) {
            String credits = getIntent().getStringExtra("added_credit");
            // Joins the prefix, the added_credit extra and the suffix with spaces, for example
            // prefix 5 suffix. A missing extra prints as "null".
            descTv.setText(getResources().getString(R.string.your_wallet_successfuly_added_with) + " " + credits + " " + getResources().getString(R.string.report_credits));
        }
        continueButton.setOnClickListener(new ClickDispatcher(this, 19));
    }
}
