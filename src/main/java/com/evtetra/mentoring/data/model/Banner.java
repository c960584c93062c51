package com.evtetra.mentoring.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A promotional banner: a picture, a text and a button. bannerType "topup" leads to buying a
 * coupon, "link" opens buttonUrl.
 */
public class Banner implements Parcelable {
    public static final Creator<Banner> CREATOR = new JsonCreator<>(Banner.class);

    private String bannerType, bannerImageUrl, textContent, buttonText, buttonUrl;

    public String getBannerType() {
        return bannerType;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        JsonCreator.write(this, dest);
    }
}
