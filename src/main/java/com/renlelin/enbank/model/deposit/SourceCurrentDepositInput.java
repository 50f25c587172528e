/*
 * Narrows the source deposit picker to visible deposits whose deposit type text contains the
 * literal "جاری". It swaps only the filter predicate, and the parent class still builds the
 * adapter and data provider.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.data.dataProvider.BiPredicate;

public class SourceCurrentDepositInput extends SourceDepositInput {

    public SourceCurrentDepositInput(@NonNull Context context) {
        super(context);
    }

    public SourceCurrentDepositInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SourceCurrentDepositInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BiPredicate<Deposit, String> getDataProvideConstraint() {
        // The query argument is ignored, so the result depends only on the deposit.
        return (deposit, query) -> {
            String depositType = deposit.getDepositType();

            // The empty check runs first, so a null or empty deposit type is rejected without
            // calling contains.
            boolean isCurrentAccount = !TextUtils.isEmpty(depositType) && depositType.contains("جاری");

            return deposit.isVisible() && isCurrentAccount;
        };
    }
}
