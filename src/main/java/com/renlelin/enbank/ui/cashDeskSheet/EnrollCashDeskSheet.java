/*
 * A bottom sheet that enrolls the user in an investment's cash desk in two steps. In the first
 * step the user picks a deposit in the source input. In the second, a confirmation view shows that
 * deposit and offers to register or to go back and change it. The investment arrives through the
 * fragment arguments, and its unique id is kept for the register call. Both steps reuse the same
 * views and swap buttons with removeButton and addButton, so each transition redraws every text
 * and visibility it depends on. The register callbacks call the listener without a null check, so
 * setListener must be called before a registration finishes.
 */
package com.renlelin.enbank.ui.cashDeskSheet;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.investment.FundUserRegisterUseCase;
import com.renlelin.domain.model.investment.FundRegister;
import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceActivity;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.sheet.Sheet;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class EnrollCashDeskSheet extends Sheet {

    /**
     * Fields are package-private because the generated members injector assigns useCase and logger
     * directly.
     */
    @Inject
    FundUserRegisterUseCase useCase;
    @Inject
    AppLogger logger;

    private AppCompatTextView titleOne;
    private AppCompatTextView descriptionOne;
    private AppCompatTextView descriptionTwo;
    private SourceDepositInput depositSource;
    private AppCompatTextView defaultDeposit; //to show account number
    private FrameLayout defaultDepositContainer;
    private AppCompatTextView pageCounter;

    /**
     * Receives the registration outcome; only setListener assigns it.
     */
    private enrollSheetUpdateView listener;

    /**
     * Unique id of the investment, set in onCreate only when the arguments carried an
     * InvestmentInfo; otherwise it stays null and is passed to register as is.
     */
    private String mId;
    private InvestmentInfo investmentInfo;

    @Inject
    public EnrollCashDeskSheet() {
    }

    /**
     * Only the investment is stored in the arguments, under "investment_info"; callers attach the
     * listener with setListener.
     */
    public static EnrollCashDeskSheet newInstance(InvestmentInfo investmentInfo, enrollSheetUpdateView listener) {
        EnrollCashDeskSheet fragment = new EnrollCashDeskSheet();
        Bundle args = new Bundle();
        args.putSerializable("investment_info", investmentInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the use case and logger exist before the base
        // sheet does any lifecycle work.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);

        // getArguments is dereferenced without a check, so the sheet must be created with
        // arguments, as newInstance does.
        this.investmentInfo = (InvestmentInfo) getArguments().getSerializable("investment_info");
        if (investmentInfo != null) {
            mId = investmentInfo.getUniqueId();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.bottom_sheet_enroll_cash_desk;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeSubUi(view);
    }

    private void initializeSubUi(View view) {
        depositSource = view.findViewById(R.id.sheetRegisterInput);
        descriptionOne = view.findViewById(R.id.txtSheetDescription1);
        descriptionTwo = view.findViewById(R.id.txtSheetDescription2);
        pageCounter = view.findViewById(R.id.txtPageCounter);
        titleOne = view.findViewById(R.id.txtSheetTitle);
        defaultDeposit = view.findViewById(R.id.default_account);
        defaultDepositContainer = view.findViewById(R.id.default_account_container);

        // The container that shows the chosen deposit gets a rounded background built from two
        // theme colors and the shared corner radius.
        defaultDepositContainer.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.window_background),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorBackgroundSimpleElement),
                getResources().getDimensionPixelSize(R.dimen.elevation_corners_radius)));

        // Step one buttons: the one added with 1 advances to confirmation, and the one added with
        // 5 closes the sheet. onChangeDepositButtonClicked rebuilds the same pair.
        addButton(getString(R.string.investment_cashDesk_enroll_activeButton), 1, v -> {
            onActiveButtonClicked();
        });
        addButton(getString(R.string.investment_cashDesk_enroll_cancelButton), 5, v -> {
            dismiss();
        });

        // The counter string is formatted with the first step's marker; onActiveButtonClicked
        // formats it with another marker for step two.
        pageCounter.setText(getResources().getString(R.string.cashDesk_dynamic_page_count_1, "۱"));

    }

    /**
     * Reads the selection again at click time, from the input that is hidden in step two, and
     * sends the source's unique id, not its deposit number, as the second argument of register.
     */
    private void onPermissionButtonClicked() {
        String accountNumber = depositSource.getSelectedSource().getUniqueId();
        register(mId, accountNumber);
    }

    /**
     * Returns to step one. Buttons are replaced first, then the source input is shown again and
     * every step one text is restored, so the view matches a fresh sheet.
     */
    private void onChangeDepositButtonClicked() {
        removeButton();
        addButton(getString(R.string.investment_cashDesk_enroll_activeButton), 1, v -> {
            onActiveButtonClicked();
        });
        addButton(getString(R.string.investment_cashDesk_enroll_cancelButton), 5, v -> {
            dismiss();
        });
        defaultDepositContainer.setVisibility(View.GONE);
        depositSource.setVisibility(View.VISIBLE);
        defaultDeposit.setVisibility(View.GONE);

        pageCounter.setText(getResources().getString(R.string.cashDesk_dynamic_page_count_1, "۱"));
        titleOne.setText(getResources().getString(R.string.investment_cashDesk_enroll_register_title));
        descriptionOne.setText(getResources().getString(R.string.investment_cashDesk_enroll_register_description1));
        descriptionTwo.setText(getResources().getString(R.string.cashDesk_register_description));
    }

    /**
     * Advances only when a source is chosen; with no selection it shows an error snack and leaves
     * step one untouched. The chosen deposit number is shown wrapped in guillemets, so 1234
     * becomes «1234».
     */
    private void onActiveButtonClicked() {
        if (depositSource.getSelectedSource() != null) {
            pageCounter.setText(getResources().getString(R.string.cashDesk_dynamic_page_count_1, "۲"));

            String deposit = depositSource.getSelectedSource().getDepositNumber();
            defaultDeposit.setText("«" + deposit + "»");

            depositSource.setVisibility(View.GONE);
            defaultDeposit.setVisibility(View.VISIBLE);
            defaultDepositContainer.setVisibility(View.VISIBLE);

            // The old pair is removed before the confirm pair is added, so the two steps never
            // show four buttons together.
            removeButton();

            addButton(getString(R.string.bank_service_inquiry_card_description), 1, v -> {
                onPermissionButtonClicked();
            });
            addButton(getString(R.string.cashDesk_dynamic_changeDefaultDeposit), 5, v -> {
                onChangeDepositButtonClicked();
            });
            titleOne.setText(getResources().getString(R.string.cashDesk_dynamic_thirdPage_title));
            descriptionOne.setText(getResources().getString(R.string.cashDesk_dynamic_thirdPage_description1));
            descriptionTwo.setText(getResources().getString(R.string.cashDesk_dynamic_thirdPage_description2));

        } else {
            ENSnack.showFailure(getView(), R.string.investment_cashDesk_enroll_noDepositError, true);
        }
    }

    /**
     * Shows the loading state, then runs the use case with a FundRegister built from the
     * investment id and the chosen source id. Both callbacks hide loading before acting.
     */
    private void register(String investmentId, String userGroupId) {

        showLoading(true);

        BaseCompletableObserver observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();

                showLoading(false);

                // On success the listener gets true, the issuance screen opens for the same
                // investment, and the sheet is dismissed.
                listener.refreshView(true);
                startActivity(InvestmentIssuanceActivity.getIntent(getContext(), investmentInfo));
                dismiss();

            }

            @Override
            public void onError(Throwable e) {

                showLoading(false);

                // On failure the listener gets false and the error's message is shown in a snack.
                // The sheet stays open, so the user can press the button again.
                listener.refreshView(false);
                ENSnack.showFailure(getView(), e.getMessage(), true);
                super.onError(e);

            }
        };

        useCase.execute(observer, new FundRegister(investmentId, userGroupId));
    }


    public void setListener(enrollSheetUpdateView listener) {
        this.listener = listener;
    }

    /**
     * refreshView receives true after a successful registration and false after a failed one.
     */
    public interface enrollSheetUpdateView {
        void refreshView(boolean used);
    }
}
