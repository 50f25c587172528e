/*
 * Builds the services menu as a vertical RecyclerView of section titles and items, picking one of
 * two item sets from the isClient argument and showing each entry only when Environment.hasAction
 * reports its action number. onCreate reads the argument and the selected theme; onViewCreated
 * then sets up the list, creates every entry with theme-dependent icons, and fills a list in fixed
 * section order for MenuAdapter. Each item id is a ServicesItemKey name, which onMenuItemSelected
 * maps back to a key to start a screen. Pay-by-id and charity first open a merchant list for a
 * result, and onActivityResult hands the chosen merchant to the payment screen.
 */
package com.renlelin.enbank.ui.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.data.entity.menu.ServicesItemKey;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuItemPresentation;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuPresentation;
import com.renlelin.enbank.mvvm.feature.menu.model.MenuTitlePresentation;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.activity.InvestmentActivity;
import com.renlelin.enbank.mvvm.feature.internetpackage.view.PackageActivity;
import com.renlelin.enbank.mvvm.feature.menu.adapter.MenuAdapter;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListActivity;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.charity.CharityPaymentActivity;
import com.renlelin.enbank.ui.charity.MerchantListActivity;
import com.renlelin.enbank.ui.payatransfer.PayaTransferListActivity;
import com.renlelin.enbank.ui.paybyid.PayByIdActivity;
import com.renlelin.enbank.ui.services.balance.BalanceActivity;
import com.renlelin.enbank.ui.services.bill.BillActivity;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeActivity;
import com.renlelin.enbank.ui.services.pincharge.PinChargeActivity;
import com.renlelin.enbank.ui.services.statement.StatementActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferActivity;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferActivity;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

public class ServicesFragment extends BaseFragment implements MenuAdapter.OnMenuItemSelectedListener {

    /**
     * Read from the "account" argument; stays false when no arguments are set, so such a fragment
     * shows the card set.
     */
    private boolean isClient = false;


    //title
    private MenuTitlePresentation etfServicesTitleItem;
    /**
     * Section headers. Each is added ahead of its group only when at least one item of the group
     * is enabled, except that the deposit list always adds bankServicesTitleItem.
     */
    private MenuTitlePresentation bankServicesTitleItem;
    private MenuTitlePresentation billServicesTitleItem;
    private MenuTitlePresentation phoneServicesTitleItem;
    private MenuTitlePresentation otherServiceTitleItem;
    private MenuTitlePresentation investmentTitle;


    //menu item
    private MenuItemPresentation etfItem;

    /**
     * Entries are built once in initMenu and shared by both sets, so one object such as
     * statementItem can sit under different headers and actions: action 13 in the deposit bill
     * section, action 6 in the card bank section.
     */
    private MenuItemPresentation investmentItem;
    private MenuItemPresentation automaticBillPaymentItem;
    private MenuItemPresentation autoTransferItem;
    private MenuItemPresentation payaTransferListItem;

    private MenuItemPresentation accountTransferItem;
    private MenuItemPresentation cardTransferItem;
    private MenuItemPresentation statementItem;
    private MenuItemPresentation balanceItem;

    private MenuItemPresentation billInquiryItem;
    private MenuItemPresentation billItem;
    private MenuItemPresentation internetItem;
    private MenuItemPresentation pinChargeItem;
    private MenuItemPresentation directChargeItem;
    private MenuItemPresentation charityItem;
    private MenuItemPresentation payByIdItem;

    private RecyclerView servicesRecyclerView;

    /**
     * Selected theme name from AppStatus; compared with ThemeKey.ORIGINAL.name() to choose each
     * icon.
     */
    private String theme;


    public ServicesFragment() {
    }

    /**
     * The flag is stored under the "account" key, which onCreate reads back.
     */
    public static ServicesFragment getInstance(boolean isClient) {
        ServicesFragment fragment = new ServicesFragment();
        Bundle args = new Bundle();
        args.putBoolean("account", isClient);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate so injected members are in place before the base
        // fragment's creation runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            isClient = getArguments().getBoolean("account");
        }
        // Read here, before onViewCreated, because initMenu depends on it; a null theme would make
        // every equals call in initMenu fail.
        theme = AppStatus.getInstance(getContext()).getSelectedTheme();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_services, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initMenu must run before either setup method, since they add the fields it assigns;
        // otherwise the lists would hold nulls.
        initializeUi(view);
        initMenu();
        Environment environment = Environment.get();
        if (isClient)
            setupDepositServices(environment);
        else
            setupCardServices(environment);
    }

    private void initializeUi(@NonNull View view) {
        servicesRecyclerView = view.findViewById(R.id.serviceRecyclerView);
        // Vertical, not reversed, so entries appear top to bottom in the order they were added.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        servicesRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Deposit set, in order: investment, bank services, then bills.
     */
    private void setupDepositServices(Environment environment) {
        ArrayList<MenuPresentation> items = new ArrayList<>();

        addInvestmentService(items, environment);
        addDepositBankServices(items, environment);
        addDepositBillServices(items, environment);

        // Both setup methods hand their list to MenuAdapter with this fragment as listener, so
        // taps come back through onMenuItemSelected.
        MenuAdapter adapter = new MenuAdapter(items, this, true);
        servicesRecyclerView.setAdapter(adapter);
    }

    private void addInvestmentService(List<MenuPresentation> items, Environment environment) {
        // The investment header and item come as a pair: both when action 24 is present, neither
        // otherwise.
        boolean investmentEnable = environment.hasAction(24);
        if (investmentEnable) {
            items.add(investmentTitle);
            items.add(investmentItem);
        }
    }

    private void addDepositBankServices(List<MenuPresentation> items, Environment environment) {
        // Added without any check, so a deposit list always has this header and at least
        // payaTransferListItem under it.
        items.add(bankServicesTitleItem);

        // Action 10 gates accountTransferItem here.
        boolean cardTransferEnable = environment.hasAction(10);
        if (cardTransferEnable) {
            items.add(accountTransferItem);
        }

        boolean autoTransferEnable = environment.hasAction(19);
        if (autoTransferEnable) {
            items.add(autoTransferItem);
        }
        // Not gated by any action, unlike the other deposit entries.
        items.add(payaTransferListItem);
    }

    private void addDepositBillServices(List<MenuPresentation> items, Environment environment) {
        // The header condition covers the same seven actions tested one by one below, so the
        // header shows exactly when at least one item follows. Example: with only action 13
        // present, the section is the bills header then statementItem.
        boolean billServiceEnable = environment.hasAction(17) || environment.hasAction(12)
                || environment.hasAction(13) || environment.hasAction(15) || environment.hasAction(16) || environment.hasAction(21)
                || environment.hasAction(22);
        if (billServiceEnable) {
            items.add(billServicesTitleItem);
        }

        if (environment.hasAction(17)) {
            items.add(billInquiryItem);
        }

        if (environment.hasAction(12)) {
            items.add(billItem);
        }

        if (environment.hasAction(13)) {
            items.add(statementItem);
        }

        if (environment.hasAction(15)) {
            items.add(internetItem);
        }

        if (environment.hasAction(16)) {
            items.add(pinChargeItem);
        }

        if (environment.hasAction(21)) {
            items.add(payByIdItem);
        }

        if (environment.hasAction(22)) {
            items.add(automaticBillPaymentItem);
        }
    }

    /**
     * Card set, in order: ETF, bank, phone, bills, other services.
     */
    private void setupCardServices(Environment environment) {
        ArrayList<MenuPresentation> items = new ArrayList<>();

        // Each add method appends to the same list, so this call order is the on-screen section
        // order.
        addETFServices(items, environment);
        addCardBankServices(items, environment);
        addCardPhoneServices(items, environment);
        addCardBillServices(items, environment);
        addCardOtherServices(items, environment);

        MenuAdapter adapter = new MenuAdapter(items, this, true);
        servicesRecyclerView.setAdapter(adapter);
    }

    /**
     * Action 27 adds the ETF header and item together or not at all.
     */
    private void addETFServices(List<MenuPresentation> items, Environment environment) {
        boolean etfEnable = environment.hasAction(27);
        if (etfEnable) {
            items.add(etfServicesTitleItem);
            items.add(etfItem);
        }
    }

    private void addCardBankServices(List<MenuPresentation> items, Environment environment) {
        // Example: with action 4 alone, the condition is true and the section is the bank header
        // followed by balanceItem only.
        boolean bankEnable = environment.hasAction(3) || environment.hasAction(4) || environment.hasAction(6);
        if (bankEnable) {
            items.add(bankServicesTitleItem);
        }

        if (environment.hasAction(3)) {
            items.add(cardTransferItem);
        }

        if (environment.hasAction(4)) {
            items.add(balanceItem);
        }

        if (environment.hasAction(6)) {
            items.add(statementItem);
        }
    }

    private void addCardPhoneServices(List<MenuPresentation> items, Environment environment) {
        // Must list exactly the actions 29, 9 and 8 checked below.
        boolean bankEnable = environment.hasAction(29) || environment.hasAction(9) || environment.hasAction(8);
        if (bankEnable) {
            items.add(phoneServicesTitleItem);
        }

        if (environment.hasAction(29)) {
            items.add(internetItem);
        }

        if (environment.hasAction(9)) {
            items.add(pinChargeItem);
        }

        if (environment.hasAction(8)) {
            items.add(directChargeItem);
        }
    }

    private void addCardBillServices(List<MenuPresentation> items, Environment environment) {
        // Actions 18 and 5 gate the header here, matching the two item checks below it.
        boolean billEnable = environment.hasAction(18) || environment.hasAction(5);
        if (billEnable) {
            items.add(billServicesTitleItem);
        }

        if (environment.hasAction(18)) {
            items.add(billInquiryItem);
        }

        if (environment.hasAction(5)) {
            items.add(billItem);
        }
    }

    private void addCardOtherServices(List<MenuPresentation> items, Environment environment) {
        // Action 20 adds the other-services header and charityItem together or not at all.
        boolean charityEnable = environment.hasAction(20);
        if (charityEnable) {
            items.add(otherServiceTitleItem);
            items.add(charityItem);
        }
    }

    /**
     * Creates every header and item whichever set is shown; only the ones added by the setup
     * methods appear. Each item gets its ServicesItemKey name as id, a label, and an icon chosen
     * by whether theme equals the ORIGINAL key name.
     */
    private void initMenu() {
        etfServicesTitleItem = new MenuTitlePresentation(R.string.services_menu_title_etf);
        // Same theme test as the other items, with the two icon values given as plain integers
        // instead of R.drawable names.
        etfItem = new MenuItemPresentation(ServicesItemKey.ETF.name(), R.string.services_menu_etf_purchase,
                theme.equals(ThemeKey.ORIGINAL.name()) ? 2131231137 : 2131231136);
        bankServicesTitleItem = new MenuTitlePresentation(R.string.services_menu_title_bank_services);
        accountTransferItem = new MenuItemPresentation(ServicesItemKey.ACCOUNT_TRANSFER.name(), R.string.services_menu_account_transfer,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_account_transfer_original : R.drawable.ic_services_account_transfer_dark);
        investmentTitle = new MenuTitlePresentation(R.string.services_menu_title_investment);
        investmentItem = new MenuItemPresentation(ServicesItemKey.INVESTMENT.name(), R.string.services_menu_investment_fund,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_investment_fund_original : R.drawable.ic_services_investment_fund_dark);
        autoTransferItem = new MenuItemPresentation(ServicesItemKey.AUTO_TRANSFER.name(), R.string.services_menu_auto_transfer,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_auto_transfer_original : R.drawable.ic_services_auto_transfer_dark);
        payaTransferListItem = new MenuItemPresentation(ServicesItemKey.PAYA_TRANSFER_LIST.name(), R.string.services_menu_paya_transfer_list,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_paya_transfer_list_original : R.drawable.ic_services_paya_transfer_list_dark);
        billServicesTitleItem = new MenuTitlePresentation(R.string.services_menu_title_bills);
        // The one item whose icon does not depend on the theme.
        billInquiryItem = new MenuItemPresentation(ServicesItemKey.BILL_INQUIRY.name(), R.string.services_menu_bill_inquiry, R.drawable.ic_services_bill_inquiry);
        billItem = new MenuItemPresentation(ServicesItemKey.BILL.name(), R.string.services_menu_bill_payment,
                theme.equals(ThemeKey.ORIGINAL.name()) ? 2131231078 : 2131231074);
        statementItem = new MenuItemPresentation(ServicesItemKey.STATEMENT.name(), R.string.services_menu_statement,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_statement_original : R.drawable.ic_services_statement_dark);
        internetItem = new MenuItemPresentation(ServicesItemKey.INTERNET.name(), R.string.services_menu_internet_package,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_internet_package_original : R.drawable.ic_services_internet_package_dark);
        pinChargeItem = new MenuItemPresentation(ServicesItemKey.PIN_CHARGE.name(), R.string.services_menu_pin_charge,
                theme.equals(ThemeKey.ORIGINAL.name()) ? 2131231095 : 2131231094);
        payByIdItem = new MenuItemPresentation(ServicesItemKey.PAY_BY_ID.name(), R.string.services_menu_pay_by_id,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_pay_by_id_original : R.drawable.ic_services_pay_by_id_dark);
        automaticBillPaymentItem = new MenuItemPresentation(ServicesItemKey.AUTOMATIC_BILL_PAYMENT.name(), R.string.services_menu_automatic_bill_payment,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_automatic_bill_payment_original : R.drawable.ic_services_automatic_bill_payment_dark);
        // automaticBillPaymentItem is the last entry the deposit list can add, so its divider is
        // turned off; when action 22 is absent the list ends on an item that keeps its divider.
        automaticBillPaymentItem.setDivider(false);

        cardTransferItem = new MenuItemPresentation(ServicesItemKey.CARD_TRANSFER.name(), R.string.services_menu_card_transfer,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_card_transfer_original : R.drawable.ic_services_card_transfer_dark);
        balanceItem = new MenuItemPresentation(ServicesItemKey.BALANCE.name(), R.string.services_menu_balance,
                theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_services_balance_original : R.drawable.ic_services_balance_dark);
        phoneServicesTitleItem = new MenuTitlePresentation(R.string.services_menu_title_mobile_services);
        directChargeItem = new MenuItemPresentation(ServicesItemKey.DIRECT_CHARGE.name(), R.string.services_menu_direct_charge,
                theme.equals(ThemeKey.ORIGINAL.name()) ? 2131231093 : 2131231092);
        otherServiceTitleItem = new MenuTitlePresentation(R.string.services_menu_title_other_services);
        charityItem = new MenuItemPresentation(ServicesItemKey.CHARITY.name(), R.string.services_menu_charity,
                theme.equals(ThemeKey.ORIGINAL.name()) ? 2131231097 : 2131231096);
        // charityItem is likewise the last entry the card list can add, so it has no divider.
        charityItem.setDivider(false);
    }

    /**
     * Maps the tapped item id back to a ServicesItemKey and starts that screen. isClient is passed
     * on for bills, PIN charge, internet packages and direct charge, while BALANCE always passes
     * false. A key with no case here starts nothing.
     */
    @Override
    public void
    onMenuItemSelected(String menuItemId) {
        // The ids come from ServicesItemKey.name() in initMenu, so valueOf finds the constant; an
        // id that matches no constant would make valueOf throw IllegalArgumentException.
        ServicesItemKey key = ServicesItemKey.valueOf(menuItemId);
        switch (key) {
            case INVESTMENT:
                startActivity(InvestmentActivity.getIntent(getContext()));
                break;
            case ACCOUNT_TRANSFER:
                startActivity(AccountTransferActivity.getIntent(getContext()));
                break;

            case AUTO_TRANSFER:
                startActivity(AutoTransferListActivity.getIntent(getContext()));
                break;

            case PAYA_TRANSFER_LIST:
                startActivity(PayaTransferListActivity.getIntent(getContext()));
                break;

            case BILL_INQUIRY:
                // BILL_INQUIRY and BILL open the same activity and differ only in the third
                // argument, true here and false below.
                startActivity(BillActivity.getIntent(getContext(), isClient, true));
                break;

            case BILL:
                startActivity(BillActivity.getIntent(getContext(), isClient, false));
                break;

            case STATEMENT:
                startActivity(StatementActivity.getIntent(getContext()));
                break;

            case PIN_CHARGE:
                startActivity(PinChargeActivity.getIntent(getContext(), isClient));
                break;

            case INTERNET:
                startActivity(PackageActivity.getIntent(getContext(), isClient));
                break;

            case PAY_BY_ID:
                // Request code 666 ties the merchant list's result to the pay-by-id flow in
                // onActivityResult; the list is opened with argument 1 here and 0 for charity.
                startActivityForResult(MerchantListActivity.getIntent(getContext(), 1), 666);
                break;

            case AUTOMATIC_BILL_PAYMENT:
                startActivity(BankPaymentActivity.getIntent(getContext()));
                break;

            case CARD_TRANSFER:
                startActivity(UserCardTransferActivity.getIntent(getContext()));
                break;

            case BALANCE:
                startActivity(BalanceActivity.getIntent(getContext(), false));
                break;

            case DIRECT_CHARGE:
                startActivity(DirectChargeActivity.getIntent(getContext(), isClient));
                break;

            case CHARITY:
                // Request code 333 routes the returned merchant to CharityPaymentActivity.
                startActivityForResult(MerchantListActivity.getIntent(getContext(), 0), 333);
                break;

            case ETF:
                startActivity(EtfActivity.getIntent(getContext()));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no data, start nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The merchant is read from the "selected_merchant" extra before the request code is
            // checked, and whatever it holds, null included, is passed on unchanged.
            Merchant merchant = data.getParcelableExtra("selected_merchant");
            // Example: tapping charity sends request 333; when the list returns RESULT_OK with
            // data, this branch opens CharityPaymentActivity with the merchant. Any code other
            // than 333 or 666 is ignored.
            switch (requestCode) {
                case 333:
                    startActivity(CharityPaymentActivity.getIntent(getContext(), merchant));
                    break;
                case 666:
                    startActivity(PayByIdActivity.getIntent(getContext(), merchant));
                    break;
            }
        }
    }

}
