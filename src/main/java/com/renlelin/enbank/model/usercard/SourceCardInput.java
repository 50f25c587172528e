/*
 * Specializes the generic SourceInput for user cards by supplying its title string, the UserCard
 * class and a provider of cards from the UserCard data controller in Environment.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.util.AttributeSet;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.SourceInput;

public class SourceCardInput extends SourceInput<UserCard> {
    public SourceCardInput(Context context) {
        super(context);
    }

    public SourceCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public SourceCardInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    private ListDataProvider mDataProvider;

    @Override
    protected int getTitleResId() {
        return R.string.source_card_input_title;
    }

    /**
     * Builds a new provider on every call, cast from the raw provider that the UserCard data
     * controller returns.
     */
    @Override
    protected ListDataProvider<UserCard> getDataProvider() {
        return (ListDataProvider) Environment.dataController(UserCard.class).newDataProvider();
    }

    @Override
    protected Class<UserCard> getSourceClass() {
        return UserCard.class;
    }


    @Override
    public void applyQuery(String query) {

    }
}
