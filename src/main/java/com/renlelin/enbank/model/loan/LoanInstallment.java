/*
 * Describes one loan installment (pay date, delay, penalty, unpaid and paid amounts, status and a
 * display number) and moves it through Gson via the @Expose fields and between Android components
 * as a Parcel. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, after the BaseModel part, or every later value shifts. A static mock generator builds fake
 * installments wrapped in LoanInstallmentList, the same wrapper the installment API response
 * carries.
 */
package com.renlelin.enbank.model.loan;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.util.MockUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class LoanInstallment extends BaseModel implements Parcelable,
        IdentifiableOnlineObject<Long> {

    private Long id;

    @Expose
    private long payDate;
    @Expose
    private Integer delayDay;
    @Expose
    private long penaltyAmount;
    @Expose
    private long unpaidAmount;
    @Expose
    private long paidAmount;
    @Expose
    private String status;

    private int number = 3;

    public static LoanInstallmentList generateMockLoanInstallment(int count) {
        List<LoanInstallment> loanInstallmentList = new ArrayList<>(count);
        // The list must hold at least count dates, since both loops read index i up to count - 1.
        List<Long> payDates = MockUtils.getRandomDates(32, 23, count, true);

        long current = System.currentTimeMillis();
        // Index of the first pay date later than now; it stays 0 when no date is in the future or
        // the first one already is.
        int lastPaid = 0;
        for (int i = 0; i < count; i++) {
            if (payDates.get(i) > current) {
                lastPaid = i;
                break;
            }
        }

        for (int i = 0; i < count; i++) {
            LoanInstallment installment = new LoanInstallment();
            installment.id = 0l;
            installment.payDate = payDates.get(i);
            // With lastPaid = 7, indexes 0 to 2 are fully paid, 3 and 4 are unpaid with a penalty,
            // and 5 onward are unpaid without one; with lastPaid 4 or less, no installment is
            // paid.
            if (i < lastPaid - 4) {
                installment.unpaidAmount = 0;
                installment.paidAmount = 300000000;
                installment.penaltyAmount = 0;

            } else if (i < lastPaid - 2) {
                installment.penaltyAmount = 300000;
                // The unpaid amount includes the penalty, so here it is 300000 above the plain
                // installment amount.
                installment.unpaidAmount = 300000000 + installment.penaltyAmount;
                installment.paidAmount = 0;

            } else {
                installment.penaltyAmount = 0;
                installment.unpaidAmount = 300000000 + installment.penaltyAmount;
                installment.paidAmount = 0;
            }
            installment.status = "Some Status";
            loanInstallmentList.add(installment);
        }

        LoanInstallmentList data = new LoanInstallmentList();
        data.setInstallments(loanInstallmentList);
        return data;
    }

    public LoanInstallment() {
    }

    protected LoanInstallment(Parcel in) {
        super(in);
        // A flag byte of 0 marks a null id, and only a non-zero flag is followed by the long
        // value, matching writeToParcel.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        payDate = in.readLong();
        // The nullable delayDay uses the same flag byte scheme as id.
        if (in.readByte() == 0) {
            delayDay = null;
        } else {
            delayDay = in.readInt();
        }
        penaltyAmount = in.readLong();
        unpaidAmount = in.readLong();
        paidAmount = in.readLong();
        status = in.readString();
        // Read last because writeToParcel writes it last.
        number = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeLong(payDate);
        if (delayDay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(delayDay);
        }
        dest.writeLong(penaltyAmount);
        dest.writeLong(unpaidAmount);
        dest.writeLong(paidAmount);
        dest.writeString(status);
        dest.writeInt(number);
    }

    /**
     * Android uses this to rebuild installments, and arrays of them, from a Parcel.
     */
    public static final Creator<LoanInstallment> CREATOR = new Creator<LoanInstallment>() {
        @Override
        public LoanInstallment createFromParcel(Parcel in) {
            return new LoanInstallment(in);
        }

        @Override
        public LoanInstallment[] newArray(int size) {
            return new LoanInstallment[size];
        }
    };

    @Override
    public Long getId() {
        return id;
    }

    public long getPayDate() {
        return payDate;
    }

    public Integer getDelayDay() {
        return delayDay;
    }

    public long getPenaltyAmount() {
        return penaltyAmount;
    }

    public long getUnpaidAmount() {
        return unpaidAmount;
    }

    public long getPaidAmount() {
        return paidAmount;
    }

    public String getStatus() {
        return status;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds the list under an installments key so a response body shaped as an object containing
     * the list can be parsed.
     */
    public static class LoanInstallmentList {

        @Expose
        private List<LoanInstallment> installments;

        public List<LoanInstallment> getInstallments() {
            return installments;
        }

        public void setInstallments(List<LoanInstallment> installments) {
            this.installments = installments;
        }
    }
}
