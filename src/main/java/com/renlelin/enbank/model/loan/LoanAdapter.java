/*
 * Feeds the loan screen's RecyclerView with a loan card, a header and one row per installment,
 * loaded online for the given loan. The base adapter's provider lists the installments. A second
 * provider of loans keeps the card up to date by matching the loan number. Each time the
 * installment data changes, the adapter recomputes which installments open a new Persian year,
 * which one is current and how many are paid, and rows read these values when bound. bindData and
 * unbindData attach and detach the loan provider alongside the base one, so they must be called in
 * pairs.
 */
package com.renlelin.enbank.model.loan;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.usercard.HeaderViewHolder;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.LoadingViewHolder;
import com.renlelin.time.PersianCalendar;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

/**
 * Rows: 0 is the loan card, 1 is the installments header, 2 is a loading row while loading, then
 * one row per installment. The bind step reads installment i from position i + 2, or i + 3 while
 * loading.
 */
public class LoanAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, LoanInstallment> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_LOAN_SECTION = 11;
    private static final int TYPE_INSTALLMENT_SECTION_HEADER = 12;
    private static final int TYPE_INSTALLMENT_SECTION_ITEMS = 13;
    private static final int TYPE_LOADING = 14;

    /**
     * Separate provider of loans, used only to refresh the card when loan data changes.
     */
    private final IDataProvider<Loan> mLoanDataProvider = Environment.dataController(Loan.class).newDataProvider();
    private OnItemClickListener mListener;
    private Loan mLoan;
    /**
     * Kept from onCreateViewHolder so the paid count, setLoan and error messages can reach the
     * card.
     */
    private LoanViewHolder mLoanViewHolder;
    private LoanInstallment mCurrentInstallment;
    /**
     * Installments that open a new year, filled in onDataChanged and looked up with
     * HashSet.contains, which goes by the installment's equals and hashCode.
     */
    private HashSet<LoanInstallment> mInstallmentsFirstInYear = new HashSet<>();

    private LoadableDataObserver mLoanDataObserver = new LoadableDataObserver() {
        @Override
        public void onLoadingChanged() {
            // No-Op
        }

        @Override
        public void onDataChanged() {
            // Passes the first loan whose loan number equals the shown loan's to setLoan; if none
            // matches, the card keeps its old data.
            for (int i = 0; i < mLoanDataProvider.getCount(); i++) {
                Loan loan = mLoanDataProvider.getItemAtPosition(i);
                if (loan.getLoanNumber().equals(mLoan.getLoanNumber())) {
                    setLoan(loan);
                    break;
                }
            }
        }
    };

    /**
     * Static because it runs inside the super(...) call, before any instance field exists. It
     * casts the installment data controller, points it at the loan and starts a refresh, then
     * wraps it in a provider.
     */
    private static OnlineDataDataProvider createProvider(Loan loan) {
        LoanInstallmentOnlineData onlineData = (LoanInstallmentOnlineData) Environment.dataController(LoanInstallment.class);
        onlineData.setLoan(loan);
        onlineData.refresh();
        return new OnlineDataDataProvider<>(onlineData);
    }

    public LoanAdapter(Loan loan, OnItemClickListener listener) {
        super(createProvider(loan));
        setHasStableIds(false);
        mListener = listener;
        mLoan = loan;
    }

    /**
     * Binds the installment provider through super. It registers the loan observer before binding
     * the loan provider, so a change reported while binding reaches the observer.
     */
    @Override
    public void bindData() {
        super.bindData();
        mLoanDataProvider.registerObserver(mLoanDataObserver);
        mLoanDataProvider.bindData();
    }

    @Override
    public void unbindData() {
        super.unbindData();
        mLoanDataProvider.unregisterObserver(mLoanDataObserver);
        mLoanDataProvider.unbindData();
    }

    /**
     * The derived state is cleared before super.onDataChanged and rebuilt after it, going through
     * the new installments in list order. previousYear starts at 0, so the first installment
     * always opens a year: pay dates in years 1402, 1402 and 1403 mark the first and third. The
     * current installment is the first with a non-zero unpaid amount, and paidCount counts those
     * with exactly zero.
     */
    @Override
    public void onDataChanged() {
        mInstallmentsFirstInYear.clear();
        mCurrentInstallment = null;
        super.onDataChanged();
        int previousYear = 0;
        int paidCount = 0;
        for (int i = 0; i < super.getItemCount(); i++) {
            LoanInstallment installment = getItemAtPosition(i);
            PersianCalendar calendar = new PersianCalendar();
            calendar.setTime(new Date(installment.getPayDate()));
            int thisYear = calendar.get(Calendar.YEAR);
            if (previousYear != thisYear) {
                previousYear = thisYear;
                mInstallmentsFirstInYear.add(installment);
            }
            if (mCurrentInstallment == null && installment.getUnpaidAmount() != 0) {
                mCurrentInstallment = installment;
            }
            if (installment.getUnpaidAmount() == 0) {
                paidCount++;
            }
        }
        // The card is updated here only if it has been created and bound.
        if (mLoanViewHolder != null && mLoanViewHolder.isBind()) {
            mLoanViewHolder.setPaidCount(paidCount, super.getItemCount());
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        super.onLoadingChanged(isLoading);
        // When loading ends with no installments, the online data's latest error, if there is one,
        // is shown as a failure snack on the card.
        if (!isLoading) {
            OnlineDataDataProvider dataProvider = (OnlineDataDataProvider) getDataProvider();
            if (dataProvider.getCount() == 0) {
                CharSequence error = dataProvider.getOnlineData().getLatestErrorMessage();
                if (error != null && mLoanViewHolder != null) {
                    ENSnack.showFailure(mLoanViewHolder.itemView, error, true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus the installments, plus one row while loading. Five installments give
        // 7 rows, or 8 while loading.
        return super.getItemCount() + 2 + (isLoading() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOAN_SECTION:
                // Each new card holder replaces the stored reference.
                mLoanViewHolder = LoanViewHolder.newInstance(parent);
                return mLoanViewHolder;
            case TYPE_INSTALLMENT_SECTION_HEADER:
                // The header gets no click listener.
                return HeaderViewHolder.getInstance(parent, null);
            case TYPE_INSTALLMENT_SECTION_ITEMS:
                return InstallmentItemViewHolder.getInstance(parent, mListener);
            case TYPE_LOADING:
                return getLoadingViewHolder(parent);
            default:
                throw new IllegalStateException("Unsupported view type.");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder type is bound from adapter state. An installment row is last when its
        // position is the final one in getItemCount, which also counts the loading row.
        if (holder instanceof LoanViewHolder) {
            ((LoanViewHolder) holder).bind(mLoan);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind("اقساط");
        } else if (holder instanceof InstallmentItemViewHolder) {
            // For example, while loading, position 5 gives index 5 - 2 - 1 = 2, the third
            // installment.
            int index = position - 2 - (isLoading() ? 1 : 0);
            LoanInstallment installment = getItemAtPosition(index);
            // One-based, from the list index, so a loading row above does not shift the number.
            installment.setNumber(index + 1);
            ((InstallmentItemViewHolder) holder).bind(
                    installment,
                    installment == mCurrentInstallment,
                    mInstallmentsFirstInYear.contains(installment),
                    position == getItemCount() - 1
            );
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_LOAN_SECTION;
        if (position == 1) return TYPE_INSTALLMENT_SECTION_HEADER;
        // Position 2 is the loading row only while loading; every other position from 2 upward is
        // an installment row.
        if (isLoading() && position == 2) return TYPE_LOADING;
        return TYPE_INSTALLMENT_SECTION_ITEMS;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, and stable ids are turned off in the constructor.
        return position;
    }

    private RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent) {
        LoadingViewHolder viewHolder = LoadingViewHolder.newInstance(parent);
        viewHolder.setFooterBackground();
        return viewHolder;
    }

    /**
     * Replaces the shown loan and rebinds the card at once if its holder exists; rows bound later
     * read mLoan.
     */
    public void setLoan(Loan loan) {
        mLoan = loan;
        if (mLoanViewHolder != null) {
            mLoanViewHolder.bind(loan);
        }
    }

    /**
     * LoanActivity implements this to open the payment screen. The flag says whether the tapped
     * installment is the current one.
     */
    public interface OnItemClickListener {
        void onItemClicked(LoanInstallment installment, boolean current);
    }
}
