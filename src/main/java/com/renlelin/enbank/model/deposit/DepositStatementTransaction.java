/*
 * Parcelable deposit statement entry whose fields and parcel layout all come from
 * StatementTransaction. DepositStatementResponse uses its CREATOR to rebuild its transactions
 * list.
 */
package com.renlelin.enbank.model.deposit;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.model.statement.StatementTransaction;

public class DepositStatementTransaction extends StatementTransaction implements Parcelable {

    public static final Parcelable.Creator<DepositStatementTransaction> CREATOR = new Parcelable.Creator<DepositStatementTransaction>() {
        @Override
        public DepositStatementTransaction createFromParcel(Parcel in) {
            return new DepositStatementTransaction(in);
        }

        @Override
        public DepositStatementTransaction[] newArray(int size) {
            return new DepositStatementTransaction[size];
        }
    };

    /**
     * The class adds no fields, so reading is left wholly to the superclass constructor.
     */
    protected DepositStatementTransaction(Parcel in) {
        super(in);
    }
}
