/*
 * Builds the HomeAction tiles for the services screen. Each tile pairs a services key, a localized
 * title read through the Context, and an icon drawable; tiles built from an Actions value also
 * carry that value as their action id. getHomeActionById maps an Actions constant,
 * getHomeActionByKey maps a ServicesItemKey for tiles with no action, and both return null for any
 * value their switch does not list. The icon depends on the theme string fixed at construction.
 * The ETF tile also reads a title stored by setEtfTitle, so the setter must run before that tile
 * is requested for the custom title to appear.
 */
package com.renlelin.enbank.ui.services.provider.common;

import android.content.Context;
import android.text.TextUtils;

import com.renlelin.data.entity.menu.ServicesItemKey;
import com.renlelin.enbank.R;
import com.renlelin.enbank.action.Actions;
import com.renlelin.enbank.mvvm.feature.services.model.HomeAction;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;

import static com.renlelin.enbank.action.Actions.AUTOMATIC_BILL_PAYMENT;
import static com.renlelin.enbank.action.Actions.AUTO_TRANSFER_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.BALANCE_BY_CARD;
import static com.renlelin.enbank.action.Actions.BILL_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.BILL_BY_CARD;
import static com.renlelin.enbank.action.Actions.BILL_INQUIRY_BY_CARD;
import static com.renlelin.enbank.action.Actions.CHARITY_BY_CARD;
import static com.renlelin.enbank.action.Actions.INSTALLMENT;
import static com.renlelin.enbank.action.Actions.INTERNET_BY_CARD;
import static com.renlelin.enbank.action.Actions.INVESTMENT_BANK_TRANSFER;
import static com.renlelin.enbank.action.Actions.INVESTMENT_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.PAYMENT_BY_ID_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.SAJAM_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.SAJAM_BY_CARD;
import static com.renlelin.enbank.action.Actions.STATEMENT_BY_CARD;
import static com.renlelin.enbank.action.Actions.TOPUP_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.TOPUP_DIRECT_BY_CARD;
import static com.renlelin.enbank.action.Actions.TOPUP_PIN_BY_CARD;
import static com.renlelin.enbank.action.Actions.TRANSFER_BY_ACCOUNT;
import static com.renlelin.enbank.action.Actions.TRANSFER_BY_CARD;

/**
 * One instance is passed to every category provider, so all of them share its theme and its ETF
 * title.
 */
public class HomeActionItemProvider {

    private final Context context;
    /**
     * Compared by name with ThemeKey.ORIGINAL. It must not be null, because most cases call equals
     * on it.
     */
    private final String theme;
    /**
     * Starts as null and is only changed by setEtfTitle. While it is null or empty, the ETF tile
     * keeps its resource title.
     */
    private String etfTitle;

    public HomeActionItemProvider(Context context, String theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * Creates a new HomeAction on every call. Titles are resolved through the Context at call
     * time, and the result is null for any Actions constant without a case. actionId must not be
     * null, because a switch on a null enum throws NullPointerException.
     */
    public HomeAction getHomeActionById(Actions actionId) {
        // In most cases the icon comes from a ternary. When the theme equals ThemeKey.ORIGINAL's
        // name, the *_original drawable is used, and any other theme gets the plain drawable. For
        // example, when the theme is ORIGINAL, TRANSFER_BY_CARD gets ic_card_transfer_original.
        switch (actionId) {
            case TRANSFER_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.CARD_TRANSFER,
                        context.getString(R.string.services_card_transfer),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_card_transfer_original : R.drawable.ic_card_transfer,
                        TRANSFER_BY_CARD
                );

            case CHARITY_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.CHARITY,
                        context.getString(R.string.services_charity_donation),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_charity_original : R.drawable.ic_charity,
                        CHARITY_BY_CARD
                );

            case TRANSFER_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.ACCOUNT_TRANSFER,
                        context.getString(R.string.services_account_to_account),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_account_to_account_original : R.drawable.ic_transfer_by_account,
                        TRANSFER_BY_ACCOUNT
                );

            case TOPUP_DIRECT_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.DIRECT_CHARGE,
                        context.getString(R.string.services_direct_charge),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_topup_direct_original : R.drawable.ic_topup_direct,
                        TOPUP_DIRECT_BY_CARD
                );

            case BALANCE_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.BALANCE,
                        context.getString(R.string.services_balance),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_balance_original : R.drawable.ic_balance,
                        BALANCE_BY_CARD
                );

            case AUTOMATIC_BILL_PAYMENT:
                return new HomeAction(
                        ServicesItemKey.AUTOMATIC_BILL_PAYMENT,
                        context.getString(R.string.services_automatic_bill_payment),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_automatic_payment_original : R.drawable.ic_automatic_payment,
                        AUTOMATIC_BILL_PAYMENT
                );

            // This case, both SAJAM cases and BILL_INQUIRY_BY_ACCOUNT use one drawable whatever
            // the theme.
            case BILL_INQUIRY_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.BILL_INQUIRY,
                        context.getString(R.string.services_bill),
                        R.drawable.ic_bill_inquery,
                        BILL_INQUIRY_BY_CARD
                );

            case INTERNET_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.INTERNET,
                        context.getString(R.string.services_internet_payment),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_internet_original : R.drawable.ic_internet,
                        INTERNET_BY_CARD
                );

            // The key here is INVESTMENT_BY_CARD. INVESTMENT_BY_ACCOUNT below has the same title
            // and icon but the key INVESTMENT, so code that looks tiles up by key can tell the two
            // apart.
            case INVESTMENT_BANK_TRANSFER:
                return new HomeAction(
                        ServicesItemKey.INVESTMENT_BY_CARD,
                        context.getString(R.string.services_investment_bank_transfer),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_investment_bank_transfer_original : R.drawable.ic_investment_bank_transfer,
                        INVESTMENT_BANK_TRANSFER
                );

            case BILL_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.BILL,
                        context.getString(R.string.services_bill_pay),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_bill_payment_original : R.drawable.ic_bill_payment,
                        BILL_BY_CARD
                );

            // TOPUP_BY_ACCOUNT and TOPUP_PIN_BY_CARD share the PIN_CHARGE key, the title and the
            // icon; only the action id they carry differs.
            case TOPUP_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.PIN_CHARGE,
                        context.getString(R.string.services_topup_pin),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_topup_pin_original : R.drawable.ic_topup_pin,
                        TOPUP_BY_ACCOUNT
                );

            case TOPUP_PIN_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.PIN_CHARGE,
                        context.getString(R.string.services_topup_pin),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_topup_pin_original : R.drawable.ic_topup_pin,
                        TOPUP_PIN_BY_CARD
                );

            case STATEMENT_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.STATEMENT,
                        context.getString(R.string.services_statement),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_statement_original : R.drawable.ic_statement,
                        STATEMENT_BY_CARD
                );

            case SAJAM_BY_CARD:
                return new HomeAction(
                        ServicesItemKey.SAJAM_AUTH,
                        context.getString(R.string.services_sajam_auth),
                        R.drawable.ic_sajam_authentication,
                        SAJAM_BY_CARD
                );

            // Has the same BILL key, title and icon as BILL_BY_CARD. Only the action id tells the
            // account variant from the card variant.
            case BILL_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.BILL,
                        context.getString(R.string.services_bill_pay),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_bill_payment_original : R.drawable.ic_bill_payment,
                        BILL_BY_ACCOUNT
                );

            // Has the same SAJAM_AUTH key and fixed icon as SAJAM_BY_CARD, and differs only in its
            // action id.
            case SAJAM_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.SAJAM_AUTH,
                        context.getString(R.string.services_sajam_auth),
                        R.drawable.ic_sajam_authentication,
                        SAJAM_BY_ACCOUNT
                );

            case INVESTMENT_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.INVESTMENT,
                        context.getString(R.string.services_investment_bank_transfer),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_investment_bank_transfer_original : R.drawable.ic_investment_bank_transfer,
                        INVESTMENT_BY_ACCOUNT
                );

            case PAYMENT_BY_ID_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.PAY_BY_ID,
                        context.getString(R.string.services_cheque_payment),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_cheque_payment_original : R.drawable.ic_cheque_payment,
                        PAYMENT_BY_ID_BY_ACCOUNT
                );

            // Passing actionId here is the same as naming TRANSFER_BY_ACCOUNT_INTERBANK, because
            // this branch is only reached for that constant.
            case TRANSFER_BY_ACCOUNT_INTERBANK:
                return new HomeAction(
                        ServicesItemKey.IN_BANK_TRANSFER,
                        context.getString(R.string.services_interbank_transfer),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_interbank_transfer_original : R.drawable.ic_interbank_transfer,
                        actionId
                );

            // The non-original theme uses ic_loan, a drawable whose name does not follow the
            // installment pattern of the other cases.
            case INSTALLMENT:
                return new HomeAction(
                        ServicesItemKey.INSTALLMENT,
                        context.getString(R.string.services_installment),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_installment_original : R.drawable.ic_loan,
                        INSTALLMENT
                );

            case AUTO_TRANSFER_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.AUTO_TRANSFER,
                        context.getString(R.string.services_auto_transfer),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_auto_transfer_original : R.drawable.ic_auto_transfer,
                        AUTO_TRANSFER_BY_ACCOUNT
                );

            // Delegates to constructEtfAction, so this is the only case whose title can come from
            // mutable state rather than a string resource.
            case ETF:
                return constructEtfAction();
            // Mirrors BILL_INQUIRY_BY_CARD's key, title and fixed icon; the only difference is
            // that it carries the account action id.
            case BILL_INQUIRY_BY_ACCOUNT:
                return new HomeAction(
                        ServicesItemKey.BILL_INQUIRY,
                        context.getString(R.string.services_bill),
                        R.drawable.ic_bill_inquery,
                        actionId
                );
        }

        // Reached for any Actions constant without a case. Callers that filter with
        // Environment.hasAction still add whatever comes back here.
        return null;
    }

    /**
     * Builds tiles through the three-argument HomeAction constructor, which sets no Actions value.
     * These entries are reached by key rather than through an action.
     */
    public HomeAction getHomeActionByKey(ServicesItemKey servicesItemKey) {
        switch (servicesItemKey) {
            case PAN_TO_IBAN:
                return new HomeAction(
                        ServicesItemKey.PAN_TO_IBAN,
                        context.getString(R.string.services_pan_to_iban),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_card_number_to_iban_original : R.drawable.ic_card_number_to_iban
                );
            case PAYA_TRANSFER_LIST:
                return new HomeAction(
                        ServicesItemKey.PAYA_TRANSFER_LIST,
                        context.getString(R.string.services_paya_transaction_history),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_paya_transaction_history_original : R.drawable.ic_paya_transaction_history
                );
            // Uses the same title and icons as PAN_TO_IBAN. The two tiles differ only in their
            // ServicesItemKey.
            case IBAN_NUMBER_CONVERSION:
                return new HomeAction(
                        ServicesItemKey.IBAN_NUMBER_CONVERSION,
                        context.getString(R.string.services_pan_to_iban),
                        theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_card_number_to_iban_original : R.drawable.ic_card_number_to_iban
                );
        }

        // Any other key gives null.
        return null;
    }

    /**
     * Affects only ETF tiles built after this call; tiles that were already returned keep their
     * old title.
     */
    public void setEtfTitle(String etfTitle) {
        this.etfTitle = etfTitle;
    }

    /**
     * Always builds the default tile first. When etfTitle is non-empty, it returns a copy whose
     * title is replaced, while the id, drawable and action id are carried over from the default.
     */
    private HomeAction constructEtfAction() {
        HomeAction etfItem = new HomeAction(
                ServicesItemKey.ETF,
                context.getString(R.string.services_etf),
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_etf_original : R.drawable.ic_etf,
                Actions.ETF
        );
        // TextUtils.isEmpty is true for both null and an empty string. In either case the default
        // tile with the R.string.services_etf title is returned unchanged.
        return !TextUtils.isEmpty(etfTitle) ? etfItem.copy(
                etfItem.getId(),
                etfTitle,
                etfItem.getDrawableRes(),
                etfItem.getActionId()
        ) : etfItem;
    }

}
