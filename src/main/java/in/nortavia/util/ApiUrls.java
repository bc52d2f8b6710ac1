package in.nortavia.util;

/**
 * Every endpoint shares one base URL, so changing the host means editing each line.
 */
public abstract class ApiUrls {
    public static final String STATE_URL = g4.a_2.u("https://api-backend.example/", "getState");
    public static final String DISTRICT_URL = g4.a_2.u("https://api-backend.example/", "getDistrict");
    public static final String TALUKA_URL = g4.a_2.u("https://api-backend.example/", "getTaluka");
    public static final String VILLAGE_URL = g4.a_2.u("https://api-backend.example/", "getVillage");
    public static final String SURVEY_URL = g4.a_2.u("https://api-backend.example/", "getSurvey");
    public static final String REPORT_URL = g4.a_2.u("https://api-backend.example/", "getReport");
    public static final String INVOICE_URL = g4.a_2.u("https://api-backend.example/", "get_invoice");
    public static final String BROKER_URL = g4.a_2.u("https://api-backend.example/", "broker");
    public static final String BROKER_SHORT_LIST_URL = g4.a_2.u("https://api-backend.example/", "brokerShortList");
    public static final String BILLING_STATEMENT_URL = g4.a_2.u("https://api-backend.example/", "getbillingstatement");
    public static final String ADS_RESPONSE_URL = g4.a_2.u("https://api-backend.example/", "ads_response");
    public static final String USER_URL = g4.a_2.u("https://api-backend.example/", "user");
    public static final String TEMPLATE_URL = g4.a_2.u("https://api-backend.example/", "template");
    public static final String PAYMENT_URL = g4.a_2.u("https://api-backend.example/", "payment");
    public static final String ADS_URL = g4.a_2.u("https://api-backend.example/", "ads");
    public static final String PLAN_URL = g4.a_2.u("https://api-backend.example/", "getplan");
    /**
     * Joins the same path as ADS_RESPONSE_URL, so both constants name one endpoint.
     */
    public static final String ADS_RESPONSE_ALT_URL = g4.a_2.u("https://api-backend.example/", "ads_response");
    public static final String SAMPLE_REPORT_URL = g4.a_2.u("https://api-backend.example/", "sample_report.pdf");
    public static final String TERMS_URL = g4.a_2.u("https://api-backend.example/", "terms.xhtml");
    public static final String DELETE_ACCOUNT_URL = g4.a_2.u("https://api-backend.example/", "deleteaccount.html");
    public static final String FAQ_URL = g4.a_2.u("https://api-backend.example/", "faq.xhtml");
    public static final String REPORT_ISSUE_URL = g4.a_2.u("https://api-backend.example/", "report_issue.xhtml");
}
