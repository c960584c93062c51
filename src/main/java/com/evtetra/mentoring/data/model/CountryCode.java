/*
 * Pairs a country display name with a dialling prefix, and keeps one lazily built static list of
 * them. generateCodes reads a string array resource once, turns each entry into a CountryCode and
 * sorts the list by display name. getCode finds a country by ISO region code with a binary search
 * on that same name order, so it depends on the sort. Instances are also Parcelable as a name and
 * a code.
 */
package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetra.mentoring.Consultation;
import com.evtetra.mentoring.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCode implements Parcelable {

    /**
     * Built on first use and then reused. The list returned by generateCodes is this cache itself,
     * so a change made by a caller also affects later lookups.
     */
    private static List<CountryCode> CODES;

    private String countryName;
    private String code;

    public CountryCode(String countryName, String code) {
        this.countryName = countryName;
        this.code = code;
    }

    protected CountryCode(Parcel in) {
        countryName = in.readString();
        code = in.readString();
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(countryName);
        parcel.writeString(code);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj != null && getClass() == obj.getClass()) {
            CountryCode that = (CountryCode) obj;
            // One matching field is enough. For example, two countries that share the prefix "+1"
            // are equal even though their names differ.
            if (this.code.equals(that.code) || this.countryName.equals(that.countryName)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "CountryCode{" +
                "countryName='" + countryName + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public static final Creator<CountryCode> CREATOR = new Creator<CountryCode>() {
        @Override
        public CountryCode createFromParcel(Parcel in) {
            return new CountryCode(in);
        }

        @Override
        public CountryCode[] newArray(int size) {
            return new CountryCode[size];
        }
    };

    public static List<CountryCode> generateCodes() {
        if (CODES == null) {
            CODES = new ArrayList<>();
            // Each entry is split on a comma: the first part is the digits of the dialling prefix
            // and the second is the ISO region code. An entry without a comma throws
            // ArrayIndexOutOfBoundsException.
            String[] codes  = Consultation.getmApplication().getResources().getStringArray(R.array.codes);
            for (String s : codes) {
                String[] splitCode = s.split(",");
                // Names come from the device's default locale. For example, an entry "44,GB" on an
                // English device gives a name of "United Kingdom" and a code of "+44".
                CODES.add(new CountryCode(new Locale("", splitCode[1]).getDisplayCountry(), "+" + splitCode[0]));
            }
            // Sort by country name
            Collections.sort(CODES, (a, b) -> a.getCountryName().compareTo(b.getCountryName()));
        }
        return CODES;
    }

    /**
     * Returns null when no country has the display name that the ISO code maps to.
     */
    public static CountryCode getCode(String countryISOCode) {
        if (CODES == null) {
            generateCodes();
        }

        // The search key is a CountryCode with the display name for this ISO code and an empty
        // code. The comparator must match the one used in the sort; otherwise the binary search
        // result is meaningless. If the default locale changes after the cache is built, the names
        // may no longer match.
        int index = Collections.binarySearch(CODES, new CountryCode(new Locale("", countryISOCode).getDisplayCountry(), ""),
                (a, b) -> a.getCountryName().compareTo(b.getCountryName()));
        // A negative index means the name was not found.
        return index >= 0 ? CODES.get(index) : null;
    }
}
