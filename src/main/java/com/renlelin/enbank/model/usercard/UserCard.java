/*
 * Holds one bank card the user has saved, as a Source that can be listed. The ORM stores it
 * through its DatabaseField columns, Gson reads and writes its exposed fields, and it passes
 * between components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, each time after the Source part. Static helpers build mock cards with
 * rising ids.
 */
package com.renlelin.enbank.model.usercard;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.model.Source;
import com.renlelin.enbank.util.MockUtils;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class UserCard extends Source implements IdentifiableOnlineObject<Long> {

    /**
     * Named bank in both JSON and the database but bankName in Java. UserCardAdapter uses this
     * value as the key to look up bank details.
     */
    @SerializedName("bank")
    @DatabaseField(columnName = "bank")
    @Expose
    private String bankName;
    @DatabaseField
    @Expose
    private boolean defaultCard;
    @DatabaseField
    @Expose
    private String expDate;
    @DatabaseField
    @Expose
    private String ownerNameEn;
    @DatabaseField
    @Expose
    private String ownerNameFa;
    @DatabaseField
    @Expose
    private String pan;
    @DatabaseField
    @Expose
    private String cardMainDepositIban;
    @DatabaseField
    @Expose
    private String title;
    @DatabaseField
    @Expose
    private boolean cardHasDeposit;

    /**
     * Reads in the same order that writeToParcel writes; adding or moving a field in one method
     * without the other shifts every later value. Booleans travel as one byte, where nonzero means
     * true.
     */
    protected UserCard(Parcel in) {
        super(in);
        bankName = in.readString();
        defaultCard = in.readByte() != 0;
        expDate = in.readString();
        ownerNameEn = in.readString();
        ownerNameFa = in.readString();
        pan = in.readString();
        cardMainDepositIban = in.readString();
        title = in.readString();
        cardHasDeposit = in.readByte() != 0;
    }

    /**
     * No-argument constructor, used where the ORM or Gson create instances.
     */
    public UserCard() {

    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public CharSequence getValue() {
        // The displayed value is the PAN passed through Utils.embedLTR.
        return Utils.embedLTR(getPan());
    }

    public void setTitle(final String title) {
        this.title = title;
    }


    /**
     * Shared by every mock card in the process, so ids keep rising across calls: two calls of
     * generateMockCards(2) give ids 1, 2 and then 3, 4.
     */
    private static long mockIdCounter = 1;

    public static List<UserCard> generateMockCards(int count) {
        // count is also the initial capacity; zero gives an empty list.
        List<UserCard> cards = new ArrayList<>(count);
        for (int i = 0; i < count; i++)
            cards.add(getMockCard());
        return cards;
    }

    public static UserCard getMockCard() {
        UserCard userCard = new UserCard();
        userCard.setUniqueId(String.valueOf(mockIdCounter++));
        userCard.bankName = MockUtils.pickOne(new String[]{"ayandeh", "pasargad", "saman", "maskan", "mellat"});
        userCard.pan = MockUtils.pickOne(new String[]{"6362141058986585", "5022291023648130"});
        userCard.expDate = MockUtils.pickOne(new String[]{"9712", "9812", ""});
        // The first entry of the chosen pair goes to ownerNameFa and the second to ownerNameEn.
        String[] name = MockUtils.pickOne(new String[][]{{"سارا کریمی", "Sara Karimi"},
                {"نیما احمدی", "Nima Ahmadi"},
                {"مریم توکلی", "Maryam Tavakoli"}});
        userCard.ownerNameFa = name[0];
        userCard.ownerNameEn = name[1];
        userCard.title = MockUtils.pickOne(new String[]{"کارت خانواده", "کارت هدیه", "کارت خرید", "کارت بازنشستگی"});
        // Mock cards leave defaultCard and cardHasDeposit false and cardMainDepositIban null, so
        // SourceTransactionAdapter treats them in history mode.
        return userCard;
    }


    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }


    public String getExpDateFormatted() {
        return Utils.formatExpDate(expDate);
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getOwnerNameEn() {
        return ownerNameEn;
    }

    public void setOwnerNameEn(String ownerNameEn) {
        this.ownerNameEn = ownerNameEn;
    }

    public String getOwnerNameFa() {
        return ownerNameFa;
    }

    public void setOwnerNameFa(String ownerNameFa) {
        this.ownerNameFa = ownerNameFa;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getCardMainDepositIban() {
        return cardMainDepositIban;
    }

    public void setCardMainDepositIban(String cardMainDepositIban) {
        this.cardMainDepositIban = cardMainDepositIban;
    }

    /**
     * False means the card has no deposit; SourceTransactionAdapter then shows the card in history
     * mode.
     */
    public boolean isCardHasDeposit() {
        return cardHasDeposit;
    }

    public void setCardHasDeposit(boolean cardHasDeposit) {
        this.cardHasDeposit = cardHasDeposit;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Source part is written first so that the parcel constructor can read it back through
        // super(in) before these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(bankName);
        dest.writeByte((byte) (defaultCard ? 1 : 0));
        dest.writeString(expDate);
        dest.writeString(ownerNameEn);
        dest.writeString(ownerNameFa);
        dest.writeString(pan);
        dest.writeString(cardMainDepositIban);
        dest.writeString(title);
        dest.writeByte((byte) (cardHasDeposit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds a card through the parcel constructor.
     */
    public static final Parcelable.Creator<UserCard> CREATOR = new Parcelable.Creator<UserCard>() {
        @Override
        public UserCard createFromParcel(Parcel in) {
            return new UserCard(in);
        }

        @Override
        public UserCard[] newArray(int size) {
            return new UserCard[size];
        }
    };
}
