/*
 * Holds a card statement from the server: the balance, card and bank fields and a list of
 * StatementTransaction entries, which it carries between Android components as a Parcel. The
 * Parcel constructor must read the same fields, in the same order, that writeToParcel writes. The
 * nullable balance goes first behind a presence byte. The static getStatementReceipt reads no
 * instance state: it builds a statement Receipt from a TransactionState and decides, for that
 * state, whether to show a balance row, a description and a default department name.
 */
package com.renlelin.enbank.model.statement;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.renlelin.enbank.util.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Statement extends BaseRestResponseType implements Parcelable {

    @Expose
    private String changeTime;
    @Expose
    private Long currentBalance;
    @Expose
    private String pan;
    @Expose
    private List<StatementTransaction> transactions = new ArrayList<>();
    @Expose
    private String bankNameEn;
    @Expose
    private String bankNameFa;
    @Expose
    private String cardName;

    @Expose
    private String message;
    @Expose
    private boolean success;

    /**
     * Android finds this static field by name to rebuild instances. It passes each Parcel to the
     * protected constructor below.
     */
    public static final Creator<Statement> CREATOR =  new Creator<Statement>() {
        @Override
        public Statement createFromParcel(Parcel parcel) {
            return new Statement(parcel);
        }

        @Override
        public Statement[] newArray(int i) {
            return new Statement[i];
        }
    } ;


    /**
     * Reads in exactly the order writeToParcel writes. A 0 byte means a null balance with no long
     * after it, so a null balance takes one byte, while 5000 takes a 1 byte and then the long
     * 5000.
     */
    protected Statement(Parcel in) {
        changeTime = in.readString();
        if (in.readByte() == 0) {
            currentBalance = null;
        } else {
            currentBalance = in.readLong();
        }
        pan = in.readString();
        // Works only because the list was written with writeTypedList. Each element is rebuilt
        // through StatementTransaction.CREATOR.
        transactions = in.createTypedArrayList(StatementTransaction.CREATOR);
        bankNameEn = in.readString();
        bankNameFa = in.readString();
        cardName = in.readString();
        message = in.readString();
        success = in.readByte() != 0;
    }

    public Statement() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(changeTime);
        // A Parcel has no null long, so a presence byte goes first and the reader checks it before
        // it reads a value.
        if (currentBalance == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(currentBalance);
        }
        parcel.writeString(pan);
        parcel.writeTypedList(transactions);
        parcel.writeString(bankNameEn);
        parcel.writeString(bankNameFa);
        parcel.writeString(cardName);
        parcel.writeString(message);
        parcel.writeByte((byte) (success ? 1 : 0));
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Long currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public List<StatementTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<StatementTransaction> transactions) {
        this.transactions = transactions;
    }

    public String getBankNameEn() {
        return bankNameEn;
    }

    public void setBankNameEn(String bankNameEn) {
        this.bankNameEn = bankNameEn;
    }

    public String getBankNameFa() {
        return bankNameFa;
    }

    public void setBankNameFa(String bankNameFa) {
        this.bankNameFa = bankNameFa;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Builds the receipt only from its arguments and string resources. Success gives a balance row
     * and no description. Failure gives a failure description and no balance row. Any other state
     * gives an unknown-state description and no balance row, and uses the default department name
     * if departmentName is null.
     */
    public static Receipt getStatementReceipt(Context context, TransactionState transactionState, String userFullName, String departmentName, Long depositBalance) {
        String description = null;
        String departmentNameText = departmentName;
        DetailRow balanceRow;
        switch (transactionState){
            case Success:
                // "-" stands in for the balance when depositBalance is null, so the row is
                // still shown on success.
                String balance = "-";
                if(depositBalance != null){
                    // For example, depositBalance 1500000 becomes "1500000" through
                    // String.valueOf, then goes through the thousand-separator helper and into the
                    // statement_current_balance format string.
                    balance = context.getString(R.string.statement_current_balance, Utils.addThousandSeparator(String.valueOf(depositBalance)));
                }

                String balanceTitle = context.getString(R.string.statement_current_balance_title);
                balanceRow = new DetailRow(balanceTitle, balance, 0, 0);
                break;
            case Failure:
                description = context.getString(R.string.statement_failure_description);
                balanceRow = null;
                break;
            default:
                description = context.getString(R.string.statement_unknown_state_trace);
                // Only this branch replaces a null department. On Success and Failure a null
                // departmentName reaches the Receipt as null.
                if(departmentName == null){
                    departmentNameText = context.getString(R.string.default_department);
                }
                balanceRow = null;
        }

        // The title is the same resource for every state; only the description, department and
        // balance row change.
        String title = context.getString(R.string.statement_title);
        Receipt receipt = new Receipt(
                transactionState,
                title,
                userFullName,
                description,
                departmentNameText,
                balanceRow,
                null,
                false
        );
        return receipt;
    }
}
