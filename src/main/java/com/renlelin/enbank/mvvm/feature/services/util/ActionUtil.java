/*
 * Maps a tile key to the screen it opens and starts it from the given fragment. It also finishes
 * the two tiles that first ask the user to pick a merchant. startAction and onActionResult work as
 * a pair: the hosting fragment must forward onActivityResult to onActionResult, because request
 * codes 333 and 666 are set in one method and read in the other. The switch has no default branch,
 * so any key without a case returns without doing anything.
 */
package com.renlelin.enbank.mvvm.feature.services.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renlelin.data.entity.menu.ServicesItemKey;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfActivity;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackageActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentActivity;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListActivity;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.charity.CharityPaymentActivity;
import com.renlelin.enbank.ui.charity.MerchantListActivity;
import com.renlelin.enbank.ui.payatransfer.PayaTransferListActivity;
import com.renlelin.enbank.ui.paybyid.PayByIdActivity;
import com.renlelin.enbank.ui.services.balance.BalanceActivity;
import com.renlelin.enbank.ui.services.bill.BillActivity;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeActivity;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionActivity;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanActivity;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentActivity;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardActivity;
import com.renlelin.enbank.ui.services.pincharge.PinChargeActivity;
import com.renlelin.enbank.ui.services.statement.StatementActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferActivity;
import com.renlelin.enbank.ui.services.transfer.InterBankTransferActivity;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferActivity;

/**
 * What a services tile opens: the screen of each ServicesItemKey, with the same extras and request
 * codes as the older menu. SAJAM_AUTH has no screen and opens nothing.
 */
public final class ActionUtil {

    /**
     * Static helpers only; the private constructor prevents instances.
     */
    private ActionUtil() {
    }

    /**
     * isClient tells the deposit menu (true) from the card menu; the bill, top-up and internet
     * screens take it.
     */
    public static void startAction(Fragment fragment, ServicesItemKey key, boolean isClient) {
        // Read once for every branch. It is null when the fragment is not attached, and every
        // intent below is built from it.
        Context context = fragment.getContext();
        // Switching on an enum throws NullPointerException for a null key, so a caller must pass a
        // real key.
        switch (key) {
            case INVESTMENT:
                fragment.startActivity(InvestmentActivity.getIntent(context));
                break;
            case INVESTMENT_BY_CARD:
                fragment.startActivity(InvestmentCardActivity.getIntent(context));
                break;
            case INSTALLMENT:
                fragment.startActivity(InstallmentActivity.getIntent(context));
                break;
            case ACCOUNT_TRANSFER:
                fragment.startActivity(AccountTransferActivity.getIntent(context));
                break;
            case IN_BANK_TRANSFER:
                fragment.startActivity(InterBankTransferActivity.getIntent(context));
                break;
            case AUTO_TRANSFER:
                fragment.startActivity(AutoTransferListActivity.getIntent(context));
                break;
            case PAYA_TRANSFER_LIST:
                fragment.startActivity(PayaTransferListActivity.getIntent(context));
                break;
            case IBAN_NUMBER_CONVERSION:
                fragment.startActivity(DepositNIbanConversionActivity.getIntent(context));
                break;
            case PAN_TO_IBAN:
                fragment.startActivity(PanToIbanActivity.getIntent(context));
                break;
            case BILL_INQUIRY:
                // BILL_INQUIRY and BILL open the same screen; only the third argument differs,
                // true here and false for BILL.
                fragment.startActivity(BillActivity.getIntent(context, isClient, true));
                break;
            case BILL:
                fragment.startActivity(BillActivity.getIntent(context, isClient, false));
                break;
            case STATEMENT:
                fragment.startActivity(StatementActivity.getIntent(context));
                break;
            case PIN_CHARGE:
                fragment.startActivity(PinChargeActivity.getIntent(context, isClient));
                break;
            case INTERNET:
                fragment.startActivity(PackageActivity.getIntent(context, isClient));
                break;
            case PAY_BY_ID:
                // The merchant list returns the chosen merchant; request code 666 sends it to pay
                // by id in onActionResult.
                fragment.startActivityForResult(MerchantListActivity.getIntent(context, 1), 666);
                break;
            case AUTOMATIC_BILL_PAYMENT:
                fragment.startActivity(BankPaymentActivity.getIntent(context));
                break;
            case CARD_TRANSFER:
                fragment.startActivity(UserCardTransferActivity.getIntent(context));
                break;
            case BALANCE:
                // A fixed false replaces isClient, so balance opens the same way from both menus.
                fragment.startActivity(BalanceActivity.getIntent(context, false));
                break;
            case DIRECT_CHARGE:
                fragment.startActivity(DirectChargeActivity.getIntent(context, isClient));
                break;
            case CHARITY:
                // Request code 333 sends the returned merchant to the charity payment screen.
                fragment.startActivityForResult(MerchantListActivity.getIntent(context, 0), 333);
                break;
            case ETF:
                fragment.startActivity(EtfActivity.getIntent(context));
                break;
        }
    }

    /**
     * The merchant chosen for a charity (333) or pay-by-id (666) tile opens its payment screen.
     * Cancelled results, results without data and other request codes start nothing.
     */
    public static void onActionResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // A cancelled result or a null Intent stops here, so no payment screen opens without
        // returned data.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Read before the request code is checked. It is null if the extra is missing, and it
            // is passed on as it is.
            Merchant merchant = data.getParcelableExtra("selected_merchant");
            // Codes other than 333 and 666 match no case, so results for other requests that the
            // fragment forwards are ignored.
            switch (requestCode) {
                case 333:
                    fragment.startActivity(CharityPaymentActivity.getIntent(fragment.getContext(), merchant));
                    break;
                case 666:
                    fragment.startActivity(PayByIdActivity.getIntent(fragment.getContext(), merchant));
                    break;
            }
        }
    }
}
