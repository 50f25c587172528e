/*
 * Full-height sheet that gathers a source deposit and a creation-date range into a
 * KarpooshehFilter for a FilterListener. newInstance stores any earlier filter in the fragment
 * arguments. onViewCreated builds the buttons and inputs and then calls populateIfFilterExists to
 * restore that filter, so the inputs must exist before it runs. The filter button builds and
 * reports a new filter and then closes the sheet. Cancel reports onCleared and closes it.
 */
package com.renlelin.enbank.ui.karpoosheh.filter;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceLegalAndSharedDepositInput;
import com.renlelin.enbank.model.karpoosheh.KarpooshehFilter;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.sheet.FilterSheet;

public class KarpooshehFilterSheet extends FilterSheet {

    protected LoadingButton buttonFilter;
    protected LoadingButton buttonDismiss;
    private FilterListener filterListener;

    private PersianDateInputField fromRegisterDate;
    private PersianDateInputField toRegisterDate;

    private SourceLegalAndSharedDepositInput sourceDepositInput;

    /**
     * A null filter is allowed; populateIfFilterExists then restores nothing. The same key string
     * is read back there.
     */
    public static KarpooshehFilterSheet newInstance(KarpooshehFilter achFilter) {
        Bundle args = new Bundle();
        args.putParcelable("arg-transfer-filter-key", achFilter);
        KarpooshehFilterSheet fragment = new KarpooshehFilterSheet();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the values the stored filter holds are restored. The deposit cannot be selected until
     * the picker has data, so an observer on its adapter scans all items on every data change and
     * selects the one whose unique id matches. If several match, the last one stays selected.
     */
    private void populateIfFilterExists() {
        Bundle args = getArguments();
        if (args != null) {
            Parcelable parcelable = args.getParcelable("arg-transfer-filter-key");

            if (parcelable != null) {
                // A parcelable of any other type under this key ends in IllegalStateException.
                if (!(parcelable instanceof KarpooshehFilter))
                    throw new IllegalStateException("You must pass in an Instance of AchFilter as a parcelable with the key of : arg-transfer-filter-key");
                KarpooshehFilter filter = (KarpooshehFilter) parcelable;

                Long fromCreationDate = filter.getFromCreationDate();
                if (fromCreationDate != null)
                    this.fromRegisterDate.setDisplayDate(fromCreationDate);

                Long toCreationDate = filter.getToCreationDate();
                if (toCreationDate != null)
                    this.toRegisterDate.setDisplayDate(toCreationDate);

                String sourceDepositNumber = filter.getSourceDepositUniqueId();
                sourceDepositInput.getAdapter().registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        // With no stored deposit id, the observer does nothing on each change.
                        if (!TextUtils.isEmpty(sourceDepositNumber)) {
                            int count = sourceDepositInput.getAdapter().getCount();
                            for (int i = 0; i < count; i++) {
                                Deposit data = (Deposit) sourceDepositInput.getAdapter().getDataProvider().getItemAtPosition(i);
                                if (data.getUniqueId().equals(sourceDepositNumber)) {
                                    sourceDepositInput.setSelectedItem(i);
                                }
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.title_karpoosheh_transfer_filter);

        // Filter first builds and reports the filter through doFilter and then closes the sheet.
        buttonFilter = addButton(getString(R.string.btn_filter), 1, v -> {
            doFilter();
            dismiss();
        });
        buttonDismiss = addButton(getString(R.string.dismiss), 5, v -> KarpooshehFilterSheet.this.dismiss());

        ViewGroup layout = view.findViewById(R.id.linear_layout);
        layout.setBackground(new RoundBackground(getContext(), ThemeUtil.getAttributeColor(getContext(), R.attr.enColorContentBackground),
                ThemeUtil.getAttributeColor(getContext(), R.attr.enColorContentBackgroundDisabled), getResources().getDimensionPixelSize(R.dimen.round_radius)));

        sourceDepositInput = view.findViewById(R.id.source_deposit_picker);

        fromRegisterDate = view.findViewById(R.id.from_register_date);
        toRegisterDate = view.findViewById(R.id.to_register_date);


        fromRegisterDate.setMinDate(-1L);
        fromRegisterDate.setMaxDate(0L);

        toRegisterDate.setMinDate(-1L);
        toRegisterDate.setMaxDate(0L);

        // Must run after the inputs above are looked up, because it writes into them and registers
        // on the deposit adapter.
        populateIfFilterExists();
    }

    @Override
    protected void onFilterCancelButtonClicked() {
        if (filterListener != null)
            filterListener.onCleared();
        dismiss();
    }

    /**
     * Builds a new filter holding only the values the user chose. For example, with only a start
     * date picked, just fromCreationDate is set. Without a listener, nothing is reported and the
     * sheet closes.
     */
    void doFilter() {

        KarpooshehFilter filter = new KarpooshehFilter();

        if (sourceDepositInput.getSelectedSource() != null)
            filter.setSourceDepositUniqueId(sourceDepositInput.getSelectedSource().getUniqueId());

        if (fromRegisterDate.getSelectedDate() != null)
            filter.setFromCreationDate(fromRegisterDate.getSelectedDate());

        if (toRegisterDate.getSelectedDate() != null)
            filter.setToCreationDate(toRegisterDate.getSelectedDate());


        if (filterListener != null)
            filterListener.onFilterSelected(filter);
        else {
            this.dismiss();
        }

    }

    /**
     * The listener is kept only in this field, unlike the filter, which is kept in the arguments.
     */
    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_karpoosheh_filter;
    }

    @Override
    protected boolean isFullHeight() {
        return true;
    }

    public interface FilterListener {
        void onFilterSelected(KarpooshehFilter filter);

        void onCleared();
    }
}
