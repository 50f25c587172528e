/*
 * Collects the card's second pass and CVV2, checks their lengths when the done button is tapped,
 * and passes both to the nearest host implementing OnAuthorizationsEnterListener.
 */
package com.renlelin.enbank.ui.balance;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseWearFragment;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.view.button.Button;
import com.renlelin.enbank.view.input.TextInput;

public class GetUserCardAuthorizationsFragment extends BaseWearFragment {

    public static Fragment getInstance() {
        return new GetUserCardAuthorizationsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_getusercardauthorization, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextInput secondPassInput = view.findViewById(R.id.input_secondpass);
        TextInput cvv2Input = view.findViewById(R.id.input_cvv2);
        Button btnOk = view.findViewById(R.id.button_done);

        // Triggers the second-pass field's click handling as soon as the form appears.
        secondPassInput.performClick();

        btnOk.setOnClickListener(v -> {

            // Taps are dropped unless UserActionTracker.isUserAct() returns true.
            if (!UserActionTracker.isUserAct()) return;

            // Both fields are checked on every tap, so both errors can show at once and a
            // corrected field loses its error.
            boolean ok = true;

            String secondPass = secondPassInput.getText().toString();
            // Accepts 5 to 12 characters; for example "1234" fails with the error, while "12345"
            // passes.
            if (TextUtils.isEmpty(secondPass) || secondPass.length() < 5 || secondPass.length() > 12) {
                ok = false;
                secondPassInput.setError("رمز دوم نامعتبر است", false);
            } else {
                secondPassInput.removeError();
            }

            String cvv2 = cvv2Input.getText().toString();
            // Accepts 3 or 4 characters, so "12" and "12345" fail, while "123" passes.
            if (TextUtils.isEmpty(cvv2) || cvv2.length() < 3 || cvv2.length() > 4) {
                ok = false;
                cvv2Input.setError("cvv2 نامعتبر است", false);
            } else {
                cvv2Input.removeError();
            }

            if (ok) {
                // With no matching host nothing happens, and the entered values stay in the
                // fields.
                OnAuthorizationsEnterListener listener = findHost(OnAuthorizationsEnterListener.class, this);
                if (listener != null)
                    listener.onAuthorizationsEntered(secondPassInput.getText().toString(), cvv2Input.getText().toString());
            }

        });

    }

    public interface OnAuthorizationsEnterListener {
        void onAuthorizationsEntered(String secondPass, String cvv2);
    }
}
