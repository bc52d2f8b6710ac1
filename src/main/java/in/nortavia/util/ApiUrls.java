/*
 * Holds the endpoint and page addresses as strings, each built by appending a path to one base
 * that is read when the class loads. Some entries name service calls and others name files or
 * pages served under the same base. The lower block only gives second names to the same strings,
 * so a caller using either name reaches the same address.
 */
package in.nortavia.util;

/**
 * Every endpoint shares one base URL, read from the system property {@code nortavia.api.base}
 * (default the app's host) when this class loads.
 */
public abstract class ApiUrls {
    /**
     * Each path is appended with no separator, so the base must end with a slash or the path joins
     * the base's last segment. The property is read only once, so setting it after this class has
     * loaded changes nothing. Static fields initialize top to bottom, so BASE has to stay above
     * every URL built from it.
     */
    public static final String BASE = System.getProperty("nortavia.api.base", "https://api-backend.example/");
    public static final String STATE_URL = BASE + "getState";
    public static final String DISTRICT_URL = BASE + "getDistrict";
    public static final String TALUKA_URL = BASE + "getTaluka";
    public static final String VILLAGE_URL = BASE + "getVillage";
    public static final String SURVEY_URL = BASE + "getSurvey";
    public static final String REPORT_URL = BASE + "getReport";
    public static final String INVOICE_URL = BASE + "get_invoice";
    public static final String BROKER_URL = BASE + "broker";
    public static final String BROKER_SHORT_LIST_URL = BASE + "brokerShortList";
    public static final String BILLING_STATEMENT_URL = BASE + "getbillingstatement";
    public static final String ADS_RESPONSE_URL = BASE + "ads_response";
    public static final String USER_URL = BASE + "user";
    public static final String TEMPLATE_URL = BASE + "template";
    public static final String PAYMENT_URL = BASE + "payment";
    public static final String ADS_URL = BASE + "ads";
    public static final String PLAN_URL = BASE + "getplan";
    /**
     * Same string as ADS_RESPONSE_URL.
     */
    public static final String ADS_RESPONSE_ALT_URL = BASE + "ads_response";
    public static final String SAMPLE_REPORT_URL = BASE + "sample_report.pdf";
    public static final String TERMS_URL = BASE + "terms.xhtml";
    public static final String DELETE_ACCOUNT_URL = BASE + "deleteaccount.html";
    public static final String FAQ_URL = BASE + "faq.xhtml";
    public static final String REPORT_ISSUE_URL = BASE + "report_issue.xhtml";

    // The same endpoints under the names some callers read.
    public static final String LAND_ADS_URL = ADS_URL;
    public static final String PROFILE = USER_URL;
    public static final String STATES = STATE_URL;
    public static final String statesUrl = STATE_URL;
    public static final String DISTRICTS = DISTRICT_URL;
    public static final String districtsUrl = DISTRICT_URL;
    public static final String TALUKAS = TALUKA_URL;
    public static final String talukasUrl = TALUKA_URL;
    public static final String VILLAGES = VILLAGE_URL;
    public static final String villagesUrl = VILLAGE_URL;
    public static final String surveyNosUrl = SURVEY_URL;
    public static final String sampleReportUrl = SAMPLE_REPORT_URL;
    public static final String invoiceUrl = INVOICE_URL;
}
