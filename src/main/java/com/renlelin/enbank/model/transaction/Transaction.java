/*
 * Models one banking transaction that arrives from the server as JSON, is kept as a local database
 * row through ORMLite and moves between Android components as a Parcel. Its status string drives
 * the colour, icon and tint shown for it, and also the receipt state. Kind-specific data lives in
 * one of several details fields; getTransactionDetails picks the first non-null one, and both the
 * receipt content and the amount are read through it. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.JsonPersister;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.pagingdata.VeryIdentifiable;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

/**
 * Equality rests on requestUniqueId (see equals), while localId is the local database key and id
 * is the server's transactionId.
 */
public class Transaction extends BaseRestResponseType implements Parcelable, IdentifiableOnlineObject<Long>, VeryIdentifiable {

    /**
     * Column name for the mightChange field; it equals the field name, which ORMLite uses as the
     * column name when none is given, so renaming the field means keeping this in step.
     */
    public static final String COLUMN_CHANGEABLE = "mightChange";

    /**
     * Only these three status strings are recognised by the status lookups below; any other value
     * is logged and shown like an undone transaction.
     */
    public static final String STATUS_SUCCESS = "Success";
    public static final String STATUS_FAILED = "Failed";
    public static final String STATUS_UNDONE = "Undone";
    /**
     * Carried in JSON and in parcels but not stored as a database column.
     */
    @Expose
    private long requestSeq;

    private static final String TAG = "Transaction";

    public long getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(long requestSeq) {
        this.requestSeq = requestSeq;
    }

    /**
     * Database key assigned by ORMLite on insert; it stays null until the row is saved, which is
     * why it is a Long and is parceled with writeValue.
     */
    @DatabaseField(generatedId = true, index = true)
    private Long localId;

    /**
     * Server-side identifier, read from the JSON key transactionId.
     */
    @Expose
    @SerializedName("transactionId")
    @DatabaseField
    private long id;

    @Override
    public void setLocalId(long localId) {
        this.localId = localId;
    }

    @Override
    public Long getLocalId() {
        return localId;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Expose
    @DatabaseField
    private String requestTraceId;
    @Expose
    @DatabaseField
    private String requestUniqueId;
    @Expose
    @DatabaseField
    private String paymentCardName;
    @Expose
    @DatabaseField
    private String sourceCardPan;
    @Expose
    @DatabaseField
    private long transactionDate;
    @Expose
    @DatabaseField
    private String transactionStatus;
    @Expose
    @DatabaseField
    private String transactionTypeNameEn;
    @Expose
    @DatabaseField
    private String transactionTypeNameFa;
    /**
     * Parceled by its ordinal, so reordering the enum constants changes how parcels are decoded.
     */
    @Expose
    @DatabaseField
    private ResourceType resourceType;
    @Expose
    @DatabaseField
    private String resultMessage;
    @Expose
    @DatabaseField
    private String shareUrl;
    @Expose
    @DatabaseField
    private Integer points;

    /**
     * Derived flag kept as a column so rows that may still change can be queried; it is set by
     * updateMightChangeValue, not from JSON.
     */
    @DatabaseField
    private boolean mightChange;

    @DatabaseField
    private String categoryId;
    @DatabaseField
    private String resourceTitle;
    @DatabaseField
    private boolean hidden;

    @DatabaseField
    @Expose
    private String description;
    @Expose
    @DatabaseField
    private String label;
    /**
     * Stored by ORMLite with Java serialization rather than through JsonPersister like the details
     * fields below.
     */
    @Expose
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private TransactionAdsDto ads;

    /**
     * Each details field is stored through JsonPersister; getTransactionDetails returns the first
     * non-null one in its own fixed order, which differs from the order declared here.
     */
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private LoanPaymentTransactionDetails loanPaymentDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private InsurancePaymentTransactionDetailDto insurancePaymentDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private BillPaymentTransactionDetails billPaymentDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private TopUpPurchaseTransactionDetails topUpPurchaseDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private PinChargePurchaseDetails pinChargePurchaseDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private FundTransferTransactionDetail fundTransferDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private PackagePurchaseDetailsDto packagePurchaseDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private MerchantPaymentByIdTransactionDetailsDto merchantPayByIdDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private CharityPaymentTransactionDetailDto charityPaymentDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private ETFPaymentTransactionDetailDto etfDetails;
    @Expose
    @DatabaseField(persisterClass = JsonPersister.class)
    private FundPaymentTransactionDetailDto fundPaymentDetails;

    /**
     * Selection state for the list's edit mode; it is neither exposed nor stored, but it is
     * parceled.
     */
    private Boolean isChecked;

    /**
     * cvv2, expDate and pin are exposed to JSON and parceled but have no database column.
     */
    @Expose
    private String cvv2;
    @Expose
    private String expDate;
    @Expose
    private String pin;

    public Transaction() {
    }

    /**
     * A row may still change when its status is Undone or when it carries loan payment details;
     * for example status Undone gives true, and status Success with no loan details gives false.
     * The flag is not recomputed when those fields change, so this must be called after they are
     * set.
     */
    protected void updateMightChangeValue() {
        mightChange = Transaction.STATUS_UNDONE.equals(transactionStatus) ||
                loanPaymentDetails != null;
    }

    /**
     * transactionStatus must be non-null here, because a switch on a null String throws
     * NullPointerException; unrecognised values are logged and coloured like Undone.
     */
    public int getColorResIdForStatus(Context context) {
        switch (transactionStatus) {
            case STATUS_SUCCESS:
                return ThemeUtil.getAttributeColorResId(context, R.attr.successText);

            case STATUS_FAILED:
                return ThemeUtil.getAttributeColorResId(context, R.attr.faildText);

            case STATUS_UNDONE:
                return ThemeUtil.getAttributeColorResId(context, R.attr.mediumGreyText);

            default:
                Log.e(TAG, "Unrecognized transaction status '" + transactionStatus + "'. Treating as UNDONE.");
                return ThemeUtil.getAttributeColorResId(context, R.attr.mediumGreyText);
        }
    }

    /**
     * Same status mapping as the colour lookup, returning a drawable id, with the same non-null
     * rule.
     */
    public int getIconResIdForStatus() {
        switch (transactionStatus) {
            case STATUS_SUCCESS:
                return R.drawable.ic_tick;

            case STATUS_FAILED:
                return R.drawable.ic_fail;

            case STATUS_UNDONE:
                return R.drawable.ic_pending;

            default:
                Log.e(TAG, "Unrecognized transaction status '" + transactionStatus + "'. Treating as UNDONE.");
                return R.drawable.ic_pending;
        }
    }

    /**
     * Same mapping again, resolving the icon tint attribute for the current theme.
     */
    public int getIconResIdForStatusTint(Context context) {
        switch (transactionStatus) {
            case STATUS_SUCCESS:
                return ThemeUtil.getAttributeColorResId(context, R.attr.successIcon);

            case STATUS_FAILED:
                return ThemeUtil.getAttributeColorResId(context, R.attr.faildIcon);

            case STATUS_UNDONE:
                return ThemeUtil.getAttributeColorResId(context, R.attr.mediumGreyIcon);

            default:
                Log.e(TAG, "Unrecognized transaction status '" + transactionStatus + "'. Treating as UNDONE.");
                return ThemeUtil.getAttributeColorResId(context, R.attr.mediumGreyIcon);
        }
    }

    /**
     * Returns the first non-null details field in a fixed order, so if both bill and top-up
     * details were set the bill details would win. When none is set it logs, reports a caught
     * exception through AppLogger and returns a new UnknownTransactionDetails, so callers never
     * get null.
     */
    public ITransactionDetails getTransactionDetails() {
        if (loanPaymentDetails != null) {
            return loanPaymentDetails;
        } else if (billPaymentDetails != null) {
            return billPaymentDetails;
        } else if (topUpPurchaseDetails != null) {
            return topUpPurchaseDetails;
        } else if (pinChargePurchaseDetails != null) {
            return pinChargePurchaseDetails;
        } else if (fundTransferDetails != null) {
            return fundTransferDetails;
        } else if (packagePurchaseDetails != null) {
            return packagePurchaseDetails;
        } else if (charityPaymentDetails != null) {
            return charityPaymentDetails;
        } else if (etfDetails != null) {
            return etfDetails;
        } else if (fundPaymentDetails != null) {
            return fundPaymentDetails;
        } else if (insurancePaymentDetails != null) {
            return insurancePaymentDetails;
        } else if (merchantPayByIdDetails != null) {
            return merchantPayByIdDetails;
        } else {
            Log.e(TAG, "Transaction details not found. Returning Empty instance for safety.");

            AppLogger.logCaughtException(new Exception("Transaction details not found. Returning Empty instance for safety."));
            return new UnknownTransactionDetails();
        }
    }

    public Receipt getReceiptContent(Context context) {
        TransactionState transactionState;

        // The constant is on the left of equals, so a null status falls through to Undone; for
        // example "Pending" and null both become TransactionState.Undone.
        if (STATUS_SUCCESS.equals(transactionStatus)) {
            transactionState = TransactionState.Success;
        } else if (STATUS_FAILED.equals(transactionStatus)) {
            transactionState = TransactionState.Failure;
        } else {
            transactionState = TransactionState.Undone;
        }

        // The chosen details object builds the receipt, given the shared header fields of the
        // transaction.
        return getTransactionDetails().getReceiptContent(resourceType,
                transactionState,
                paymentCardName,
                sourceCardPan,
                transactionDate,
                requestTraceId,
                requestUniqueId,
                label,
                resultMessage,
                shareUrl,
                ads,
                context);
    }

    public String getRequestTraceId() {
        return requestTraceId;
    }
    public long getAmount() {
         // The amount comes from the selected details object, so a transaction with no details
         // gets whatever UnknownTransactionDetails reports.
         return getTransactionDetails().getAmount();

    }

    public String getRequestUniqueId() {
        return requestUniqueId;
    }

    public String getPaymentCardName() {
        return paymentCardName;
    }

    public String getSourceCardPan() {
        return sourceCardPan;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionTypeNameEn() {
        return transactionTypeNameEn;
    }

    public String getTransactionTypeNameFa() {
        return transactionTypeNameFa;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Integer getPoints() {
        return points;
    }

    public boolean isMightChange() {
        return mightChange;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }

    public TransactionAdsDto getAds() {
        return ads;
    }

    public LoanPaymentTransactionDetails getLoanPaymentDetails() {
        return loanPaymentDetails;
    }

    public InsurancePaymentTransactionDetailDto getInsurancePaymentDetails() {
        return insurancePaymentDetails;
    }

    public BillPaymentTransactionDetails getBillPaymentDetails() {
        return billPaymentDetails;
    }

    public TopUpPurchaseTransactionDetails getTopUpPurchaseDetails() {
        return topUpPurchaseDetails;
    }

    public PinChargePurchaseDetails getPinChargePurchaseDetails() {
        return pinChargePurchaseDetails;
    }

    public FundTransferTransactionDetail getFundTransferDetails() {
        return fundTransferDetails;
    }

    public PackagePurchaseDetailsDto getPackagePurchaseDetails() {
        return packagePurchaseDetails;
    }

    public MerchantPaymentByIdTransactionDetailsDto getMerchantPayByIdDetails() {
        return merchantPayByIdDetails;
    }

    public CharityPaymentTransactionDetailDto getCharityPaymentDetails() {
        return charityPaymentDetails;
    }

    public ETFPaymentTransactionDetailDto getEtfPaymentDetails() {
        return etfDetails;
    }

    public FundPaymentTransactionDetailDto getFundPaymentTransactionDetailDto() {
        return fundPaymentDetails;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Transaction))
            return false;

        // Without a requestUniqueId, equality falls back to the superclass; with one, two
        // transactions are equal when their ids match, e.g. both "R1", whatever their other fields
        // hold.
        if (requestUniqueId == null)
            return super.equals(obj);

        return requestUniqueId.equals(((Transaction) obj).requestUniqueId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first, matching super(in) in the Parcel constructor; each write
        // below has a matching read at the same position there, so a new field must be added at
        // the same point in both.
        super.writeToParcel(dest, flags);
        // writeValue is used for boxed fields so a null Long, Integer or Boolean survives the
        // round trip.
        dest.writeValue(this.localId);
        dest.writeLong(this.id);
        dest.writeString(this.requestTraceId);
        dest.writeString(this.requestUniqueId);
        dest.writeString(this.paymentCardName);
        dest.writeString(this.sourceCardPan);
        dest.writeLong(this.transactionDate);
        dest.writeString(this.transactionStatus);
        dest.writeString(this.transactionTypeNameEn);
        dest.writeString(this.transactionTypeNameFa);
        // Null is written as -1, which no ordinal can take since ordinals start at 0.
        dest.writeInt(this.resourceType == null ? -1 : this.resourceType.ordinal());
        dest.writeString(this.resultMessage);
        dest.writeString(this.shareUrl);
        dest.writeValue(this.points);
        // Booleans go out as single bytes and are read back as "not zero".
        dest.writeByte(this.mightChange ? (byte) 1 : (byte) 0);
        dest.writeString(this.categoryId);
        dest.writeString(this.resourceTitle);
        dest.writeByte(this.hidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.label);
        dest.writeParcelable(this.ads, flags);
        dest.writeParcelable(this.loanPaymentDetails, flags);
        dest.writeParcelable(this.insurancePaymentDetails, flags);
        dest.writeParcelable(this.billPaymentDetails, flags);
        dest.writeParcelable(this.topUpPurchaseDetails, flags);
        dest.writeParcelable(this.pinChargePurchaseDetails, flags);
        dest.writeParcelable(this.fundTransferDetails, flags);
        dest.writeParcelable(this.packagePurchaseDetails, flags);
        dest.writeParcelable(this.merchantPayByIdDetails, flags);
        dest.writeParcelable(this.charityPaymentDetails, flags);
        dest.writeParcelable(this.etfDetails, flags);
        dest.writeParcelable(this.fundPaymentDetails, flags);
        dest.writeValue(this.isChecked);
        dest.writeString(this.cvv2);
        dest.writeString(this.expDate);
        dest.writeString(this.pin);
        dest.writeLong(this.requestSeq);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later read.
     */
    protected Transaction(Parcel in) {
        super(in);
        this.localId = (Long) in.readValue(Long.class.getClassLoader());
        this.id = in.readLong();
        this.requestTraceId = in.readString();
        this.requestUniqueId = in.readString();
        this.paymentCardName = in.readString();
        this.sourceCardPan = in.readString();
        this.transactionDate = in.readLong();
        this.transactionStatus = in.readString();
        this.transactionTypeNameEn = in.readString();
        this.transactionTypeNameFa = in.readString();
        int tmpResourceType = in.readInt();
        // -1 restores null; any other value indexes ResourceType.values(), so that ordinal must
        // still exist in the enum.
        this.resourceType = tmpResourceType == -1 ? null : ResourceType.values()[tmpResourceType];
        this.resultMessage = in.readString();
        this.shareUrl = in.readString();
        this.points = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mightChange = in.readByte() != 0;
        this.categoryId = in.readString();
        this.resourceTitle = in.readString();
        this.hidden = in.readByte() != 0;
        this.description = in.readString();
        this.label = in.readString();
        this.ads = in.readParcelable(TransactionAdsDto.class.getClassLoader());
        this.loanPaymentDetails = in.readParcelable(LoanPaymentTransactionDetails.class.getClassLoader());
        this.insurancePaymentDetails = in.readParcelable(InsurancePaymentTransactionDetailDto.class.getClassLoader());
        this.billPaymentDetails = in.readParcelable(BillPaymentTransactionDetails.class.getClassLoader());
        this.topUpPurchaseDetails = in.readParcelable(TopUpPurchaseTransactionDetails.class.getClassLoader());
        this.pinChargePurchaseDetails = in.readParcelable(PinChargePurchaseDetails.class.getClassLoader());
        this.fundTransferDetails = in.readParcelable(FundTransferTransactionDetail.class.getClassLoader());
        this.packagePurchaseDetails = in.readParcelable(PackagePurchaseTransactionDetails.class.getClassLoader());
        this.merchantPayByIdDetails = in.readParcelable(MerchantPaymentByIdTransactionDetailsDto.class.getClassLoader());
        this.charityPaymentDetails = in.readParcelable(CharityPaymentTransactionDetailDto.class.getClassLoader());
        this.etfDetails = in.readParcelable(ETFPaymentTransactionDetailDto.class.getClassLoader());
        this.fundPaymentDetails = in.readParcelable(FundPaymentTransactionDetailDto.class.getClassLoader());
        this.isChecked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cvv2 = in.readString();
        this.expDate = in.readString();
        this.pin = in.readString();
        this.requestSeq = in.readLong();
    }

    /**
     * Lets Android rebuild Transaction objects and arrays from parcels through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Transaction> CREATOR = new Parcelable.Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel source) {
            return new Transaction(source);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
