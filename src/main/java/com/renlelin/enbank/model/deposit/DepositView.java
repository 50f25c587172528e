/*
 * Renders one deposit as a card. initialize, which every constructor runs, inflates view_deposit
 * into this view, finds its text and icon children, and sets a shadowed info-box background.
 * setDeposit then fills the children from a Deposit and attaches copy actions for the IBAN and the
 * deposit number. The click handlers capture the deposit passed in, so calling setDeposit again
 * with another deposit replaces them.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class DepositView extends ConstraintLayout {

    private AppCompatTextView mTextType;
    private AppCompatTextView mTextOwnerType;
    private AppCompatTextView mTextRemainder;
    private AppCompatTextView mTextBalance;
    private AppCompatTextView mTextExpDate;
    private AppCompatTextView mTextDepositTitle;
    private AppCompatTextView mTextSheba;
    private AppCompatTextView mTextDepositNumber;
    private AppCompatTextView mTextInaugurationDate;
    private View mImageCopyIban;
    private View mImageCopyDeposit;
    private AppCompatTextView mTextBranchName;

    public DepositView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public DepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public DepositView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    public void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflates with this view as the parent, so the findViewById calls below search the
        // inflated children.
        View.inflate(context, R.layout.view_deposit, this);

        mTextOwnerType = findViewById(R.id.text_ownerType);
        mTextType = findViewById(R.id.text_type);
        mTextRemainder = findViewById(R.id.text_remainder);
        mTextBalance = findViewById(R.id.text_balance);
        mTextExpDate = findViewById(R.id.text_expDate);
        mTextDepositTitle = findViewById(R.id.text_deposit_title);
        mTextSheba = findViewById(R.id.text_sheba);
        mImageCopyIban = findViewById(R.id.copy_iban);
        mTextDepositNumber = findViewById(R.id.text_deposit_number);
        mImageCopyDeposit = findViewById(R.id.copy_deposit);
        mTextInaugurationDate = findViewById(R.id.text_inauguration_Date);
        mTextBranchName = findViewById(R.id.text_branch_name);

        InfoBoxBackgroundDrawable infoBoxBackgroundDrawable = new InfoBoxBackgroundDrawable(getContext(), 1);
        setBackground(ShadowDrawable.getBox(getContext(), infoBoxBackgroundDrawable));
    }

    public void setDeposit(Deposit deposit) {
        // Relies on initialize having found the children, which every constructor ensures.
        Context context = mTextOwnerType.getContext();
        DepositOwnerType depositOwnerType = deposit.getDepositOwnerType();

        mTextOwnerType.setText(depositOwnerType.getName(context));

        // The radius_high dimension is reused as the stroke width for both pill backgrounds below.
        int strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.radius_high);

        // The owner type and the deposit type each get a borderless rounded background in a theme
        // attribute colour.
        RoundBackgroundBorderLess ownerTypeBackground = new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.customColorConstMarketColorBorderSharing), strokeWidth);
        mTextOwnerType.setBackground(ownerTypeBackground);


        RoundBackgroundBorderLess typeBackground = new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.customColorConstMarketColorBorderLongTermDeposit), strokeWidth);
        mTextType.setBackground(typeBackground);
        mTextType.setText(deposit.getDepositType());

        // Remainder shows getAvailableBalance and the balance field shows getBalance, both
        // formatted by Utils.decorateCurrency.
        mTextRemainder.setText(Utils.decorateCurrency(getContext(), deposit.getAvailableBalance()));
        mTextBalance.setText(Utils.decorateCurrency(getContext(), deposit.getBalance()));

        // The expiry date is a boxed Long, so a missing date arrives as null.
        Long expireDate = deposit.getExpireDate();

        // With no expiry date, both the value and its label are hidden; with one, both are shown.
        if (expireDate != null) {
            // A set expiry date is shown as a Jalali date.
            mTextExpDate.setText(Utils.getJalaliFormattedDate(expireDate, false, false));
            mTextExpDate.setVisibility(VISIBLE);
            findViewById(R.id.text_expDate_lbl).setVisibility(VISIBLE);
        } else {
            // so this account have no end date.
            mTextExpDate.setVisibility(GONE);
            findViewById(R.id.text_expDate_lbl).setVisibility(GONE);
        }

        mTextDepositTitle.setText(deposit.getTitle());

        mTextBranchName.setText(deposit.getBranchName());
        mTextDepositNumber.setText(deposit.getDepositNumber());
        // When the IBAN is null, the text is left unchanged rather than cleared.
        if (deposit.getDepositIban() != null) {
            mTextSheba.setText(deposit.getDepositIban());
        }

        // These resource strings serve as the clipboard labels for the two copy actions.
        String DepositIban = getResources().getString(R.string.deposit_iban);
        String deposit_deposit = getResources().getString(R.string.deposit_number);

        // replace removes every "IR" in the IBAN, not only the prefix. For example, "IR1234" is
        // copied as "1234". A deposit without an IBAN copies nothing.
        mImageCopyIban.setOnClickListener(v -> {
            if (deposit.getDepositIban() != null)
                Utils.copyText(getContext(), DepositIban, deposit.getDepositIban().replace("IR", ""));
        });
        // Long-pressing the IBAN text copies the same value as the icon, and it always consumes
        // the event, even when nothing is copied.
        mTextSheba.setOnLongClickListener(v -> {
            if (deposit.getDepositIban() != null)
                Utils.copyText(getContext(), DepositIban, deposit.getDepositIban().replace("IR", ""));
            return true;
        });

        // The deposit number is copied as is, with nothing stripped, by both the icon and a long
        // press on its text.
        mImageCopyDeposit.setOnClickListener(v -> Utils.copyText(getContext(), deposit_deposit, deposit.getDepositNumber()));

        mTextDepositNumber.setOnLongClickListener(v -> {
            Utils.copyText(getContext(), deposit_deposit, deposit.getDepositNumber());
            return true;
        });


        // A dash is shown when there is no inauguration date.
        String inaugurationDate = "-";

        if (deposit.getInaugurationDate() != null) {
            inaugurationDate = Utils.getJalaliFormattedDate(deposit.getInaugurationDate(), false, false);
        }

        mTextInaugurationDate.setText(inaugurationDate);

    }
}
