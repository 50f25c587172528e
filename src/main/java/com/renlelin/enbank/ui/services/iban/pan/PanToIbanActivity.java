/*
 * Hosts the card-to-IBAN screen. It injects itself, sets a toolbar title and close action, and on
 * resume adds a PanToIbanFragment to its container when the container is empty. The fragment
 * starts the destination picker through this activity with request code 115, so the picked card
 * comes back to onActivityResult here. The dash-free PAN is kept in cardNumber, and the fragment
 * reads it through getCardNumber in its own onResume and fills its input. The activity also
 * provides the androidInjector its fragments inject themselves with.
 */
package com.renlelin.enbank.ui.services.iban.pan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class PanToIbanActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * Stays empty until a card is picked. The fragment copies it into its input only when it is
     * not empty.
     */
    private String cardNumber = "";
    private boolean isCardMode = true;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, PanToIbanActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are set before fragments
        // restored by the superclass inject themselves through androidInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pan_to_iban);
        setTitle(getString(R.string.pan_to_iban));
        setRightAction(R.drawable.ic_ic_close_light);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fragment is placed only when the container holds none yet. The picked card number
        // reaches it through getCardNumber.
        if (getSupportFragmentManager().findFragmentById(R.id.container_pan_to_iban) == null) {
            PanToIbanFragment fragment = new PanToIbanFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_pan_to_iban, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 115 is the same request code the fragment uses when it starts the picker on this
        // activity. A canceled result leaves cardNumber as it was. Android calls this before
        // onResume, so the fragment's onResume already sees the new number.
        if (requestCode == 115 && resultCode == RESULT_OK) {
            DestinationCard card = data.getParcelableExtra("destination");
            String pan = card.getPan();
            // Strips the dashes, for example "1234-5678-9012-3456" becomes "1234567890123456".
            String englishPan = pan.replace("-", "");
            cardNumber = englishPan;
        }
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The close action in the toolbar does the same as the back button.
        onBackPressed();
    }

    public String getCardNumber(){
        return cardNumber;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
