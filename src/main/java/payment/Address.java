package payment;

import android.content.Context;

import com.bravatro.mobile.consumer.R;

import java.io.Serializable;

/**
 * A billing address. The state is a code of the country's list (states, provinces, Mexican
 * states) or, for other countries, a free region name.
 */
public class Address implements Serializable {

    private String address1 = "";
    private String address2 = "";
    private String city = "";
    private String stateCode = "";
    private String zipCode = "";
    private String countryCode = "US";
    private transient Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /** 0 US, 1 Canada, 2 Mexico (countries with a state list), else the position in the list. */
    public int getCountryFormat() {
        return findCountryPosition(context.getResources().getStringArray(R.array.country_codes), countryCode);
    }

    /** The state's position in its country's list, or -1 (no list, or a region name). */
    public int getStateIndex() {
        int format = getCountryFormat();
        int codes = format == 0 ? R.array.state_codes : format == 1 ? R.array.province_codes : format == 2 ? R.array.mex_state_codes : 0;
        if (codes == 0) {
            return -1;
        }
        String[] list = context.getResources().getStringArray(codes);
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(stateCode)) {
                return i;
            }
        }
        return -1;
    }

    /** The region of a country without a state list; "NONE" when there is none. */
    public String getRegionName() {
        return stateCode == null || stateCode.isEmpty() ? "NONE" : stateCode;
    }

    public String formatForDisplay(Context context) {
        StringBuilder text = new StringBuilder(address1);
        if (address2 != null && !address2.isEmpty()) {
            text.append(", ").append(address2);
        }
        return text.append("\n").append(city).append(", ").append(stateCode).append(" ").append(zipCode)
                .append("\n").append(countryCode).toString();
    }

    /** The position of the code in the list, or 0 (the first country) when it isn't there. */
    public static int findCountryPosition(String[] countryCodes, String countryCode) {
        int index = findCountryIndex(countryCodes, countryCode);
        return index < 0 ? 0 : index;
    }

    /** The position of the code in the list, or -1. */
    public static int findCountryIndex(String[] countryCodes, String countryCode) {
        for (int i = 0; i < countryCodes.length; i++) {
            if (countryCodes[i].equalsIgnoreCase(countryCode)) {
                return i;
            }
        }
        return -1;
    }
}
