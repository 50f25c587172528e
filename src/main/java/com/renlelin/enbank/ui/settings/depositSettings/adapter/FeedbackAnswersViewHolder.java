/*
 * Fills one feedback answer row with its creation date, its text and a background color that tells
 * seen answers from unseen ones.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.feedback.model.SuggestionAnswerPresentationModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;

public class FeedbackAnswersViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView textQuestionTime;
    private AppCompatTextView textQuestion;

    public FeedbackAnswersViewHolder(@NonNull View itemView) {
        super(itemView);

        textQuestionTime = itemView.findViewById(R.id.text_question_time);
        textQuestion = itemView.findViewById(R.id.text_question);
    }

    /**
     * The adapter calls this on every bind. The background is set each time, so a recycled row
     * never keeps the previous answer's color.
     */
    void BindView(SuggestionAnswerPresentationModel suggestionPresentationModel) {
        textQuestionTime.setText(Utils.getJalaliFormattedDate(suggestionPresentationModel.getCreation(), true, true));

        textQuestion.setText(suggestionPresentationModel.getText());

        // Seen answers get the normal list background and unseen ones get the pressed color.
        // ThemeUtil returns a color resource id here, and ContextCompat.getColor turns it into the
        // color value.
        int colorId = suggestionPresentationModel.isSeen() ?
                ThemeUtil.getAttributeColorResId(itemView.getContext(), R.attr.listItemNormalBackgroundColor) :
                ThemeUtil.getAttributeColorResId(itemView.getContext(), R.attr.listItemPressedBackgroundColor);

        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), colorId));
    }
}
