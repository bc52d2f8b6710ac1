/*
 * Serializable user profile with public fields only and no accessors: contact details, a state,
 * district and taluka with IDs, five numbered village name and ID slots, GST number, timestamps,
 * image URL, user type, billing and company details, fcm token, verification flag and a credit
 * balance.
 */
package in.nortavia.model;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String id;
    public String full_name;
    public String email;
    public String mobile_number;
    public String address;
    public String district_id;
    public String district_name;
    public String taluka_id;
    public String taluka_name;
    public String village_name_1;
    public String village_id_1;
    public String village_name_2;
    public String village_id_2;
    public String village_name_3;
    public String village_id_3;
    public String village_name_4;
    public String village_id_4;
    public String village_name_5;
    public String village_id_5;
    public String state_id;
    public String state_name;
    public String gst_number;
    public String update_date_time;
    public String create_date_time;
    /**
     * Boxed, so it can be null; the primitive is_mobile_verify and credit_balance below start
     * false and 0.
     */
    public Boolean is_active;
    public String image_url;
    public String user_type;
    public String billing_address;
    public String company_name;
    public String fcm_token;
    public String alternate_number;
    public boolean is_mobile_verify;
    public int credit_balance;
}
