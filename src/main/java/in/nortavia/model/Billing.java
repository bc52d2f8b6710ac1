/*
 * Holds one billing row's text fields and a numeric type defaulting to 1.
 */
package in.nortavia.model;

public class Billing {
    public String description, date_string, pdf, purchased_invoice, credit_trans, credit_balance, detail_description;
    public Integer type = 1;

    @Override
    public String toString() {
        return super.toString();

    }
}
