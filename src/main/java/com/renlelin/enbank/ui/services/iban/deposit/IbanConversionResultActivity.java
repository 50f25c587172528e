/*
 * Shows the outcome of a conversion, carried as an IbanConversionResultModel in the "result"
 * extra. onCreate reads the extra, binds the views, fills them according to which of the three
 * direction flags is set, styles the backgrounds, and wires the copy icon and back button. The
 * copy icon puts the converted number on the clipboard; the back button and the toolbar's right
 * action both leave the screen.
 */
package com.renlelin.enbank.ui.services.iban.deposit;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.IbanConversionResultModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class IbanConversionResultActivity extends ToolbarActivity {
    private AppCompatTextView textMessageSuccess;
    private ViewGroup detailBox;
    private AppCompatImageView iconCopy;
    private AppCompatTextView textConvertedNumber;
    private AppCompatTextView textOwnerName;
    private AppCompatTextView textNumber;
    private AppCompatTextView labelNumber;
    private LoadingButton buttonBack;

    /**
     * Builds the launch intent, putting the model in as a parcelable under "result", the key that
     * getResult reads.
     */
    public static Intent getIntent(Context context, IbanConversionResultModel ibanConversionResultModel) {
        Intent intent = new Intent(context, IbanConversionResultActivity.class);
        intent.putExtra("result", ibanConversionResultModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iban_conversion_result);
        setTitle(R.string.iban_conversion_activity_title);
        setRightAction(R.drawable.ic_back_nav);
        initUi(getResult());
    }

    /**
     * Returns null when the extra is missing; fillView then dereferences it, so the activity must
     * be started with a result.
     */
    private IbanConversionResultModel getResult() {
        IbanConversionResultModel ibanConversionResultModel = null;
        if (getIntent().hasExtra("result"))
            ibanConversionResultModel = getIntent().getParcelableExtra("result");
        return ibanConversionResultModel;
    }

    private void initUi(IbanConversionResultModel ibanConversionResultModel) {
        textMessageSuccess = findViewById(R.id.text_message_success);
        detailBox = findViewById(R.id.detail_box);
        iconCopy = findViewById(R.id.icon_copy);
        textConvertedNumber = findViewById(R.id.text_converted_number);
        textOwnerName = findViewById(R.id.text_owner_name);
        textNumber = findViewById(R.id.text_number);
        labelNumber = findViewById(R.id.label_number);
        buttonBack = findViewById(R.id.button_back);

        fillView(ibanConversionResultModel);
        setBackgrounds();

        // The lambda keeps the model given to initUi, so copying uses the same data that was
        // shown.
        iconCopy.setOnClickListener(v -> copyNumber(ibanConversionResultModel));
        buttonBack.setOnClickListener(v -> finish());
    }

    private void copyNumber(IbanConversionResultModel model) {
        String label = "";
        String text = "";
        // For deposit-to-IBAN and PAN-to-IBAN, the IBAN is copied under the IBAN label; for
        // IBAN-to-deposit, the deposit number is copied under the account label. With no flag set,
        // an empty label and empty text are passed on.
        if (model.isDepositToIban() || model.isPanToIban()) {
            label = getResources().getString(R.string.iban_conversion_copy_iban_labels);
            // An empty or null IBAN leaves the text empty; otherwise every "IR" in it is removed,
            // so "IR120" becomes "120".
            if (!TextUtils.isEmpty(model.getIbanNumber()))
                text = model.getIbanNumber().replace("IR","");
        } else if (model.isIbanToDeposit()) {
            label = getResources().getString(R.string.iban_conversion_copy_account_labels);
            text = model.getDepositNumber();
        }
        Utils.copyText(this, label, text);
    }

    /**
     * The flags are checked in the order deposit-to-IBAN, PAN-to-IBAN, IBAN-to-deposit, so only
     * the first true one is used. The message is formatted with a fixed Persian word, one for the
     * IBAN results and another for the deposit result.
     */
    private void fillView(IbanConversionResultModel model) {
        if (model.isDepositToIban()) {
            textMessageSuccess.setText(getString(R.string.iban_conversion_success_message, "شبا"));
            textConvertedNumber.setText(model.getIbanNumber());
            labelNumber.setText(R.string.iban_conversion_label_account_number);
            textNumber.setText(model.getDepositNumber());
        } else if (model.isPanToIban()) {
            textMessageSuccess.setText(getString(R.string.iban_conversion_success_message, "شبا"));
            textConvertedNumber.setText(model.getIbanNumber());
            // The number shown is the card's deposit, whose IBAN this is.
            labelNumber.setText(R.string.iban_conversion_label_account_number);
            textNumber.setText(model.getDepositNumber());
        } else if (model.isIbanToDeposit()) {
            textMessageSuccess.setText(getString(R.string.iban_conversion_success_message, "سپرده"));
            textConvertedNumber.setText(model.getDepositNumber());
            // In this direction, the converted number is the deposit and the secondary row shows
            // the IBAN that was entered.
            labelNumber.setText(R.string.iban_conversion_label_iban_number);
            textNumber.setText(model.getIbanNumber());
        }
        // The owner is set in every case, including when no flag matched.
        textOwnerName.setText(model.getOwner());
    }

    private void setBackgrounds() {
        // SRC_IN tints the copy icon with the theme's primary color while keeping only its shape.
        iconCopy.setColorFilter(ThemeUtil.getAttributeColor(this, R.attr.color_primary), PorterDuff.Mode.SRC_IN);
        // Both backgrounds take their colors from theme attributes and their corner radii from
        // dimensions: 4sdp for the message and 8sdp for the detail box.
        textMessageSuccess.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(this, R.attr.color_cerulean_blue_light_opacity_8),getResources().getDimensionPixelSize(R.dimen._4sdp)));
        detailBox.setBackground(new RoundBackground(this, ThemeUtil.getAttributeColor(this, R.attr.color_tile_background), ThemeUtil.getAttributeColor(this, R.attr.color_cerulean_blue_lightest),getResources().getDimensionPixelSize(R.dimen._8sdp)));
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }
}
