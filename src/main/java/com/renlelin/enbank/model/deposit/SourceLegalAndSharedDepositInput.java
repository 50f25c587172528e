/*
 * Narrows the source deposit picker to visible deposits owned by a legal or shared owner. It only
 * overrides the predicate that the parent applies to its data provider.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.data.dataProvider.BiPredicate;

public class SourceLegalAndSharedDepositInput extends SourceDepositInput {

    public SourceLegalAndSharedDepositInput(@NonNull Context context) {
        super(context);
    }

    public SourceLegalAndSharedDepositInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SourceLegalAndSharedDepositInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BiPredicate<Deposit, String> getDataProvideConstraint() {
        return (deposit, query) -> {
            DepositOwnerType depositOwnerType = deposit.getDepositOwnerType();
            // Enum values are compared by identity, so a null owner type matches neither value and
            // the deposit is dropped.
            boolean isLegalOrShared = depositOwnerType == DepositOwnerType.LEGAL || depositOwnerType == DepositOwnerType.SHARED;

            return deposit.isVisible() && isLegalOrShared;
        };
    }
}
