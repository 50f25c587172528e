/*
 * Lets the user type or pick a card number and requests the IBANs for it. Each time the input
 * reaches six or more characters, the fragment looks up the bank for that PAN through the view
 * model. The lookup result then either shows a hint about the bank name or, if the convert button
 * set the validate flag, checks the number and starts the conversion. The conversion outcome
 * arrives on viewModel.data, which drives the button's loading state, shows a failure snack bar,
 * or opens one result screen for each deposit/IBAN pair returned. The picker runs through the host
 * activity, and the picked number comes back through PanToIbanActivity.getCardNumber in onResume.
 */
package com.renlelin.enbank.ui.services.iban.pan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.presentaionModel.convention.PanResponsePresentation;
import com.renlelin.enbank.ui.services.iban.deposit.IbanConversionResultActivity;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.IbanConversionResultModel;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;
import com.renlelin.enbank.util.PanInputFormatter;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.TextInput;
import com.google.android.gms.common.util.CollectionUtils;

import dagger.android.support.AndroidSupportInjection;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

import javax.inject.Inject;

public class PanToIbanFragment extends Fragment implements TextInput.OnEditorActionListener {

    /**
     * Set by validatePanAndConvert and cleared by the next bank lookup result that gets past the
     * guard in onBankByPan. That one result then runs validation and conversion instead of the
     * name hint.
     */
    private boolean validate;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private DestinationCard mDestinationCard;
    private TextInput inputCardNumber;
    private LoadingButton buttonGenerateIban;
    private PanToIbanViewModel viewModel;
    private String panNumber;
    /**
     * Guards the text watcher against its own setText: while true, the next onTextChanged call
     * only resets the flag and returns.
     */
    private boolean mDestinationSetBySelf = false;
    /**
     * Stays true until the first bank hint is shown. After that, a hint is shown only for input of
     * seven or more characters.
     */
    private boolean mNewPanEntered = true;



    /**
     * Time of the latest bank-name hint, in epoch milliseconds.
     */
    private long mLastSuggestTime = 0;
    /**
     * Starts the picker on the host activity, not on the fragment, so the result with code 115
     * reaches PanToIbanActivity.onActivityResult. The cast requires the host to be a
     * PanToIbanActivity.
     */
    private View.OnClickListener mOnInputCardNumberIconClickListener = v -> {
        PanToIbanActivity activity = (PanToIbanActivity) getActivity();
        Intent intent = DestinationPickerActivity.getIntent(getContext(),
                DestinationCard.class.getName(),
                getContext().getResources().getString(R.string.dest_pick_title_card),
                R.string.dest_pick_suggestion_card);
        activity.startActivityForResult(intent, 115);

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is set before onViewCreated
        // needs it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pan_to_iban, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so the same instance and its data LiveData
        // survive configuration changes for as long as the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PanToIbanViewModel.class);

        initializeUi(view);
    }

    private void initializeUi(View view) {
        buttonGenerateIban = view.findViewById(R.id.btn_convert_pan_to_iban);
        inputCardNumber = view.findViewById(R.id.input_card_number);
        inputCardNumber.setIcon(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_ic_contact));
        inputCardNumber.setOnEditorActionListener(this);
        inputCardNumber.setOnIconClickListener(mOnInputCardNumberIconClickListener);
        inputCardNumber.setIconWord(R.string.bookmark_management);
        inputCardNumber.addTextChangedListener(new PanInputFormatter(getContext()));
        inputCardNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The setText in the branch below triggers this callback again, and the flag makes
                // that second call return without clearing mDestinationCard.
                if (mDestinationSetBySelf) {
                    mDestinationSetBySelf = false;
                    return;
                }
                // Any other text clears the picked card.
                if ("___".equals(s.toString())) {
                    mDestinationSetBySelf = true;
                    String pan = mDestinationCard.getPan();
                    String englishPan = pan.replace("-", "");
                    inputCardNumber.setText(englishPan);
                } else {
                    mDestinationCard = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Input shorter than six characters starts no lookup. For example, "12345" does
                // nothing, while "123456" starts a lookup with that text.
                if (s.length() >= 6) {
                    // getting bank info
                    getBankByPan(s.toString());
                }

            }
        });

        buttonGenerateIban.setOnClickListener(v -> {
            validatePanAndConvert();
        });

        setUpObserver();
    }

    private void getBankByPan(String pan) {
        LiveData<MutableViewModelModel<BankModel>> observable = viewModel.getBankByPan(pan);
        // An observer is added only when the returned LiveData has no active observer, so repeated
        // keystrokes that return the same LiveData do not pile up observers. The observer is tied
        // to the view's lifecycle and is removed when the view is destroyed.
        if (!observable.hasActiveObservers()) {
            observable.observe(getViewLifecycleOwner(), model -> {
                onBankByPan(pan, model);
            });
        }

    }

    private void onBankByPan(String pan, MutableViewModelModel<BankModel> model) {
        // Skips loading, failed and empty results, so only a finished lookup that found a bank
        // reaches the branches below.
        if (model.isLoading() || model.getThrowable() != null || model.getData() == null)
            return;

        BankModel bank = model.getData();
        if (validate) {
            // Cleared before any check so that only one result per button press runs validation.
            validate = false;
            if (pan.isEmpty()) {
                inputCardNumber.setError(R.string.empty_card_number, true);
            } else {
                // Utils.panNotValid decides from both the number and the bank that was found. Only
                // when it reports the number as valid does the conversion start.
                boolean notValid = bank != null ? Utils.panNotValid(pan, bank) : false;
                if (notValid) {
                    inputCardNumber.setError(R.string.invalid_card_number, true);
                } else {
                    // Sends the current input text after PersianHelper.toEnglishNumber, not the
                    // pan value that was looked up.
                    String validCardNumber = PersianHelper.toEnglishNumber(inputCardNumber.getText().toString());
                    viewModel.convertPanToIban(validCardNumber);
                }
            }
        } else {
            if (bank == null) return;
            // For example, the first usable result for "123456" shows a hint because
            // mNewPanEntered is true. A later result for six characters shows nothing, while every
            // result for seven or more characters shows a hint.
            if (mNewPanEntered || pan.length() >= 7) { // check the bank again once the input grows past the bin
                mNewPanEntered = false;
                suggestCardName(bank);
            }
        }
    }


    private void validatePanAndConvert() {
        // The lookup and the later validation work on the trimmed text after
        // Utils.toEnglishNumber. validate is set before the lookup so that its result takes the
        // validation branch.
        panNumber = inputCardNumber.getText().toString().trim();
        String cardNumber = Utils.toEnglishNumber(panNumber);
        validate = true;
        getBankByPan(cardNumber);
    }

    private void setUpObserver() {
        // Receives every state posted by convertPanToIban. Loading shows the spinner, an error
        // hides it and shows the throwable's message, and success hides it and moves on to the
        // result screens.
        viewModel.data.observe(getViewLifecycleOwner(), model -> {
            if (((MutableViewModelModel) model).isLoading()) {
                buttonGenerateIban.showLoading();
            } else {
                if (((MutableViewModelModel) model).getThrowable() != null) {
                    buttonGenerateIban.hideLoading();
                    ENSnack.showFailure(getView(), ((MutableViewModelModel) model).getThrowable().getMessage(), true);
                } else {
                    buttonGenerateIban.hideLoading();
                    // instanceof is false for null, so a successful post whose data is null, or is
                    // not a PanResponsePresentation, does nothing here.
                    if (((MutableViewModelModel) model).getData() instanceof PanResponsePresentation) {
                        PanResponsePresentation data = (PanResponsePresentation) ((MutableViewModelModel) model).getData();

                        // A response with no card deposits counts as a failed conversion and shows
                        // a generic failure message.
                        if (data == null || CollectionUtils.isEmpty(data.getCardDepositAndIbans())) {
                            ENSnack.showFailure(getView(), R.string.iban_conversion_failed, true);
                            return;
                        }

                        // Starts one result activity per entry, so a card with two deposits opens
                        // two result screens, with the last one on top.
                        for (int i = 0; i < ((PanResponsePresentation) ((MutableViewModelModel) model).getData()).getCardDepositAndIbans().size(); i++) {
                            goToResultPage((PanResponsePresentation) ((MutableViewModelModel) model).getData(), i);
                        }

                    }
                }
            }
        });
    }

    private void goToResultPage(PanResponsePresentation data, int itemIndex) {
        // The result screen gets the raw input text, neither trimmed nor digit-converted, as its
        // card number.
        panNumber = inputCardNumber.getText().toString();
        IbanConversionResultModel resultModel = new IbanConversionResultModel();
        resultModel.setPanToIban(true);
        resultModel.setPanNumber(panNumber);
        resultModel.setIbanNumber(data.getCardDepositAndIbans().get(itemIndex).getIban());
        resultModel.setDepositNumber(data.getCardDepositAndIbans().get(itemIndex).getDepositNumber());
        resultModel.setOwner(data.getCardDepositAndIbans().get(itemIndex).getDepositOwnerName());

        startActivity(IbanConversionResultActivity.getIntent(getContext(), resultModel));
    }

    @Override
    public boolean onEditorAction(TextInput v, int actionId, KeyEvent event) {
        // Only the NEXT action from the card field is handled and returns true. Every other action
        // returns false, so default handling applies.
        if (v == inputCardNumber) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                inputCardNumber.getInnerEditText().requestFocusFromTouch();
                return true;
            }
        }
        return false;
    }

    private void suggestCardName(BankModel bank) {
        mLastSuggestTime = System.currentTimeMillis();
        String name = bank.getName().trim();

        // The bank name is matched as a regular expression against a string resource. If it does
        // not match, the cancelled_bank error is shown; if it matches, any error is cleared.
        if(!name.matches(getActivity().getString(R.string.canceled_transactions_serial))){
            inputCardNumber.setError(R.string.cancelled_bank,false);
        }else{
            inputCardNumber.removeError();
        }

    }

    @Override
    public void onResume() {
        // Copies a card picked in the picker into the input before super.onResume. setText
        // triggers the watchers, so a number of six or more characters starts a bank lookup. The
        // activity's cardNumber is never cleared here, so every later resume puts the same number
        // back.
        String cardNumber = ((PanToIbanActivity)getActivity()).getCardNumber();
        if(!cardNumber.isEmpty())
         inputCardNumber.setText(cardNumber);
        super.onResume();
    }
}
