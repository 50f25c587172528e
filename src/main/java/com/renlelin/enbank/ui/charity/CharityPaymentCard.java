/*
 * First card of the charity flow: it shows the charity's name and description and takes an amount
 * and a source card. On a valid submit it stores the card in the activity intent as "usercard" and
 * the amount text in the shared variables as "amount", then moves forward. The review card reads
 * both keys back.
 */
package com.renlelin.enbank.ui.charity;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

public class CharityPaymentCard extends CardController {

    private TextInput mInputAmount;
    private SourceCardInput mInputUserCard;

    @Override
    public void onCreate() {
        super.onCreate();

        // The charity extra is required; if it were missing, getName below would fail.
        Merchant charity = getStackController().getActivity().getIntent().getParcelableExtra("extra_charity");

        Card card = getCard();
        card.setTitle(charity.getName());
        card.setDescription(charity.getDescription());
        card.setPositiveButton(R.string.next);
        card.setOnPositiveButtonClickListener(view -> {
            if (validate()) {
                proceed();
            }
        });
        card.setContent(R.layout.card_content_charity_payment);
        card.removeHelpButton();

        mInputAmount = card.findViewById(R.id.input_amount);
        mInputUserCard = card.findViewById(R.id.input_user_card);
    }

    /**
     * Both inputs are checked before returning, so each empty field shows its own error at once.
     * An empty amount with no card gives two errors and false. The amount is checked only for
     * emptiness, not for being numeric.
     */
    private boolean validate() {
        boolean result = true;
        String amount = mInputAmount.getText().toString();
        UserCard card = mInputUserCard.getSelectedSource();

        if (amount == null || amount.length() == 0) {
            result = false;
            mInputAmount.setError(R.string.payment_error_amount_empty, false);
        }

        if (card == null) {
            result = false;
            mInputUserCard.setError(R.string.source_error_empty, false);
        }

        return result;
    }

    private void proceed() {
        UserCard card = mInputUserCard.getSelectedSource();
        // The card is kept on the activity intent, and the amount is stored as raw text.
        getStackController().getActivity().getIntent().putExtra("usercard", card);
        getVariables().set("amount", mInputAmount.getText().toString());
        getStackController().moveForward();
    }
}
