/*
 * A list row for one message, showing a status dot, the title and a relative date. setMessage
 * colors the background and shows or hides the dot according to the read state. clearMessage
 * blanks the texts and hides the dot. Every constructor inflates the row layout into this view.
 * onMeasure always measures at the exact width offered.
 */
package com.renlelin.enbank.model.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.RelativeTime;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MessageItemView extends ConstraintLayout {
    /**
     * An alpha of 0 hides the status dot completely for read messages.
     */
    private static final float READ_MESSAGE_ALPHA = 0f;
    private AppCompatImageView mImageStatus;
    private AppCompatTextView mTextDate;
    private AppCompatTextView mTextMessage;
    /**
     * Kept so that setDateText can read the date of the current message.
     */
    private Message mMessage;

    public MessageItemView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public MessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's children are added to this ConstraintLayout, so the
        // findViewById calls below must come after it.
        inflater.inflate(R.layout.message_item_view, this, true);

        mImageStatus = findViewById(R.id.m_message_status);
        mTextDate = findViewById(R.id.m_message_date);
        mTextMessage = findViewById(R.id.m_message_title);

        // The dot is always drawn in colorPrimary. Only its alpha changes with the read state.
        mImageStatus.setImageDrawable(new CircleBackgroundBorderLess(ThemeUtil.getAttributeColor(
                getContext(), R.attr.colorPrimary)));
    }

    public void setMessage(Message message) {
        mMessage = message;
        // A read message gets colorBackground, and an unread one gets colorPrimaryContainer.
        int backgroundColorResId = mMessage.isRead() ?
                ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorBackground) :
                ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorPrimaryContainer);
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorResId));
        mImageStatus.setAlpha(mMessage.isRead() ? READ_MESSAGE_ALPHA : 1.0f);
        mTextMessage.setText(mMessage.getTitle());
        // Must come after mMessage is assigned, because setDateText reads the date from mMessage.
        setDateText(message.getDate());
    }

    private void setDateText(long messageDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());

        Date today = new GregorianCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).getTime();
        Date messageDay = new Date(messageDate);
        // The text comes from RelativeTime using mMessage's date. Called from setMessage, this is
        // the same value as messageDate.
        mTextDate.setText(RelativeTime.getRelativeTime(mMessage.getDate(), getContext()));
    }

    public void clearMessage() {
        // The background color and mMessage are left as they were.
        mImageStatus.setAlpha(0f);
        mTextDate.setText("");
        mTextMessage.setText("");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Whatever width mode the parent uses, the row is measured at exactly the offered size.
        // For example, AT_MOST 1080 becomes EXACTLY 1080, so the row fills the width.
        int widthSpecExactly = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpecExactly, heightMeasureSpec);
    }
}
