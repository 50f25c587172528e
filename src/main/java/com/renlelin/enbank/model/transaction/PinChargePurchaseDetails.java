/*
 * Holds a PIN top-up purchase: the PIN, its serial, the amount, the operator names and the
 * reference id, mapped from JSON keys of the same names. Setters let callers fill it field by
 * field, and the Parcel constructor and writeToParcel share one order. The interface method
 * forwards the amount as text, the Farsi operator name and the PIN to the static builder. On
 * Success that builder replaces the footer with the PIN and sets the receipt flag.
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
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PinChargePurchaseDetails implements Parcelable,ITransactionDetails  {

    /**
     * The SerializedName keys fix the JSON names, so renaming these fields does not change what
     * Gson reads or writes.
     */
    @Expose
    @SerializedName("pinCharge")
    private String pinCharge;
    @Expose
    @SerializedName("amount")
    private Long amount;
    @Expose
    @SerializedName("operatorNameEn")
    private String operatorNameEn;
    @Expose
    @SerializedName("operatorNameFa")
    private String operatorNameFa;
    @Expose
    @SerializedName("refId")
    private String refId;

    @Expose
    @SerializedName("serial")
    private String serial;
    public PinChargePurchaseDetails(){

    }

    /**
     * Reads amount, both operator names, refId, serial and pinCharge, the same order writeToParcel uses.
     */
    protected PinChargePurchaseDetails(Parcel in) {
        amount = in.readLong();
        operatorNameEn = in.readString();
        operatorNameFa = in.readString();
        refId = in.readString();
        serial = in.readString();
        pinCharge = in.readString();
    }

    @Override
    public long getAmount() {
        return amount;
    }

    /**
     * Takes a boxed Long, while getAmount returns it as a primitive long.
     */
    public void setAmount(Long amount){
        this.amount =amount;
    }

    public String getOperatorNameEn() {
        return operatorNameEn;
    }

    public void setOperatorNameEn(String operatorNameEn){
        this.operatorNameEn=operatorNameEn;
    }

    public String getOperatorNameFa() {
        return operatorNameFa;
    }

    public void setOperatorNameFa(String operatorNameFa){
        this.operatorNameFa=operatorNameFa;
    }


    public String getPinCharge() {
        return pinCharge;
    }

    public void setPinCharge(String pinCharge){
        this.pinCharge=pinCharge;
    }

    @Override
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId){
        this.refId=refId;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial){
        this.serial=serial;
    }

    public static final Parcelable.Creator<PinChargePurchaseDetails> CREATOR = new Parcelable.Creator<PinChargePurchaseDetails>() {
        @Override
        public PinChargePurchaseDetails createFromParcel(Parcel in) {
            return new PinChargePurchaseDetails(in);
        }

        @Override
        public PinChargePurchaseDetails[] newArray(int size) {
            return new PinChargePurchaseDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The amount is written with writeLong, so the boxed field is unboxed here.
        dest.writeLong(amount);
        dest.writeString(operatorNameEn);
        dest.writeString(operatorNameFa);
        dest.writeString(refId);
        dest.writeString(serial);
        dest.writeString(pinCharge);
    }


    @Override
    public Receipt getReceiptContent(ResourceType selectedResourceType, TransactionState state, String originResource, String merchant, long dateTime,
                                     String destinationNumber, String originDesc, String originUrl,
                                     String originTitle, String transactionDesc, TransactionAdsDto adsDto, Context context) {

        // "" + amount turns the boxed value into decimal text; destinationNumber fills refId, and
        // the stored PIN goes in as pinCharge.
        return getReceiptContent(selectedResourceType, state, originResource,  merchant,
                "" + amount, dateTime, operatorNameFa, destinationNumber,
                originDesc, originUrl, originTitle,
                pinCharge, transactionDesc,
                adsDto,context);
    }

    public static Receipt getReceiptContent(ResourceType selectedResourceType, TransactionState state,
                                                   @NonNull String originResource,
                                                   @Nullable String merchant,
                                                   @Nullable String amount,
                                                   long dateTime,
                                                   @Nullable String operatorNameFa,
                                                   @NonNull String refId,
                                                   @Nullable String originDesc,
                                                   @Nullable String originUrl,
                                                   @Nullable String originTitle,
                                                   @Nullable String pinCharge,
                                                   @Nullable String transactionDesc,
                                                   @NonNull TransactionAdsDto adsDto,
                                                   @NonNull Context context){

        String origin = originResource + "\n" +  Utils.embedLTR(merchant);
        // Starts as the origin title wrapped for right-to-left display; only Success replaces it.
        String footerValue = Utils.embedRTL(originTitle);
        Boolean recipt =false;
        String stateText;
        switch (state){
            case Success:
                // on success the footer shows the purchased pin
                stateText = context.getString(R.string.receipt_state_pin_charge_purchase);
                // The origin title goes into the state text, then the footer becomes the PIN, so
                // on success the title and PIN are shown separately. Other states keep the title
                // as the footer and leave the state text null.
                stateText += "\n"+ footerValue;
                recipt =true;
                footerValue = pinCharge;
                break;
            default:
                stateText = null;
                break;
        }
        ArrayList<DetailRow> rows = new ArrayList<>();
        String date = Utils.getJalaliFormattedDate(dateTime, true, true);
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_dateTime), date, 0, 0));
        // refId, filled from destinationNumber, is shown under the destination account label.
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_destinationAccount), refId, 0, 0));
        // Example: "20000" gives its separated digits, a space and the rial label.
        rows.add(new DetailRow(context.getString(R.string.text_receiptRow_destinationAmount), Utils.addThousandSeparator(amount) + " " + context.getString(R.string.text_rial), 0, 0));
        rows.add(new DetailRow(context.getString(R.string.receipt_row_operator), operatorNameFa, 0, 0));
        // The title is fixed for PIN purchases rather than taken from state.getReceiptTitle().
        String title = context.getString(R.string.Pin_Charge_result_text);
        // recipt is true only on Success and goes in as the last Receipt argument.
        return new Receipt(state, title,
                origin, stateText, footerValue,
                null, rows, originDesc, originUrl,
                adsDto,recipt);
    }

    public static PinChargePurchaseDetails getMock(){
        return null;
    }
}
