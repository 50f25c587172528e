/*
 * A bottom sheet that lists PFM deposit resources from a data provider. The user can pick one to
 * filter by, pick the all-deposits row, or switch to edit mode to choose a new default resource
 * and save it through SetDefaultPfmResourceUseCase. The data provider and click callback are
 * static fields set by newInstance, so they are shared by every instance. Selection state lives in
 * shared preferences: "all_deposit_is_selected" is written here and read with
 * "deposit_has_been_selected" to decide the all-deposits highlight. The save button's label
 * doubles as its mode flag.
 */
package com.renlelin.enbank.ui.financialmanagement;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.pfm.SetDefaultPfmResourceUseCase;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.ui.financialmanagement.defaultDepositAdapter.DepositAdapter;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;
import com.renlelin.enbank.view.sheet.BaseSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FinancialDepositSheet extends BaseSheet implements DepositAdapter.onItemClickListener {
    private RecyclerView recyclerViewDeposits;
    private AppCompatTextView textDeposits, textSelectDepositDescription;
    private LoadingButton buttonSaveDeposit;
    private DepositAdapter adapter;
    /**
     * Set true after a failed save, so the next button click skips the enter-edit-mode branch. Set
     * back to false on success.
     */
    private boolean isStillOpenRequest = false;
    private boolean hasDefaultResource = false;

    /**
     * Static, so each newInstance call overwrites them for all sheets. They are not kept in the
     * fragment arguments.
     */
    private static IDataProvider<PfmResource> pfmResourceDataProvider;
    private static OnItemClickSheet onItemClickSheet;

    /**
     * The resource most recently clicked in the adapter. It is cleared after a failed save.
     */
    private PfmResource pfmResource;
    @Inject
    SetDefaultPfmResourceUseCase setDefaultPfmResourceUseCase;
    @Inject
    AppLogger logger;


    @Inject
    public FinancialDepositSheet() {
    }

    public static FinancialDepositSheet newInstance(IDataProvider<PfmResource> mPfmResourceDataProvider, OnItemClickSheet mOnItemClickSheet) {
        FinancialDepositSheet financialDepositSheet = new FinancialDepositSheet();
        pfmResourceDataProvider = mPfmResourceDataProvider;
        onItemClickSheet = mOnItemClickSheet;
        return financialDepositSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the use case and logger are set before any later
        // lifecycle code uses them.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.financial_management_bottom_sheet_theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

            // Peek height is ten eighteenths of the screen height. The multiply comes first to
            // keep integer precision: 1800 px gives 10*1800/18 = 1000 px.
            behavior.setPeekHeight(10 * getResources().getDisplayMetrics().heightPixels / 18);
            // Asks the coordinator's parent to lay out again so the new peek height takes effect.
            coordinatorLayout.getParent().requestLayout();
        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_pfm_deposits, container, false);
        view.setBackground(TopShadowDrawable.getBox(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerViewDeposits = view.findViewById(R.id.recyclerViewDeposits);
        textSelectDepositDescription = view.findViewById(R.id.textSelectDepositDescription);
        textDeposits = view.findViewById(R.id.textDeposits);
        setTextDepositsBackground();
        adapter = createAdapter();
        buttonSaveDeposit = view.findViewById(R.id.buttonSaveDeposit);
        recyclerViewDeposits.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewDeposits.setAdapter(adapter);
        setOnCliCkListener();
    }

    private void setTextDepositsBackground() {
        textDeposits.setBackgroundColor(ThemeUtil.getAttributeColor(getContext(), R.attr.colorItemSelectedBackground));
        // The stored int id is widened to long. The default -1 means no specific deposit has been
        // saved.
        long id = (long) SharedPrefsUtils.getInt(getContext(), "deposit_has_been_selected", -1);
        boolean allDepositsIssSelected = SharedPrefsUtils.getBoolean(getContext(), "all_deposit_is_selected", false);
        // The highlight set just above is cleared when a saved deposit exists or the list is
        // empty. Otherwise each default resource makes it follow the all-selected flag. Example:
        // no stored id, three items, one default and the flag false gives transparent. With no
        // default item the highlight stays on.
        if (id != -1 || pfmResourceDataProvider.getCount() == 0)
            textDeposits.setBackgroundColor(Color.TRANSPARENT);
        else {
            for (int i = 0; i < pfmResourceDataProvider.getCount(); i++) {
                PfmResource resource = pfmResourceDataProvider.getItemAtPosition(i);
                if (resource.getDefaultResource()) {
                    hasDefaultResource = true;
                    textDeposits.setBackgroundColor(allDepositsIssSelected ? ThemeUtil.getAttributeColor(getContext(), R.attr.colorItemSelectedBackground) : Color.TRANSPARENT);
                }
            }
        }
    }

    private void setOnCliCkListener() {
        buttonSaveDeposit.setOnClickListener(view -> {
            // The button label tells the mode. The edit label enters edit mode, unless a failed
            // save left isStillOpenRequest set, which forces the later branches.
            if (!isStillOpenRequest && buttonSaveDeposit.getText().equals(getString(R.string.financial_deposit_edit_button))) {
                buttonSaveDeposit.setText(getString(R.string.financial_deposit_save_button));
                buttonSaveDeposit.setType(1);
                textSelectDepositDescription.setVisibility(View.VISIBLE);
                adapter.setEditable(true);
                textDeposits.setVisibility(View.GONE);
            } else if (pfmResource != null) {
                buttonSaveDeposit.setText(getString(R.string.financial_deposit_edit_button));
                buttonSaveDeposit.setType(5);
                adapter.setEditable(false);
                textDeposits.setVisibility(View.VISIBLE);
                setPfmDefaultResource(pfmResource.getId().intValue());
            } else dismiss();
        });
        // The all-deposits row persists the flag and reports a null resource with isUpdate false.
        // It then resets the adapter filter, highlights itself and closes the sheet.
        textDeposits.setOnClickListener(view -> {
            saveStateAllDepositsSelected(true);
            FinancialDepositSheet.onItemClickSheet.onItemClick(null, false);
            adapter.resetFilter(getContext());
            textDeposits.setBackgroundColor(ThemeUtil.getAttributeColor(getContext(), R.attr.colorItemSelectedBackground));
            dismiss();
        });
    }

    private void saveStateAllDepositsSelected(boolean value) {
        SharedPrefsUtils.writeBoolean(getContext(), "all_deposit_is_selected", value);
    }

    private void setPfmDefaultResource(Integer pfmId) {
        // The button is disabled while the request runs, and both callbacks enable it again.
        buttonSaveDeposit.setClickable(false);
        BaseCompletableObserver observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
                adapter.resetFilter(getContext());
                isStillOpenRequest = false;
                buttonSaveDeposit.setClickable(true);
                // Reports the saved resource with isUpdate true, which no other path passes.
                FinancialDepositSheet.onItemClickSheet.onItemClick(pfmResource, true);
                buttonSaveDeposit.hideLoading();
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                buttonSaveDeposit.setClickable(true);
                buttonSaveDeposit.hideLoading();
                // On failure the sheet goes back into edit mode and the adapter is reset around
                // the failed id. pfmResource is nulled, so a click with no new choice dismisses
                // the sheet.
                isStillOpenRequest = true;
                buttonSaveDeposit.setText(getString(R.string.financial_deposit_save_button));
                buttonSaveDeposit.setType(1);
                textSelectDepositDescription.setVisibility(View.VISIBLE);
                adapter.setEditable(true);
                adapter.resetData(pfmResource.getId(), getContext());
                pfmResource = null;
                ENSnack.showFailure(getView(), e.getMessage(), true);
                super.onError(e);
            }
        };
        setDefaultPfmResourceUseCase.execute(observer, pfmId);
    }

    protected DepositAdapter createAdapter() {
        // Assigns the field as well as returning it, so the assignment in onViewCreated receives
        // the same object.
        adapter = new DepositAdapter(pfmResourceDataProvider, this);
        return adapter;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pairing unbind in onPause with bind in onResume keeps the adapter bound to its data only
        // while the sheet is in the foreground.
        adapter.unbindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.bindData();
    }

    @Override
    public void onItemClick(PfmResource pfmResource, boolean isEditable) {
        saveStateAllDepositsSelected(false);
        textDeposits.setBackgroundColor(Color.TRANSPARENT);
        this.pfmResource = pfmResource;
        if (!isEditable) {
            onItemClickSheet.onItemClick(pfmResource, false);
            dismiss();
        }

    }

    public interface OnItemClickSheet {
        void onItemClick(PfmResource pfmResource, boolean isUpdate);
    }

}
