/*
 * Drives the screen for one source, either a Deposit or a UserCard. It is a paged list whose first
 * row shows the source itself, followed by a section header, the transactions loaded page by page,
 * and a footer. The constructor picks the online data that loads transactions from the source's
 * type and hands it to the paging base adapter. Row kinds are then derived from positions, with
 * data index equal to adapter position minus two. The source row's holder is kept so setUserCard
 * can refresh it in place, and loading changes are passed on to an optional
 * TransactionAdapterListener.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.PagingRecyclerAdapter;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.model.Source;
import com.renlelin.enbank.model.bank.BankUtil;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositStatementTransaction;
import com.renlelin.enbank.model.deposit.DepositStatementTransactionOnlineData;
import com.renlelin.enbank.model.deposit.DepositStatementTransactionViewHolder;
import com.renlelin.enbank.model.deposit.DepositViewHolder;
import com.renlelin.enbank.model.statement.StatementTransaction;
import com.renlelin.enbank.model.transaction.CardTransactionOnlineData;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transaction.TransactionViewHolder;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.view.shadow.BottomShadowDrawable;

import java.util.List;
import java.util.Map;

public class SourceTransactionAdapter extends PagingRecyclerAdapter<IdentifiableOnlineObject<Long>> {


    /**
     * View type codes returned by getItemViewType2 and switched on in onCreateViewHolder2.
     */
    private static final int TYPE_SOURCE_SECTION = 11;
    private static final int TYPE_HISTORY_SECTION_HEADER = 12;
    private static final int TYPE_HISTORY_SECTION_ITEMS = 13;
    private static final int TYPE_HISTORY_SECTION_EMPTY = 14;
    private static final int TYPE_HISTORY_SECTION_FOOTER = 15;
    private final List<BankModel> bankList;
    /**
     * Holder of row 0, saved when created so setUserCard can update the card view without a
     * rebind.
     */
    private RecyclerView.ViewHolder mSourceViewHolder;
    /**
     * Each adapter keeps its own context and source, set by its constructor.
     */
    private Context mContext;
    private Source mSource;
    private TransactionAdapterListener mListener;
    /**
     * Only one of the two callbacks is set, by whichever constructor ran; the other stays null.
     */
    private BankCardViewHolder.Callback mBankCardCallback;
    private HeaderViewHolder.HeaderItemCallback headerItemCallback;
    /**
     * Set only by the card constructor and by setUserCard; for a deposit source it stays null.
     */
    private UserCard userCard;

    @Override
    public long getItemId(int position) {
        return position;
    }


    public SourceTransactionAdapter(Context context, Deposit representSource, HeaderViewHolder.HeaderItemCallback callback, List<BankModel> bankList) {
        super(new OnlineDataDataProvider(getOnlineData(context, representSource)));
        setHasStableIds(false);
        mContext = context;
        mSource = representSource;
        this.bankList = bankList;
        this.headerItemCallback = callback;
    }

    public SourceTransactionAdapter(Context context, UserCard representSource, BankCardViewHolder.Callback callback, List<BankModel> bankList) {
        super(new OnlineDataDataProvider(getOnlineData(context, representSource)));
        setHasStableIds(false);
        this.userCard = representSource;
        mContext = context;
        mSource = representSource;
        this.bankList = bankList;
        this.mBankCardCallback = callback;
    }

    /**
     * Chooses the transaction loader by source type: statement transactions for a Deposit, card
     * transactions for a UserCard, and null for any other Source.
     */
    private static PagedOnlineData getOnlineData(Context context, Source source) {
        PagedOnlineData onlineData = null;
        if (source instanceof Deposit) {
            onlineData = new DepositStatementTransactionOnlineData(context, (Deposit) source);
        } else if (source instanceof UserCard) {
            onlineData = new CardTransactionOnlineData(context, (UserCard) source);
        }

        return onlineData;
    }

    @Override
    public int getItemViewType2(int position) {
        // Row kind by position. With three loaded items getItemCount is 6: position 0 is the
        // source, 1 the header, 2 to 4 the items and 5 the footer. With no items the count is 4
        // and position 2 becomes the empty row. The footer test comes before the data tests, so
        // the last row is never taken as an item.
        if (position == 0)
            return TYPE_SOURCE_SECTION;
        else {
            if (position == 1) {
                return TYPE_HISTORY_SECTION_HEADER;
            } else{
                if (position == getItemCount()-1) {
                    return TYPE_HISTORY_SECTION_FOOTER;
                } else if (super.getItemCount() == 0) {
                        return TYPE_HISTORY_SECTION_EMPTY;
                    } else {
                        return TYPE_HISTORY_SECTION_ITEMS;
                    }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SOURCE_SECTION:
                if (mSource instanceof UserCard) {
                    // The card holder gets the card callback and the current card. The reference
                    // is saved for later in-place updates by setUserCard.
                    mSourceViewHolder = BankCardViewHolder.newInstance(parent, mBankCardCallback, (UserCard) mSource);
                } else {
                    mSourceViewHolder = DepositViewHolder.newInstance(parent);
                }
                return mSourceViewHolder;

            case TYPE_HISTORY_SECTION_HEADER:
                // Card sources get no header callback, so HeaderViewHolder hides both its buttons;
                // only deposit headers can show them.
                return HeaderViewHolder.getInstance(parent,
                        mSource instanceof UserCard ? null : headerItemCallback);

            case TYPE_HISTORY_SECTION_ITEMS:
                if (mSource instanceof Deposit) {
                    return DepositStatementTransactionViewHolder.newInstance(parent);
                } else {
                    // The second argument is false in history mode, and the bank name passed is
                    // the one bankList holds under the given key. The transaction listener is
                    // attached only here, so it must be set with setTransactionAdapterListener
                    // before item rows are created.
                    TransactionViewHolder viewHolder = TransactionViewHolder.newInstance(parent, !isHistory(), BankUtil.findByKey(bankList, "eghtesadnovin").getName());
                    if (mListener != null)
                        viewHolder.setOnTransactionClickListener(mListener);
                    return viewHolder;
                }
            case TYPE_HISTORY_SECTION_EMPTY:
                return EmptyTransactionViewHolder.newInstance(parent);
            case TYPE_HISTORY_SECTION_FOOTER:
                return FooterViewHolder.newInstance(parent);
            default:
                throw new IllegalStateException("Unsupported view type.");
        }
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, int position) {
        // The card row is rebound with the current source and the bank matched by the card's PAN.
        if (holder instanceof BankCardViewHolder)
            ((BankCardViewHolder) holder).setUserCard((UserCard) mSource, BankUtil.findByPan(bankList, ((UserCard) mSource).getPan()));
        if (holder instanceof DepositViewHolder)
            ((DepositViewHolder) holder).bind((Deposit) mSource);
        else if (holder instanceof HeaderViewHolder) {
            String title;
            String description;
            // History mode, meaning a card with no deposit, uses the app history title and
            // description. Otherwise the header gets the latest-transactions title and an empty
            // description, which bind hides.
            if ((isHistory())) {
                title = mContext.getString(R.string.source_transactions_app_history_title);
                description = mContext.getString(R.string.source_transactions_app_history_description);
            } else {
                title = mContext.getString(R.string.source_transactions_latest_title);
                description = "";
            }
            // Both button texts are always passed, but card headers have no callback, so bind
            // hides their buttons anyway.
            String buttonText1 = mContext.getString(R.string.source_transactions_get_statement);
            String buttonText2 = mContext.getString(R.string.source_transactions_search);
            ((HeaderViewHolder) holder).bind(title, description,
                    buttonText1, R.drawable.ic_get_statement,
                    buttonText2, R.drawable.ic_search_transaction);
        } else if (holder instanceof FooterViewHolder) {
            // the footer has nothing to bind
        } else if (holder instanceof EmptyTransactionViewHolder) {
            // The empty row shows the online data's latest error message when there is one, and
            // otherwise the generic empty text.
            CharSequence text = ((OnlineDataDataProvider) getDataProvider()).getOnlineData().getLatestErrorMessage();
            if (TextUtils.isEmpty(text)) {
                ((EmptyTransactionViewHolder) holder).setText(
                        mContext.getString(R.string.source_transactions_empty));
            } else {
                ((EmptyTransactionViewHolder) holder).setText(text);
            }
        } else if (holder instanceof DepositStatementTransactionViewHolder)
            ((DepositStatementTransactionViewHolder) holder).setTransaction((DepositStatementTransaction) getItemAtPosition(position - 2));
        else if (holder instanceof TransactionViewHolder) {
            // Items sit two rows below their data index, after the source and header rows. An item
            // that is not a Transaction is treated as a StatementTransaction.
            Object item = getItemAtPosition(position - 2);
            if (item instanceof Transaction) {
                ((TransactionViewHolder) holder).setTransaction((Transaction) item);
            } else {
                ((TransactionViewHolder) holder).setTransaction((StatementTransaction) item);
            }
        }
    }

    @Override
    public void onLoadingChanged(final boolean loading) {
        // The base adapter handles the change first, then the listener, if set, is told.
        super.onLoadingChanged(loading);
        if (mListener != null)
            mListener.onLoadingChanged(loading);
    }

    @Override
    public int getItemCount() {
        // For example, 5 loaded items give 5 + 3 = 8 rows, and none gives 1 + 3 = 4.
        int dataCount = super.getItemCount();
        // an empty list still takes one row for the empty message
        if (dataCount == 0)
            dataCount = 1;
        // plus the source, header and footer rows
        return dataCount + 3;
    }


    /**
     * Only deposit sources react. A null bound leaves that date unchanged, and refresh reloads the
     * statement with the new range. For card sources nothing happens.
     */
    public void updateFromAndToDateQuery(Long fromDate, Long toDate) {
        OnlineDataDataProvider dataProvider = (OnlineDataDataProvider) getDataProvider();
        if (dataProvider.getOnlineData() instanceof DepositStatementTransactionOnlineData) {
            DepositStatementTransactionOnlineData onlineData = (DepositStatementTransactionOnlineData) dataProvider.getOnlineData();
            if (fromDate != null) {
                onlineData.setFromDate(fromDate);
            }
            if (toDate != null) {
                onlineData.setToDate(toDate);
            }
            onlineData.refresh();
        }
    }

    /**
     * Marks the adapter's current card as default and pushes it through setUserCard, which redraws
     * the saved source row.
     */
    public void setNewDefaultCard(String uniqueId) {
        userCard.setDefaultCard(true);
        setUserCard(userCard);
    }


    /**
     * Receives transaction clicks through the inherited interface and loading state through
     * onLoadingChanged.
     */
    public interface TransactionAdapterListener extends TransactionViewHolder.OnTransactionClickListener {
        void onLoadingChanged(final boolean loading);
    }

    /**
     * Footer row with no data; its only work is the bottom shadow background.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public static FooterViewHolder newInstance(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.view_holder_section_footer, viewGroup, false);
            view.setBackground(BottomShadowDrawable.getBox(context));
            return new FooterViewHolder(view);
        }
    }

    private boolean isHistory() {
        // True only for a UserCard whose cardHasDeposit is false; a Deposit source is never in
        // history mode.
        return (mSource instanceof UserCard) && !((UserCard) mSource).isCardHasDeposit();
    }

    @Override
    protected int getFooterCount() {
        return 1;
    }

    public void setTransactionAdapterListener(TransactionAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the card and updates the saved source holder directly. This needs a card source and
     * an already created row 0 holder, since mSourceViewHolder is cast and used without a check.
     * For a deposit source it throws.
     */
    public void setUserCard(final UserCard userCard) {
        if (mSource instanceof UserCard) {
            mSource = userCard;
            this.userCard = userCard;
            ((BankCardViewHolder) mSourceViewHolder).setUserCard(userCard, BankUtil.findByPan(bankList, userCard.getPan()));
        } else
            throw new RuntimeException("Source is not usercard.");
    }

    /**
     * Carries a map of query keys to values; getQueryList returns that same map reference.
     */
    public static class OnQueryChangeEvent {

        Map<String, String> queryMap;

        public OnQueryChangeEvent(Map<String, String> queryMap) {
            this.queryMap = queryMap;
        }

        public Map<String, String> getQueryList() {
            return queryMap;
        }
    }
}
