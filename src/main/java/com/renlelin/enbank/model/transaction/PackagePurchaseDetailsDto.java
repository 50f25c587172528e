/*
 * Holds an internet package purchase (amount, mobile number, operator key and names, package name
 * and type, reference id) and renders it as a Receipt. The instance method picks which fields fill
 * the static builder. The builder lays out the rows and uses the state to decide the state text
 * and the receipt flag. Parcel reading and writing follow one fixed order of all eight fields.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PackagePurchaseDetailsDto implements Parcelable, ITransactionDetails {

    @Expose
    private long amount;
    @Expose
    private String mobileNo;
    @Expose
    private String mobileOperatorKey;
    @Expose
    private String mobileOperatorNameEn;
    @Expose
    private String mobileOperatorNameFa;
    @Expose
    private String packageName;
    @Expose
    private String packageType;
    @Expose
    private String refId;



    /**
     * Reads the eight fields in writeToParcel's order; both must change together.
     */
    protected PackagePurchaseDetailsDto(Parcel in) {
        amount = in.readLong();
        mobileNo = in.readString();
        mobileOperatorKey = in.readString();
        mobileOperatorNameEn = in.readString();
        mobileOperatorNameFa = in.readString();
        packageName = in.readString();
        packageType = in.readString();
        refId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(amount);
        dest.writeString(mobileNo);
        dest.writeString(mobileOperatorKey);
        dest.writeString(mobileOperatorNameEn);
        dest.writeString(mobileOperatorNameFa);
        dest.writeString(packageName);
        dest.writeString(packageType);
        dest.writeString(refId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackagePurchaseDetailsDto> CREATOR = new Creator<PackagePurchaseDetailsDto>() {
        @Override
        public PackagePurchaseDetailsDto createFromParcel(Parcel in) {
            return new PackagePurchaseDetailsDto(in);
        }

        @Override
        public PackagePurchaseDetailsDto[] newArray(int size) {
            return new PackagePurchaseDetailsDto[size];
        }
    };

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    @Override
    public Receipt getReceiptContent(ResourceType selectedResourceType, TransactionState state, String originResource, String authCode, long dateTime,
                                     String destinationNumber, String originDesc, String originUrl,
                                     String originTitle, String transactionDesc, TransactionAdsDto adsDto, Context context) {

        // These locals shadow the fields: amount is the field as decimal text, the Farsi operator
        // name becomes the operator, the mobile number the destination title, and the package name
        // the merchant.
        String amount = "" + this.amount;
        String operator = mobileOperatorNameFa;
        String destTitle = mobileNo;
        String merchant = packageName;

        // Arguments map by position: authCode fills merchant, destinationNumber fills refId,
        // destTitle fills mobileNo, and the local merchant (the package name) fills the last
        // packageName parameter.
        return getReceiptContent(selectedResourceType, state, originResource,  authCode,
                amount, dateTime, operator, destinationNumber,
                originDesc, originUrl, originTitle,
                destTitle,  transactionDesc,
                adsDto,context, merchant);
    }

    public static Receipt getReceiptContent(ResourceType selectedResourceType, TransactionState state,
                                            @NonNull String originResource,
                                            @Nullable String merchant,
                                            @Nullable String amount,
                                            long dateTime,
                                            @Nullable String mobileOperator,
                                            @NonNull String refId,
                                            @Nullable String originDesc,
                                            @Nullable String originUrl,
                                            @Nullable String originTitle,
                                            @Nullable String mobileNo,
                                            @Nullable String transactionDesc,
                                            @NonNull TransactionAdsDto adsDto,
                                            @NonNull Context context, @Nullable String packageName){

        String origin = originResource + "\n" +  Utils.embedLTR(merchant);
        // Unlike the loan receipt, the footer keeps its text on success, so it shows both inside
        // the state text and as the footer.
        String footerValue = Utils.embedRTL(originTitle);
        // Passed as the Receipt's last argument; it is true only on Success.
        Boolean receipt =false;
        String stateText;
        switch (state){
            case Success:
                stateText = context.getString(R.string.receipt_state_internet_package_purchase);
                stateText += "\n"+ footerValue;
                receipt =true;
                break;
            default:
                stateText = null;
                break;
        }
        ArrayList<DetailRow> rows = new ArrayList<>();
        String date = Utils.getJalaliFormattedDate(dateTime, true, true);
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_dateTime), date, 0, 0));
        // refId, which the instance method fills from destinationNumber, is shown under the
        // destination account label.
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_destinationAccount), refId, 0, 0));
        // The amount text is passed as given, so "50000" yields its separated digits, a space and
        // the rial label.
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_destinationAmount), Utils.addThousandSeparator(amount) + " " + context.getString(R.string.text_rial), 0, 0));
        rows.add(new DetailRow(context.getString(R.string.text_mobileNumber), mobileNo, 0, 0));
        rows.add(new DetailRow(context.getString(R.string.receipt_row_operator), mobileOperator, 0, 0));
        // The package name, not packageType, fills the package type row.
        rows.add(new DetailRow(context.getString(R.string.package_type), packageName, 0, 0));
        // The title is fixed for this kind of receipt rather than taken from the state.
        String title = context.getString(R.string.package_purchase_result_text);
        return new Receipt(state, title,
                origin, stateText, footerValue,
                null, rows, originDesc, originUrl,
                adsDto,receipt);
    }
}
