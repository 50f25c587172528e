/*
 * Collects a feedback subject and text and posts them to the server. onCreate creates one
 * UserFeedbackDto that lives as long as the activity and is changed by two listeners. The radio
 * group listener sets its subject and the input hint. The submit button copies the typed text into
 * it and sends it through ApiManager. An EnCallback clears the loading state when the request
 * finishes and, on success, shows the server's message in a snackbar whose action clears the field
 * and closes the screen if it is still open.
 */
package com.renlelin.enbank.ui.settings.feedBack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.userFeedBack.FeedBackSubject;
import com.renlelin.enbank.model.feedback.UserFeedbackDto;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.component.PersianTextInput;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;

import retrofit2.Response;

public class FeedBackActivity extends ToolbarActivity {

    /**
     * Shared by the radio listener, which sets the subject, and the submit listener, which sets
     * the text and sends the DTO.
     */
    private UserFeedbackDto userFeedBackDto = null;
    private Card card;
    private PersianTextInput persianTextInput;
    private RadioGroup radioGroup;
    private RadioButton radioButtonItem1;

    public static Intent getIntent(Context context) {
        return new Intent(context, FeedBackActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // The close icon on the right ends the screen through onRightActionClicked.
        setRightAction(R.drawable.ic_close_gray);
        userFeedBackDto = new UserFeedbackDto();
        initializeUi();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }

    private void initializeUi() {
        card = findViewById(R.id.feed_back_new_card);
        card.setTitle(R.string.feed_back_title);
        card.setContent(R.layout.feed_back_content_layout);
        card.setDescription(R.string.feed_back_description);
        card.setPositiveButton(R.string.submit);
        card.removeHelpButton();
        radioGroup = card.findViewById(R.id.feed_back_subject_radio_group);
        persianTextInput = card.findViewById(R.id.feed_back_text_input_edit_text);
        // Registered before item 1 is checked below, so that programmatic check fires this
        // listener. That sets the initial subject to Problem and the hint to item 1's label.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Skips ids that resolve to no view in the group, such as the id reported when the
            // selection is cleared.
            if (group.findViewById(checkedId) != null) {
                RadioButton radioButton = group.findViewById(checkedId);
                persianTextInput.setHint(radioButton.getText().toString());
                switch (checkedId) {
                    case R.id.feed_back_item_1:
                        userFeedBackDto.setSubject(FeedBackSubject.Problem);
                        break;
                    case R.id.feed_back_item_2:
                        userFeedBackDto.setSubject(FeedBackSubject.Criticism);
                        break;
                    case R.id.feed_back_item_3:
                        userFeedBackDto.setSubject(FeedBackSubject.Suggestion);
                        break;
                    // Any unexpected checked id falls back to the Problem subject.
                    default:
                        userFeedBackDto.setSubject(FeedBackSubject.Problem);
                }
            }
        });
        radioButtonItem1 = card.findViewById(R.id.feed_back_item_1);
        radioButtonItem1.setChecked(true);
        card.setOnPositiveButtonClickListener(view -> {
            // An empty field does not overwrite the DTO. Text stored by an earlier click is kept
            // and would be sent again by the check below.
            if (!TextUtils.isEmpty(persianTextInput.getText())) {
                userFeedBackDto.setText(persianTextInput.getText());
            }
            // Nothing is sent, and no message is shown, while the DTO has no text.
            if (!TextUtils.isEmpty(userFeedBackDto.getText())) {
                setLoading(true);
                // Loading is switched on before the request and switched off by onLoadingFinished,
                // so the card stays disabled while the request is in flight.
                ApiManager.get(this).postUserFeedback(userFeedBackDto, new EnCallback<UserFeedbackDto>(this, this, radioGroup).onLoadingFinished(loading -> setLoading(false)).onSuccess(callback -> {
                    Response<RestResponse<UserFeedbackDto>> response = callback.getResponse();
                    ENSnack.showSnack(card, 0, response.body().getContent().getMessage(), () -> {
                        // Guards the runnable, which can run after the user has already left the
                        // screen.
                        if (isStillOpen()) {
                            persianTextInput.setText("");
                            finish();
                        }
                    });
                }));
            }
        });
    }

    /**
     * Shows progress on the card and disables it while loading, then re-enables it when loading
     * ends.
     */
    private void setLoading(boolean isLoading) {
        card.setLoading(isLoading);
        card.setEnabled(!isLoading);

    }
}
