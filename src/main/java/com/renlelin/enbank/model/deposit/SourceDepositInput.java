/*
 * Spinner input for choosing a source deposit. Each constructor calls initialize, which sets an
 * adapter backed by a new provider from getDataProvider. That provider is filtered by
 * getDataProvideConstraint, so subclasses change which deposits appear only by overriding that
 * predicate. The default keeps visible deposits whose type does not contain the long-account
 * label.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.BiPredicate;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.SourceInput;

public class SourceDepositInput extends SourceInput<Deposit> {

    public SourceDepositInput(@NonNull Context context) {
        super(context);

        // initialize runs after super returns, so the adapter is set on a fully built parent view.
        initialize(context, null, 0);
    }

    public SourceDepositInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs, 0);
    }

    public SourceDepositInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs, defStyleAttr);
    }

    @Override
    protected int getTitleResId() {
        return R.string.label_source;
    }

    /**
     * Left empty, because filtering comes from the fixed constraint rather than from a typed
     * query.
     */
    @Override
    public void applyQuery(String query) {
        // nothing to do
    }

    @Override
    protected Class<Deposit> getSourceClass() {
        return Deposit.class;
    }

    public void initialize(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Each call builds a new provider through getDataProvider, so the overridden constraint of
        // the concrete class applies.
        setAdapter(new SourceDepositAdapter(getDataProvider()));
    }

    @Override
    public ListDataProvider<Deposit> getDataProvider() {
        // The controller's provider is cast to a list provider so that a constraint and a query
        // can be set on it.
        ListDataProvider<Deposit> dataProvider = (ListDataProvider<Deposit>) Environment
                .dataController(Deposit.class)
                .newDataProvider();

        dataProvider.setConstraint(getDataProvideConstraint());
        // The constraint lambdas ignore the query argument, so the "*" query does not narrow the
        // list further.
        dataProvider.setQuery("*");

        return dataProvider;
    }

    protected BiPredicate<Deposit, String> getDataProvideConstraint() {
        return (deposit, query) -> {
            // The label is resolved from the view's context each time the predicate runs.
            String longAccount = getContext().getString(DepositType.LONG_ACCOUNT.getName());

            String depositType = deposit.getDepositType();
            // A null or empty deposit type counts as not long-account, so such deposits stay in
            // the list.
            boolean notLongAccount = TextUtils.isEmpty(depositType) || !depositType.contains(longAccount);

            return deposit.isVisible() && notLongAccount;
        };
    }
}
