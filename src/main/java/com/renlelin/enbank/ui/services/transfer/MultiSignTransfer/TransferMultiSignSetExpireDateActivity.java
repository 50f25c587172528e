/*
 * Shows a multi-signature transfer that earlier screens have assembled, lets the user give it a
 * request title and an expiry date, and hands it on to the second preview screen. The transfer
 * travels between screens as Gson JSON in the "extra_transfer_data" extra: getIntent writes it,
 * getArgument reads it back into addMultiSignTransferModel, and every other method reads or
 * updates that model. onCreate must load the model before it marks the approvers and wires the
 * views, and onResume refills the views from the model each time the screen returns. Registering
 * checks the expiry date window first, then the title, and only then writes both into the model.
 */
package com.renlelin.enbank.ui.services.transfer.MultiSignTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.transfer.Approver;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.component.PersianDateSimpleInput;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.shadow.ShadowDrawable;
import com.google.gson.Gson;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

import java.util.Calendar;
import java.util.Date;

public class TransferMultiSignSetExpireDateActivity extends ToolbarActivity {

    private AppCompatTextView sourceDepositTextView, sourceDepositTitleTextView,
            destinationDepositTextView, destinationDepositOwnerNameTextView,
            transferAmountTextView;
    private RecyclerView recyclerViewApprovers;
    private PersianDateSimpleInput expireDateInput;
    private TextInput requestTitleTextInput;

    /**
     * Single source of data for the screen. It is null until getArgument runs, so anything that
     * touches it must come after that call in onCreate.
     */
    private AddMultiSignTransferModel addMultiSignTransferModel;

    /**
     * Serialises the whole model to JSON, so the receiving screen builds its own object from the
     * string rather than sharing this one.
     */
    public static Intent getIntent(Context context,
                                   AddMultiSignTransferModel addMultiSignTransferModel) {
        Intent intent = new Intent(context, TransferMultiSignSetExpireDateActivity.class);
        String dataJson = new Gson().toJson(addMultiSignTransferModel);
        intent.putExtra("extra_transfer_data", dataJson);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_multi_sign_set_expire_dt);
        // getArgument has to run first, because selectAllApprovers and the views all dereference
        // the model it loads.
        getArgument();

        // Every approver starts selected. The flags live on the model's Approver objects, so they
        // travel with the model to the next screen.
        selectAllApprovers();

        setTitle(R.string.transfer_multi_sign_rule);
        findViewById(R.id.relativeLayout_activityBase_container)
                .setBackground(ShadowDrawable.getBox(this));
        setRightAction(R.drawable.ic_close_white_24dp);
        InitializeViews();
    }

    private void selectAllApprovers(){

        for(Approver approver : addMultiSignTransferModel.getApproverList().getApprovers()){
            approver.setSelected(true);
        }

    }

    private void getArgument() {
        Intent intent = getIntent();
        if (intent != null) {
            // Expects the extra written by getIntent, read back under the same key.
            String dataJson = (String) intent.getExtras().get("extra_transfer_data");
            addMultiSignTransferModel = new Gson().fromJson(dataJson, AddMultiSignTransferModel.class);
        }
    }

    /**
     * Binds the views and buttons. This must happen before onResume, because setTransferInfo
     * writes into the fields bound here.
     */
    private void InitializeViews() {

        sourceDepositTextView = findViewById(R.id.activitySourceDepositTextView);
        sourceDepositTitleTextView = findViewById(R.id.activitySourceDepositTitleTextView);
        destinationDepositTextView = findViewById(R.id.activityDestinationDepositTextView);
        destinationDepositOwnerNameTextView = findViewById(
                R.id.activityDestinationDepositOwnerNameTextView);
        transferAmountTextView = findViewById(R.id.activityTransferAmountTextView);

        recyclerViewApprovers = findViewById(R.id.recyclerView_activityApprovers);
        expireDateInput = findViewById(R.id.view_activityExpireDateInput);
        requestTitleTextInput = findViewById(R.id.view_activityRequestTitleTextInput);

        LoadingButton registerButton = findViewById(R.id.loadingButton_activityRegister);
        registerButton.setOnClickListener(view -> onRegisterButtonClicked());

        LoadingButton backButton = findViewById(R.id.loadingButton_activityBack);
        backButton.setOnClickListener(view -> OnBackButtonClicked());

        InitDatePicker();
    }

    /**
     * Refreshing on each resume rebuilds the display and a new approver adapter from the model's
     * current state.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTransferInfo();
    }

    /**
     * Entering a date and clearing it both route to setExpireDate. The chosen date itself is read
     * later from expireDateInput in onRegisterButtonClicked and isInputDataValid.
     */
    private void InitDatePicker() {

        expireDateInput.setOnDateEnteredListener(new PersianDateSimpleInput.OnDateEnteredListener() {
            @Override
            public void onDateEntered(Date enteredDate) {
                setExpireDate();
            }

            @Override
            public void onDateCleared() {
                setExpireDate();
            }
        });

        expireDateInput.setMinDate(0);
        expireDateInput.setMaxDate(-1);
    }

    /**
     * The close icon in the toolbar behaves exactly like the back key.
     */
    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }

    private void setExpireDate() {
    }

    private void setTransferInfo() {

        Deposit sourceDeposit = addMultiSignTransferModel.getSourceDeposit();
        sourceDepositTextView.setText(sourceDeposit.getDepositNumber());
        sourceDepositTitleTextView.setText(addMultiSignTransferModel.getSourceDeposit().getTitle());

        DestinationDeposit destinationDeposit = addMultiSignTransferModel.getDestinationDeposit();
        destinationDepositTextView.setText(destinationDeposit.getDestinationResourceNumber());
        destinationDepositOwnerNameTextView
                .setText(destinationDeposit.getDestinationResourceOwnerName());

        // The formatted amount and the rial title are joined by a single space.
        String amount = Utils.addThousandSeparator(addMultiSignTransferModel.getAmount()) + " " +
                getString(R.string.transfer_rial_title);
        transferAmountTextView.setText(amount);

        // A fresh adapter and a vertical, non-reversed LinearLayoutManager are attached on every
        // call, both built from the model's approver list.
        approverAdapter adapter =
                new approverAdapter(addMultiSignTransferModel.getApproverList().getApprovers());
        LinearLayoutManager ms_layoutManager = new LinearLayoutManager(recyclerViewApprovers.getContext(),
                LinearLayoutManager.VERTICAL, false);

        recyclerViewApprovers.setLayoutManager(ms_layoutManager);
        recyclerViewApprovers.setAdapter(adapter);

    }

    /**
     * Both inputs are read before validation, but the model changes only when the date check and
     * the non-empty title check both pass. When both inputs are bad, only the date error is shown.
     */
    public void onRegisterButtonClicked() {

        String requestTitle = requestTitleTextInput.getText().toString();

        Date selectedDate = expireDateInput.getSelectedDate();

        if (!isInputDataValid()) {
            return;
        }

        if (requestTitle.isEmpty()) {
            ENSnack.showFailure(expireDateInput,
                    getString(R.string.message_title_is_empty), false);

            return;
        }

        // Only after both checks succeed is the model updated and passed on, as a new JSON string,
        // to the second preview screen.
        addMultiSignTransferModel.setExpireDate(selectedDate);
        addMultiSignTransferModel.setRequestTitle(PersianHelper.toEnglishNumber(requestTitle));

        startActivity(TransferMultiSignSecondPreviewActivity.getIntent(this, addMultiSignTransferModel));

    }

    /**
     * Accepts only dates from tomorrow's midnight up to and including the midnight seven days
     * after that. Otherwise it shows a snack anchored on the expiry input and returns false.
     */
    private boolean isInputDataValid() {

        Date selectedDate = expireDateInput.getSelectedDate();
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();

        // Zeroing the time fields truncates now to today's midnight in the device's default time
        // zone, so the bounds do not depend on the current hour.
        calendar.setTime(currentDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        calendar.add(Calendar.DATE, 1);
        Date minDate = calendar.getTime();

        // Worked example: at 15:30 on the 10th, minDate is the 11th at 00:00 and maxDate the 18th
        // at 00:00. The 10th fails, the 11th and the 18th at midnight pass, and anything later on
        // the 18th fails.
        calendar.add(Calendar.DATE, 7);
        Date maxDate = calendar.getTime();

        // A missing date is reported with the same message as a date that is too early.
        if ((selectedDate == null) || selectedDate.before(minDate)) {
            ENSnack.showFailure(expireDateInput,
                    getString(R.string.message_expireDate_is_not_valid), false);

            return false;
        } else if (selectedDate.after(maxDate)) {
            ENSnack.showFailure(expireDateInput,
                    getString(R.string.transfer_multi_sign_message_expireDateHasOverLimit), false);

            return false;
        }

        return true;

    }

    /**
     * The back button behaves like the system back key and leaves this step without writing
     * anything into the model.
     */
    private void OnBackButtonClicked() {
        onBackPressed();
    }

}
