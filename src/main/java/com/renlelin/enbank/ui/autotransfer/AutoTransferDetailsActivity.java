/*
 * Shows one automatic transfer, read from the launching intent, in either of two layouts on the
 * same screen: a regular scheduled transfer with a status badge, transaction counts, payment
 * preview and a cancel action, or an ACH transfer with most of those parts hidden. onCreate
 * decides the branch by checking which intent extra is present, finds every view, then calls
 * exactly one of the two bind methods. The cancel flow goes from a confirmation dialog to an API
 * call, and on success it sets a refresh flag in the injected cache so the list can reload.
 */
package com.renlelin.enbank.ui.autotransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.autotransfer.AutoAchTransfer;
import com.renlelin.enbank.model.autotransfer.AutoNormalTransfer;
import com.renlelin.enbank.model.autotransfer.AutoNormalTransferDetail;
import com.renlelin.enbank.model.autotransfer.AutoNormalTransferStatus;
import com.renlelin.enbank.model.autotransfer.AutoTransfer;
import com.renlelin.enbank.model.autotransfer.AutoTransferTerm;
import com.renlelin.enbank.model.autotransfer.PaymentPreviewList;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.LabelValueView;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The injected fields are package-visible so that the injector class in this package can assign
 * them.
 */
public class AutoTransferDetailsActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    SecondLevelCache secondLevelCache;

    /**
     * The extra key depends on the runtime type, and onCreate reads the same two keys. An
     * AutoTransfer of any other type yields an intent with neither extra.
     */
    public static Intent getIntent(Context context, AutoTransfer autoTransfer) {
        Intent intent = new Intent(context, AutoTransferDetailsActivity.class);
        if (autoTransfer instanceof AutoNormalTransfer) {
            intent.putExtra("auto_normal_transfer", autoTransfer);
        } else if (autoTransfer instanceof AutoAchTransfer) {
            intent.putExtra("auto_ach_transfer", autoTransfer);
        }
        return intent;
    }

    /**
     * Only one of these two is filled for a given launch, and mIsNormal records which one.
     */
    private AutoNormalTransfer mAutoNormalTransfer;
    private AutoAchTransfer mAutoAchTransfer;
    private boolean mIsNormal;

    private TextView mTextStatus;

    private LabelValueView mLabelValueAllTransactions;
    private LabelValueView mLabelValueSuccessfulTransactions;
    private LabelValueView mLabelValueFailedTransactions;
    private LabelValueView mLabelValueSuspendedTransactions;

    private PaymentPreviewList mListPaymentPreview;

    private LabelValueView mLabelValuePeriod;
    private LabelValueView mLabelValueTermType;
    private LabelValueView mLabelValueSourceDeposit;
    private LabelValueView mLabelValueDestinationDeposit;
    private LabelValueView mLabelValueAmount;
    private LabelValueView mLabelValueSerial;
    private TextView mTextDescription;
    private LoadingButton mButtonCancelTransfer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class restores state.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // The normal-transfer extra is checked first. The ACH extra is read only when that one is
        // absent, so if both were present the normal one would win.
        mAutoNormalTransfer = intent.getParcelableExtra("auto_normal_transfer");
        if (mAutoNormalTransfer == null) {
            mAutoAchTransfer = intent.getParcelableExtra("auto_ach_transfer");
            mIsNormal = false;
        } else {
            mIsNormal = true;
        }

        setContentView(R.layout.activity_transfer_details);

        // The title is chosen from the same flag that later chooses the bind method, so title and
        // content always match.
        setTitle(mIsNormal ? R.string.automatic_paya_transfer : R.string.automatic_ach_transfer);
        setRightAction(R.drawable.ic_back);

        mTextStatus = findViewById(R.id.txt_status);

        mLabelValueAllTransactions = findViewById(R.id.lbl_value_all);
        mLabelValueSuccessfulTransactions = findViewById(R.id.lbl_value_successful);
        mLabelValueFailedTransactions = findViewById(R.id.lbl_value_failed);
        mLabelValueSuspendedTransactions = findViewById(R.id.lbl_value_suspended);

        mListPaymentPreview = findViewById(R.id.list_payment_preview);

        mLabelValuePeriod = findViewById(R.id.lbl_value_period);
        mLabelValueTermType = findViewById(R.id.lbl_value_term_type);
        mLabelValueSourceDeposit = findViewById(R.id.lbl_value_source);
        mLabelValueDestinationDeposit = findViewById(R.id.lbl_value_destination);
        mLabelValueAmount = findViewById(R.id.lbl_value_amount);
        mLabelValueSerial = findViewById(R.id.lbl_value_serial);
        mTextDescription = findViewById(R.id.txt_description);
        mButtonCancelTransfer = findViewById(R.id.btn_cancel_transfer);

        // The shadowed box background is set for both kinds of transfer.
        findViewById(R.id.box).setBackground(ShadowDrawable.getBox(this));

        if (mIsNormal) {
            bindAutoNormalTransfer();
        } else {
            bindAutoAchTransfer();
        }

    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    /**
     * Binds an ACH transfer. ACH transfers have no status, counters or term type, so those views
     * are hidden, and the cancel button is hidden as well.
     */
    private void bindAutoAchTransfer() {
        AutoAchTransfer autoAchTransfer = mAutoAchTransfer;

        mTextStatus.setVisibility(View.GONE);
        mLabelValueAllTransactions.setVisibility(View.GONE);
        mLabelValueSuccessfulTransactions.setVisibility(View.GONE);
        mLabelValueFailedTransactions.setVisibility(View.GONE);
        mLabelValueSuspendedTransactions.setVisibility(View.GONE);

        findViewById(R.id.txt_transaction_summary).setVisibility(View.GONE);
        findViewById(R.id.txt_payment_preview).setVisibility(View.GONE);
        findViewById(R.id.box_period).setVisibility(View.GONE);

        // The preview list takes the raw date strings here, while the normal path passes it a term
        // object instead.
        mListPaymentPreview.setTransactionDates(autoAchTransfer.getTransactionDates());

        List<String> transactionDates = autoAchTransfer.getTransactionDates();
        try {
            // The period is taken from the first and last entries of the date list, so the list is
            // expected to be in date order. With dates D1, D2, D3, the period runs from D1 to D3.
            Date startDate = AutoTransferTerm.DATE_FORMAT.parse(transactionDates.get(0));
            Date endDate = AutoTransferTerm.DATE_FORMAT.parse(transactionDates.get(transactionDates.size() - 1));

            String prefixStart = getString(R.string.start_date);
            String prefixEnd = getString(R.string.end_date);

            mLabelValuePeriod.setLabel(getLabeledDate(prefixStart, startDate.getTime()));
            mLabelValuePeriod.setValue(getLabeledDate(prefixEnd, endDate.getTime()));
        } catch (ParseException e) {
            mLabelValuePeriod.setVisibility(View.GONE);
            AppLogger.logCaughtException(e);
            Log.e("AutoTransferDetailsActi", "Failed to parse transaction date");
        }

        mLabelValueTermType.setVisibility(View.GONE);
        mLabelValueSourceDeposit.setValue(autoAchTransfer.getSourceDepositNumber());
        // For ACH the destination is an IBAN-style number, so the label is replaced before the
        // value is set.
        mLabelValueDestinationDeposit.setLabel(getString(R.string.destination_shaba));
        mLabelValueDestinationDeposit.setValue(autoAchTransfer.getDestinationIbanNumber());
        mLabelValueAmount.setValue(Utils.decorateCurrency(this, autoAchTransfer.getAmount()));
        mLabelValueSerial.setValue(autoAchTransfer.getReferenceId());

        // A null description leaves the layout's own text in place.
        String description = autoAchTransfer.getDescription();
        if (description != null) {
            mTextDescription.setText(description);
        }

        mButtonCancelTransfer.setVisibility(View.GONE);
    }

    /**
     * Binds a regular scheduled transfer. All of its data comes from the transfer, its detail and
     * the detail's status.
     */
    private void bindAutoNormalTransfer() {
        AutoNormalTransfer autoNormalTransfer = mAutoNormalTransfer;
        AutoNormalTransferDetail detail = autoNormalTransfer.getDetail();
        AutoNormalTransferStatus status = detail.getStatus();

        // The status supplies a name, a text colour and a background colour. The background is a
        // rounded rectangle whose corner radius comes from a dimension resource.
        mTextStatus.setText(status.getNameResource());
        int color = ContextCompat.getColor(this, status.getColorResource(this));
        mTextStatus.setTextColor(color);
        int radius = getResources().getDimensionPixelSize(R.dimen.corner_tiny);
        int backgroundColor = ContextCompat.getColor(this, status.getBackgroundResource(this));
        mTextStatus.setBackground(Utils.getColoredRoundRect(radius, backgroundColor));

        // Each count is passed through decorateCount, so all four rows use the same
        // formatted-count string.
        mLabelValueAllTransactions.setValue(decorateCount(detail.getTransactionCount()));
        mLabelValueSuccessfulTransactions.setValue(decorateCount(detail.getSuccessTransactionNumber()));
        mLabelValueFailedTransactions.setValue(decorateCount(detail.getFailedCount()));
        mLabelValueSuspendedTransactions.setValue(decorateCount(detail.getSuspendedCount()));

        mListPaymentPreview.setAutoTransferTerm(autoNormalTransfer.getAutoTransferTerm());

        AutoTransferTerm autoTransferTerm = autoNormalTransfer.getAutoTransferTerm();

        // The start date is a Date and is turned into milliseconds with getTime. The end date is
        // passed directly as the time value.
        mLabelValuePeriod.setLabel(getLabeledDate(getString(R.string.start_date), autoTransferTerm.getStartDate().getTime()));
        mLabelValuePeriod.setValue(getLabeledDate(getString(R.string.end_date), autoTransferTerm.getEndDate()));
        // Joins the transaction count and the term type's name with a space, for example 12 and a
        // monthly term give "12" followed by the monthly name.
        mLabelValueTermType.setValue(
                autoTransferTerm.getTransactionCount() + " " +
                        getString(autoTransferTerm.getTermType().getNameResource())
        );
        mLabelValueSourceDeposit.setValue(autoNormalTransfer.getSourceDepositNumber());
        mLabelValueDestinationDeposit.setValue(autoNormalTransfer.getDestinationDepositNumber());
        mLabelValueAmount.setValue(Utils.decorateCurrency(this, autoNormalTransfer.getAmount()));
        mLabelValueSerial.setValue(autoNormalTransfer.getSerial());

        String description = autoNormalTransfer.getDescription();
        if (description != null) {
            mTextDescription.setText(description);
        }

        // A transfer that is already canceled gets no cancel action. For any other status the
        // button opens a confirmation dialog.
        if (mAutoNormalTransfer.getDetail().getStatus() == AutoNormalTransferStatus.CANCELED) {
            mButtonCancelTransfer.setVisibility(View.GONE);
        } else {
            mButtonCancelTransfer.setOnClickListener(v -> {
                new EnDialog.Builder(this)
                        .setCancelable(true)
                        .setTitle(R.string.cancel_transfer_title)
                        .setMessage(R.string.cancel_auto_normal_transfer_confirmation)
                        .setPrimaryButton(R.string.yes, 2, dialog1 -> {
                            // The dialog is dismissed before the request starts, so the only
                            // progress shown is the button's own spinner.
                            dialog1.dismiss();
                            requestCancelTransfer(mAutoNormalTransfer.getSerial());
                        })
                        .setSecondaryButton(R.string.cancel, 1, dialog12 -> dialog12.dismiss())
                        .build()
                        .show();
            });
        }
    }

    /**
     * onLoadingFinished clears the button spinner whatever the outcome. On success the list is
     * flagged for refresh and a snack is shown, whose callback closes this screen.
     */
    private void requestCancelTransfer(String serial) {
        // The spinner is shown before the call, and the callback's onLoadingFinished hides it
        // again.
        showLoading(true);

        ApiManager.get(this).cancelAutoTransfer(
                serial,
                new EnCallback<AutoNormalTransfer>(this, this, mButtonCancelTransfer)
                        .onLoadingFinished(finished -> showLoading(false))
                        .onSuccess(result -> {
                            // The refresh flag is set before the snack appears, so it is already
                            // in place even if the user leaves before the snack ends.
                            secondLevelCache.setRefreshAutoTransfer(true);
                            ENSnack.showSnack(mButtonCancelTransfer, 0, R.string.auto_transfer_canceled_successfully, () -> {
                            // The snack callback can run after the user has left. Only while still
                            // open is the screen finished.
                            if (isStillOpen()) {
                                finish();
                            }
                        });
                        })
        );
    }

    /**
     * Switches the cancel button between its loading and normal states. It is the only loading
     * indicator on this screen.
     */
    private void showLoading(boolean show) {
        if (show) {
            mButtonCancelTransfer.showLoading();
        } else {
            mButtonCancelTransfer.hideLoading();
        }
    }

    /**
     * Builds a two-colour text: the prefix in the secondary text colour, then the Jalali-formatted
     * date in the primary colour. With a 5-character prefix, characters 0 to 4 get the secondary
     * colour and everything from index 5 to the end gets the primary colour.
     */
    private CharSequence getLabeledDate(String prefix, long time) {
        String formattedDate = Utils.getJalaliFormattedDate(time, false, false);

        // The prefix and the date are joined with nothing added between them.
        SpannableStringBuilder labeledDate = new SpannableStringBuilder(prefix + formattedDate);

        int labelColor = ContextCompat.getColor(this, ThemeUtil.getAttributeColorResId(this, R.attr.colorTextSecondary));
        labeledDate.setSpan(new ForegroundColorSpan(labelColor), 0, prefix.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        int valueColor = ContextCompat.getColor(this, ThemeUtil.getAttributeColorResId(this, R.attr.colorTextPrimary));
        labeledDate.setSpan(new ForegroundColorSpan(valueColor), prefix.length(), labeledDate.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return labeledDate;
    }

    /**
     * Formats the count through the count string resource, passing the number as a string
     * argument.
     */
    private CharSequence decorateCount(int count) {
        return getString(R.string.count, String.valueOf(count));
    }

    /**
     * Returns the injected dispatcher, so fragments and other components hosted here can be
     * injected through this activity.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
