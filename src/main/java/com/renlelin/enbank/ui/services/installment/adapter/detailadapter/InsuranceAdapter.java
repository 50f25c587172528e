/*
 * Shows an insurance detail screen as one RecyclerView. Row 0 is a detail card bound from
 * items[0], row 1 is a section header, and each later row p shows items[p-1] as an installment
 * row, which is why getItemCount is items.size() + 1. Before each installment row is bound,
 * onDataChange rescans the whole list to find the current installment and the first installment of
 * each year. Those flags go to the row holder along with whether it is the last row. addItem,
 * addLoadingItem and removeLoading change the shared list and notify the affected rows.
 */
package com.renlelin.enbank.ui.services.installment.adapter.detailadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.model.usercard.HeaderViewHolder;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.ui.presentaionModel.installment.DebitLoadingInsurance;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceDebitPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.view.LoadingViewHolder;

import java.util.HashSet;
import java.util.List;

public class InsuranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PresentationModel> items;
    private OnItemClickListener mListener;
    private boolean isLoading = false;

    private InsuranceDebitPresentation mCurrentInstallment;
    private HashSet<PresentationModel> mInstallmentsFirstInYear;
    /**
     * Year string of the last dated installment seen during the scan; starting at "0" makes the
     * first dated installment normally begin a new year.
     */
    private String year = "0";

    private InsuranceDetailViewHolder mLoanViewHolder;


    public InsuranceAdapter(List<PresentationModel> items, OnItemClickListener listener) {
        mInstallmentsFirstInYear = new HashSet<>();
        this.items = items;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 11: // insurance detail
                mLoanViewHolder = InsuranceDetailViewHolder.newInstance(parent);
                return mLoanViewHolder;
            case 12: // header
                return HeaderViewHolder.getInstance(parent, null);
            case 13: // installment item
                return InsuranceItemViewHolder.getInstance(parent, mListener);
            case 14: // loading
                return getLoadingViewHolder(parent);
            default:
                throw new IllegalStateException("Unsupported view type.");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InsuranceDetailViewHolder) {
            InsuranceDetailViewHolder loanViewHolder = (InsuranceDetailViewHolder) holder;
            InsuranceItemPresentation debitDetailPresentation = (InsuranceItemPresentation) items.get(0);
            loanViewHolder.bind(debitDetailPresentation);

        }
        else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind("اقساط");
        }
        else if (holder instanceof InsuranceItemViewHolder) {
            // Recomputes the current and first-in-year markers from the full list on every
            // installment bind, so the flags follow items being added or removed. A row whose
            // entry is not an InsuranceDebitPresentation, such as the loading model, is left
            // unbound.
            onDataChange();
            if (items.get(position - 1) instanceof InsuranceDebitPresentation) {
                InsuranceDebitPresentation debitPresentation = (InsuranceDebitPresentation) items.get(position - 1);
                ((InsuranceItemViewHolder) holder).bind(debitPresentation,
                        debitPresentation == mCurrentInstallment,
                        mInstallmentsFirstInYear.contains(debitPresentation),
                        position == getItemCount() - 1);
            }

        }
    }

    /**
     * Picks the first installment with a non-zero available amount as current. It marks an
     * installment as first in its year when the part of its expiry date before the first slash
     * differs from the previous dated one. Example: dates 1402/11/01, 1402/12/01, 1403/01/01 mark
     * the first and third. An installment without a date is never marked but can still become
     * current.
     */
    private void onDataChange() {
        mInstallmentsFirstInYear.clear();
        mCurrentInstallment = null;
        year = "0";
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof InsuranceDebitPresentation) {
                InsuranceDebitPresentation debitPresentation = (InsuranceDebitPresentation) items.get(i);
                if (debitPresentation.getExpDate() != null) {
                    String yearStr = debitPresentation.getExpDate().split("/")[0];
                    if (!year.equals(yearStr)) {
                        year = yearStr;
                        mInstallmentsFirstInYear.add(debitPresentation);
                    }
                }
                if (mCurrentInstallment == null && !(debitPresentation.getAvailableAmount().longValue() == 0))
                    mCurrentInstallment = debitPresentation;
            }

        }
    }

    private RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
        LoadingViewHolder loadingViewHolder = LoadingViewHolder.newInstance(parent);
        loadingViewHolder.setFooterBackground();
        return loadingViewHolder;
    }

    /**
     * Rows 0 and 1 are always detail and header; while loading, row 2 is the loading row, and
     * every other row is an installment row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 11;
        } else if (position == 1) {
            return 12;
        } else if (isLoading) {
            if (position == 2)
                return 14;
            else
                return 13;
        } else {
            return 13;
        }


    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClicked(InsuranceDebitPresentation debitPresentation, boolean isCurrent);
    }

    public void addItem(PresentationModel itemPresentation) {
        items.add(itemPresentation);
        // Row p shows list entry p-1, so the new entry is at row items.size(). Refreshes everything
        // from the first installment row onward, not only the new row.
        notifyItemInserted(items.size());
        notifyItemRangeChanged(2, getItemCount() - 2);
    }

    /**
     * The isLoading guard stops a second loading entry from being appended while one is already in
     * the list.
     */
    public void addLoadingItem() {
        if (!this.isLoading) {
            this.isLoading = true;
            this.items.add(new DebitLoadingInsurance());
            notifyItemInserted(items.size());
            notifyItemRangeChanged(2, getItemCount() - 2);
        }
    }

    /**
     * Removes list index 1, which row 2 shows, and refreshes from the header row onward.
     */
    public void removeLoading() {
        this.isLoading = false;
        this.items.remove(1);
        notifyItemRemoved(2);
        notifyItemRangeChanged(1, getItemCount() - 1);
    }
}
