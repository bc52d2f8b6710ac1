/*
 * Holds one purchase row as text: id, amount, date, product, invoice number and PDF path, each
 * with a pass-through getter and setter. It is not Serializable, unlike several sibling models.
 */
package in.nortavia.model;

public class MyPurchaseModel {
    /**
     * Held alongside date; nothing here formats one into the other, so both must be set
     * separately.
     */
    public String date_String;
    /**
     * Likewise separate from amount, which also stays a String with no numeric parsing.
     */
    public String amount_string;
    public String id;
    public String amount;
    public String date;
    public String purchase_product;
    public String invoiceNo;
    /**
     * Stored as given; no check here that the path exists.
     */
    public String pdfPath;

    public String getAmount() {
        return amount;
    }

    public String getAmount_string() {
        return amount_string;
    }

    public String getDate() {
        return date;
    }

    public String getDate_String() {
        return date_String;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getPurchase_product() {
        return purchase_product;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_string(String amount_string) {
        this.amount_string = amount_string;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_String(String date_String) {
        this.date_String = date_String;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setPurchase_product(String purchase_product) {
        this.purchase_product = purchase_product;
    }
}
