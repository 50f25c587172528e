/*
 * Binds one automatic bill payment (a deposit plus its automatic bills) into a list row. It shows
 * the deposit number, the title and a max-withdrawal text, and nests a two-column grid of bills
 * through AutomaticBillAdapter. Edit, delete and add-phone clicks go to the
 * AdjustedDepositAdapter.OnItemClickListener given at construction, together with the bound
 * payment or the row's adapter position. Bill deletes come back through onBillDeleteButtonClicked
 * and are forwarded with that position. The owner controls the add flow from outside by calling
 * showLoading, hideLoading, emptyPhoneNumberInput and notifyBillDatasetChanged.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.viewHolders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.adapters.AdjustedDepositAdapter;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.adapters.AutomaticBillAdapter;
import com.renlelin.enbank.util.PhoneUtil;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.LabelValueView;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundOutline;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

import java.util.List;

public class AdjustedDepositViewHolder extends RecyclerView.ViewHolder implements AutomaticBillAdapter.OnDeleteButtonClickListener {
    private AppCompatImageView           buttonDelete;
    private AppCompatImageView           buttonEdit;
    private TextView                     textAccountNumber;
    private TextView                     textAccountOwner;
    private TextView                     textMaxAmount;
    private LabelValueView               labelAutomaticBills;
    private RecyclerView                 automaticBillRecyclerView;
    private TextInput                    inputPhoneNumber;
    private LoadingButton                buttonAddPhoneNumber;
    /**
     * Set only by bind. The click lambdas read it when the click happens, so a recycled holder
     * always reports the item it last bound, and before any bind it is null.
     */
    private AutomaticBillPayment         automaticBillPayment;
    /**
     * Replaced by a new adapter on every bind, so notifyBillDatasetChanged always refreshes the
     * grid for the current item.
     */
    private AutomaticBillAdapter         billAdapter;
    private AdjustedDepositAdapter.OnItemClickListener itemClickListener;

    /**
     * Looks up and styles the child views once per holder. The content is filled in later by bind,
     * which may run many times as rows are recycled.
     */
    public AdjustedDepositViewHolder(View itemView, AdjustedDepositAdapter.OnItemClickListener listener) {
        super(itemView);
        itemClickListener = listener;
        initialViews();
    }

    private void initialViews() {
        buttonEdit = itemView.findViewById(R.id.button_edit);
        buttonDelete = itemView.findViewById(R.id.button_delete);
        textAccountNumber = itemView.findViewById(R.id.text_account_number);
        textAccountOwner = itemView.findViewById(R.id.text_account_owner);
        textMaxAmount = itemView.findViewById(R.id.text_max_amount);
        labelAutomaticBills = itemView.findViewById(R.id.label_automatic_bill);
        automaticBillRecyclerView = itemView.findViewById(R.id.recycler_automatic_bill);
        inputPhoneNumber = itemView.findViewById(R.id.input_bill_phone_number);
        buttonAddPhoneNumber = itemView.findViewById(R.id.button_add_bill);


        // The edit and delete icons get the same outlined round background. Its color comes from
        // the theme's disableColor attribute, and the button elevation dimension is passed as the
        // last argument.
        buttonEdit.setBackground(new RoundBackgroundOutline(itemView.getContext(), ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.disableColor), itemView.getResources().getDimensionPixelSize(R.dimen.button_elevation)));

        buttonDelete.setBackground(new RoundBackgroundOutline(itemView.getContext(), ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.disableColor), itemView.getResources().getDimensionPixelSize(R.dimen.button_elevation)));

        // The add button background is built from two theme colors resolved through resource ids:
        // the normal button background and the disabled button background.
        buttonAddPhoneNumber.setBackground(ShadowDrawable.getButton(itemView.getContext(),
                ContextCompat.getColor(itemView.getContext(), ThemeUtil.getAttributeColorResId(itemView.getContext(), R.attr.buttonBackground)),
                ContextCompat.getColor(itemView.getContext(), ThemeUtil.getAttributeColorResId(itemView.getContext(), R.attr.buttonDisableBackground)), false));

        setClickListeners();
    }

    private void setClickListeners() {
        buttonDelete.setOnClickListener(v -> {
            itemClickListener.onDepositDeleteButtonClicked(automaticBillPayment);
        });

        buttonEdit.setOnClickListener(v -> {
            itemClickListener.onDepositEditButtonClicked(automaticBillPayment);
        });

        // Reads the typed text and forwards the row position, the number and the deposit's
        // automatic bill payment deposit id only when validation passes. The input is not cleared
        // or set to loading here; the owner does that through the public methods below.
        buttonAddPhoneNumber.setOnClickListener(v -> {
            String     phoneNumber = inputPhoneNumber.getText().toString();
            if (isPhoneNumberValid(phoneNumber)) {
                itemClickListener.onPhoneNumberAddButtonClicked(getAdapterPosition(), phoneNumber, automaticBillPayment.getDeposit().getAutomaticBillPaymentDepositId());
            }
        });
    }

    /**
     * Checks emptiness before format, so only one error shows at a time. For example, "" gets the
     * empty-field error and PhoneUtil is never consulted. A failing number gets the wrong-number
     * error, and each failure returns false.
     */
    private boolean isPhoneNumberValid(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            inputPhoneNumber.setError(R.string.warning_field_can_not_be_empty, true);
            return false;
        } else if (!PhoneUtil.isPhoneNumberValid(phoneNumber)) {
            inputPhoneNumber.setError(R.string.phone_number_is_wrong, true);
            return false;
        }
        return true;
    }

    public void bind(AutomaticBillPayment automaticBillPayment) {
        this.automaticBillPayment = automaticBillPayment;
        textAccountNumber.setText(automaticBillPayment.getDeposit().getDepositNumber());
        textAccountOwner.setText(automaticBillPayment.getDeposit().getTitle());
        // Unlimited takes priority even if a maximum amount is also set. Otherwise a non-null
        // amount goes through Utils.addThousandSeparator and then into the rial string template.
        // With no amount, the text is cleared so a recycled row does not keep the previous item's
        // value.
        if (automaticBillPayment.getDeposit().isUnlimited()) {
            textMaxAmount.setText(R.string.label_unlimited_withdrawall);
        } else if (automaticBillPayment.getDeposit().getMaxWithdrawalAmount() != null) {
            textMaxAmount.setText(String.format(itemView.getContext().getString(R.string.string_dynamic_amount_rial),
                    Utils.addThousandSeparator(automaticBillPayment.getDeposit().getMaxWithdrawalAmount())));
        } else {
            textMaxAmount.setText("");
        }

        // Only the label is hidden for an empty list; the grid is still set up below with the
        // empty list.
        if (automaticBillPayment.getAutomaticBills().isEmpty()) {
            labelAutomaticBills.setVisibility(View.GONE);
        } else {
            labelAutomaticBills.setVisibility(View.VISIBLE);
        }
        setupBillRecyclerView(automaticBillPayment.getAutomaticBills());
    }

    /**
     * Builds a fresh adapter and a fresh two-span GridLayoutManager on each bind. Bills fill two
     * per row, so 3 bills take 2 rows.
     */
    private void setupBillRecyclerView(List<AutomaticBill> automaticBills) {
        billAdapter = new AutomaticBillAdapter(automaticBills, this);
        automaticBillRecyclerView.setAdapter(billAdapter);

        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2);
        automaticBillRecyclerView.setLayoutManager(manager);
    }

    //delete bill
    @Override
    public void onBillDeleteButtonClicked(AutomaticBill automaticBill) {
        // Adds this row's adapter position so the outer listener knows which deposit the bill
        // belongs to.
        itemClickListener.onBillDeleteButtonClicked(getAdapterPosition(), automaticBill);
    }

    /**
     * Refreshes the grid built in the latest bind, after the owner has changed that item's bills.
     */
    public void notifyBillDatasetChanged() {
        billAdapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the loading state on the add button only; the owner calls these around its
     * add request.
     */
    public void showLoading() {
        buttonAddPhoneNumber.showLoading();
    }

    public void hideLoading() {
        buttonAddPhoneNumber.hideLoading();
    }

    /**
     * Clears the phone input. This class never calls it; the owner does.
     */
    public void emptyPhoneNumberInput() {
        inputPhoneNumber.setText("");
    }
}
