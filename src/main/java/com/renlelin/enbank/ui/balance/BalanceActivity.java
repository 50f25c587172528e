/*
 * Runs the balance flow in one container: pick a card, enter the second pass and CVV2, then show
 * the result. It implements both fragments' callbacks, keeps the chosen card between steps, and
 * starts a BalanceAuthorizationHandler that exchanges the request with the phone and reports back
 * through OnBalanceResultListener.
 */
package com.renlelin.enbank.ui.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.usercard.SelectUserCardFragment;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.ui.BaseWearActivity;

public class BalanceActivity extends BaseWearActivity
        implements SelectUserCardFragment.OnUserCardSelectedListener, GetUserCardAuthorizationsFragment.OnAuthorizationsEnterListener {

    private static final String TAG = "BalanceActivity";

    /**
     * Set by the card list step and read when the credentials arrive, so the form step must follow
     * a selection.
     */
    private UserCard mSelectedUserCard;
    private BalanceAuthorizationHandler mBalanceAuthorizationHandler;

    public static Intent getIntent(Context context) {
        return new Intent(context, BalanceActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emptycontainer);

        show(new SelectUserCardFragment());
    }


    @Override
    public void onUserCardSelected(UserCard userCard) {
        mSelectedUserCard = userCard;
        // Replaces the list, keeping the selected card in the field above.
        show(GetUserCardAuthorizationsFragment.getInstance());
    }

    @Override
    public void onAuthorizationsEntered(String secondPass, String cvv2) {
        // The spinner stays until the handler reports a result or a failure; both callbacks hide
        // it.
        setLoading(true);
        mBalanceAuthorizationHandler = new BalanceAuthorizationHandler(
                this, mSelectedUserCard, secondPass, cvv2,
                new BalanceAuthorizationHandler.OnBalanceResultListener() {
                    @Override
                    public void onBalanceResultReceived(String title, String amount) {
                        show(BalanceResultFragment.getInstance(title, amount));
                        setLoading(false);
                    }

                    @Override
                    public void onFailure(String message) {
                        Log.e(TAG, "Failed to get balance from phone with message: " + message);
                        setLoading(false);

                        Toast.makeText(BalanceActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });

        mBalanceAuthorizationHandler.connect();

    }

    @Override
    protected void onDestroy() {
        // Null until credentials are entered; only the latest handler is held, and that one is
        // disconnected here.
        if (mBalanceAuthorizationHandler != null) {
            mBalanceAuthorizationHandler.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Uses replace without addToBackStack, so Back does not return to an earlier step.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    private void setLoading(boolean isLoading) {
        // The progress bar is looked up in the activity layout rather than inside the swapped
        // fragments, so it stays across fragment changes.
        findViewById(R.id.progressbar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
