/*
 * Merchant data model shared by the charity and pay-by-id lists: Gson fills the @Expose fields
 * from server JSON, and Parcelable support lets instances travel between Android components. The
 * protected constructor and writeToParcel must read and write the same fields in the same order
 * after BaseModel's own part, since a Parcel carries no field names. generateMockMerchants builds
 * sample PayByIdEnabledMerchant objects for use without a server.
 */
package com.renlelin.enbank.model.merchant;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.model.Phone;
import com.renlelin.enbank.model.user.Media;
import com.renlelin.enbank.util.MockUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Merchant extends BaseModel implements Parcelable, IdentifiableOnlineObject<Long> {

    @Override
    public Long getId() {
        return 0L;
    }

    @Expose
    private boolean active;
    @Expose
    private String  address;
    /**
     * Kept as text; the mock data stores String.valueOf(Color.BLUE), the packed ARGB int printed
     * in decimal, -16776961.
     */
    @Expose
    private String  color;
    @Expose
    private String  description;
    @Expose
    private Media logo;
    @Expose
    private String  mediaUniqueId;
    @Expose
    private Long    merchantNo;
    @Expose
    private String  name;
    @Expose
    private List<Phone> phones;
    @Expose
    private String  uniqueId;
    @Expose
    private String  website;

    public boolean isActive() {
        return active;
    }

    public String getAddress() {
        return address;
    }

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public Media getLogo() {
        return logo;
    }

    public String getMediaUniqueId() {
        return mediaUniqueId;
    }

    public Long getMerchantNo() {
        return merchantNo;
    }

    public String getName() {
        return name;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getWebsite() {
        return website;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setLogo(final Media logo) {
        this.logo = logo;
    }

    public void setMediaUniqueId(final String mediaUniqueId) {
        this.mediaUniqueId = mediaUniqueId;
    }

    public void setMerchantNo(final Long merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPhones(final List<Phone> phones) {
        this.phones = phones;
    }

    public void setUniqueId(final String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setWebsite(final String website) {
        this.website = website;
    }

    /**
     * Returns count merchants with identical fixed values apart from the name; logo, phones and
     * uniqueId stay null. A count of 0 gives an empty list, and a negative count makes the
     * ArrayList constructor throw IllegalArgumentException.
     */
    public static List<PayByIdEnabledMerchant> generateMockMerchants(int count) {
        List<PayByIdEnabledMerchant> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            PayByIdEnabledMerchant merchant = new PayByIdEnabledMerchant();
            merchant.setActive(true);
            merchant.setAddress("یک جای دور");
            merchant.setColor(String.valueOf(Color.BLUE));
            merchant.setDescription("لورم ایپسوم متن ساختگی است");
            merchant.setName(MockUtils.pickOne(new String[]{"موسسه ساختگی", "موسسه من"}));
            merchant.setMerchantNo(32423412L);
            merchant.setMediaUniqueId("233412340");
            merchant.setWebsite("http://example.com");
            result.add(merchant);
        }
        return result;
    }

    public Merchant() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    protected Merchant(final Parcel in) {
        super(in);
        // The boolean travels as one byte, any non-zero value meaning true.
        this.active = in.readByte() != 0;
        this.address = in.readString();
        this.color = in.readString();
        this.description = in.readString();
        // readParcelable needs Media's class loader to resolve the class name that writeParcelable
        // stored ahead of the logo's data.
        this.logo = in.readParcelable(Media.class.getClassLoader());
        this.mediaUniqueId = in.readString();
        // Nullable Long: a presence byte comes first, 0 meaning null with no long following, 1
        // meaning a long follows.
        if (in.readByte() == 0) {
            merchantNo = null;
        } else {
            merchantNo = in.readLong();
        }
        this.name = in.readString();
        // Pairs with writeTypedList; a null phones list is written as length -1 and read back as
        // null.
        this.phones = in.createTypedArrayList(Phone.CREATOR);
        this.uniqueId = in.readString();
        this.website = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // BaseModel's data goes first so the constructor's super(in) consumes it before these
        // fields.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (this.active ? 1 : 0));
        dest.writeString(this.address);
        dest.writeString(this.color);
        dest.writeString(this.description);
        dest.writeParcelable(this.logo, flags);
        dest.writeString(this.mediaUniqueId);
        if (merchantNo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(merchantNo);
        }
        dest.writeString(this.name);
        dest.writeTypedList(this.phones);
        dest.writeString(this.uniqueId);
        dest.writeString(this.website);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<Merchant> CREATOR = new Creator<Merchant>() {
        @Override
        public Merchant createFromParcel(final Parcel in) {
            return new Merchant(in);
        }

        @Override
        public Merchant[] newArray(final int size) {
            return new Merchant[size];
        }
    };
}
