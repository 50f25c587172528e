/*
 * Draws a card preview as a custom ViewGroup that paints a side shadow and a CardPreviewDrawable
 * card shape in onDraw, then lays three child views over it: a bank icon, a title and a card
 * number. initialize reads the dimensions, the two card-margin attributes and the colors, then
 * builds and adds the children. onMeasure derives one Rect per element from the given width, and
 * onLayout places each child in its Rect, so layout always follows the latest measure pass. The
 * public setters change the colors, icon, title and number, and setBank and resetToDefault switch
 * between bank styling and the defaults.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.card.CardPreviewDrawable;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.util.NumberUtils;
import com.renlelin.enbank.util.Utils;

public class CardPreview extends ViewGroup{

    /**
     * Unspecified in both directions, so the two text views report their natural size; of that,
     * only the title's natural height is used later, to center it on the icon.
     */
    private static final int FREE_MEASURE = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED);

    private CardPreviewDrawable mCardPreviewDrawable;
    private ImageView mImageBankIcon;
    private TextView mTextCardNumber;
    private TextView mTextCardTitle;

    private Rect mRectCardPreviewDrawable = new Rect();
    private Rect mRectImageBankIcon = new Rect();
    private Rect mRectTextCardTitle = new Rect();
    private Rect mRectTextCardNumber = new Rect();
    private Rect mRectSideShadow = new Rect();

    private GradientDrawable mGradientSideShadow;

    /**
     * Pixel sizes loaded once by getStaticDimensions; mSideShadowWidth is how far the card
     * drawable is inset from the shadow rect on each side, which leaves that many pixels of shadow
     * visible.
     */
    private int mSideShadowWidth;
    private int mHeight;
    /**
     * Added below mHeight only in the measured height of this view; the text and icon rects never
     * reach into it.
     */
    private int mHeightWhyRamin;
    private int mCurveRadius;
    private int mShadowRadius;
    private int mBankIconSize;
    private int mLeftMargin;
    private int mRightMargin;
    private int mTopMargin;
    private int mBottomMargin;
    private int mBankIconLeftMargin;

    private float mAccountTypeTextSize;
    private float mCardNumberTextSize;
    private String mCardTitle;
    private String mCardNumber;
    private UserCard mUserCard = null;
    /**
     * Horizontal insets from the two layout attributes; they stay 0 when an attribute is absent,
     * and every Rect in onMeasure is shifted by them.
     */
    private int mCardMarginLeft = 0;
    private int mCardMarginRight = 0;
    private int mCardNumberLeftMargin;

    /**
     * Reused by drawCurvedArrow and reset on each call, so no path data carries over between
     * calls.
     */
    private Path path = new Path();

    // Constructors ===============================================================================
    public CardPreview(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public CardPreview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public CardPreview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, @Nullable AttributeSet attrs, int defStyle) {

        // Children are not clipped to this view's padding or bounds.
        this.setClipToPadding(false);
        this.setClipChildren(false);

        // Get the default values
        getStaticDimensions(context);

        // Now read the attributes (index 0: card margin left, index 1: card margin right)
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CardPreview, defStyle, 0);

        // hasValue guards each read, so an attribute missing from the layout keeps the field's
        // initial 0.
        if (styledAttrs.hasValue(0)) {
            mCardMarginLeft = styledAttrs.getDimensionPixelSize(0, 0);
        }
        if (styledAttrs.hasValue(1)) {
            mCardMarginRight = styledAttrs.getDimensionPixelSize(1, 0);
        }
        styledAttrs.recycle();

        // Paints the left and right shadow strips as a bottom-to-top gradient; its bounds are set
        // on each onMeasure.
        mGradientSideShadow = new GradientDrawable();
        mGradientSideShadow.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mGradientSideShadow.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        mGradientSideShadow.setColors(new int[]{
                ContextCompat.getColor(context, R.color.cardpreview_mainShadow_startColor),
                ContextCompat.getColor(context, R.color.cardpreview_mainShadow_endColor)});
        mGradientSideShadow.setShape(GradientDrawable.RECTANGLE);

        mCardPreviewDrawable = new CardPreviewDrawable(context);
        // A ViewGroup skips onDraw by default; giving it a background is what lets onDraw below
        // paint the shadow and card.
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));

        mImageBankIcon = new ImageView(context);

        // Title and number share one color and font; setTextColor later changes both together.
        int mColor = ContextCompat.getColor(context, R.color.cardpreview_cardtitle);
        Typeface typeface;
        typeface = ResourcesCompat.getFont(context, R.font.novin_bold);

        mTextCardTitle = new TextView(context);
        mTextCardTitle.setTextColor(mColor);
        mTextCardTitle.setTypeface(typeface);
        mTextCardTitle.setGravity(Gravity.RIGHT);
        mTextCardTitle.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mAccountTypeTextSize);
        setDefaultCardTitle();

        mTextCardNumber = new TextView(context);
        mTextCardNumber.setTextColor(mColor);
        mTextCardNumber.setTypeface(typeface);
        mTextCardNumber.setGravity(Gravity.LEFT);
        mTextCardNumber.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, mCardNumberTextSize);
        // At start the placeholder is shown as-is, without the digit conversion, padding and
        // formatting that setCardNumber applies.
        mCardNumber = this.getResources().getString(R.string.cardpreview_default_cardnumber_placeholder);
        mTextCardNumber.setText(mCardNumber);


        // Children are drawn in this order, after onDraw has painted the card beneath them.
        addView(mImageBankIcon);
        addView(mTextCardTitle);
        addView(mTextCardNumber);
    }

    /**
     * Must run before the child views are built, because their text size is read from
     * mAccountTypeTextSize and mCardNumberTextSize.
     */
    private void getStaticDimensions(Context context) {

        Resources resources = context.getResources();
        mSideShadowWidth = resources.getDimensionPixelSize(R.dimen.cardpreview_sideshadow_width);
        mHeight = resources.getDimensionPixelSize(R.dimen.cardpreview_height);
        mHeightWhyRamin = resources.getDimensionPixelSize(R.dimen.cardpreview_heightwhyramin);
        mCurveRadius = context.getResources().getDimensionPixelSize(R.dimen.cardpreview_curve_radius);
        mShadowRadius = resources.getDimensionPixelSize(R.dimen.cardpreview_shadowradius);
        mBankIconSize = resources.getDimensionPixelSize(R.dimen.cardpreview_icon_size);
        mAccountTypeTextSize = resources.getDimension(R.dimen.cardpreview_accounttype_text);
        mCardNumberTextSize = resources.getDimension(R.dimen.cardpreview_cardNumber_text);
        mLeftMargin = resources.getDimensionPixelSize(R.dimen.cardpreview_marginLeft);
        mRightMargin = resources.getDimensionPixelSize(R.dimen.cardpreview_marginRight);
        mTopMargin = resources.getDimensionPixelSize(R.dimen.cardpreview_marginTop);
        mBottomMargin = resources.getDimensionPixelSize(R.dimen.cardpreview_marginBottom);
        mBankIconLeftMargin = resources.getDimensionPixelSize(R.dimen.cardpreview_bancIcon_marginLeft);
        mCardNumberLeftMargin = resources.getDimensionPixelSize(R.dimen.cardpreview_carNumber_marginLeft);
    }

    // Shows the card on the screen with the given colors.
    public void setFillColor(@ColorInt int defaultColor, @ColorInt int changeColor) {
        // The drawable chooses one of the two colors and builds a gradient from it; see
        // CardPreviewDrawable.setFillColor.
        mCardPreviewDrawable.setFillColor(defaultColor, changeColor);
    }

    // resets card preview
    public void resetToDefault() {
        // The card number is left unchanged here; removeUserCard also restores the placeholder
        // number.
        mUserCard = null;
        mCardPreviewDrawable.setDefaultFillColor(getContext());
        mImageBankIcon.setImageDrawable(null);
        setTextColor(ContextCompat.getColor(getContext(), R.color.cardpreview_cardtitle));
        setDefaultCardTitle();
    }

    public void setDefaultCardTitle() {
        mCardTitle = this.getResources().getString(R.string.cardpreview_default_title);
        setCardTitle(mCardTitle);
    }

    public void setTextColor(int color) {
        mTextCardTitle.setTextColor(color);
        mTextCardNumber.setTextColor(color);
    }

    public void setShadowColor(@ColorInt int color) {
        mCardPreviewDrawable.setShadowColor(color);
    }

    // The default behavior is to show the curve beneath the card
    public void shouldShowCurve(boolean showCurve) {
        mCardPreviewDrawable.shouldShowCurve(showCurve);
    }

    /**
     * Unlike the constructor, this routes the placeholder through setCardNumber, so it gets the
     * same formatting as a real number.
     */
    public void removeUserCard(){
        resetToDefault();
        setDefaultCardTitle();
        setCardNumber(getResources().getString(R.string.cardpreview_default_cardnumber_placeholder));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is taken from the spec size whatever its mode, and the height spec is ignored;
        // the height is fixed in setMeasuredDimension below.
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);

        mTextCardTitle.measure(FREE_MEASURE, FREE_MEASURE);
        mTextCardNumber.measure(FREE_MEASURE, FREE_MEASURE);

        int mCardTitleHeight = mTextCardTitle.getMeasuredHeight();
        int mCardTitleWidth = mTextCardTitle.getMeasuredWidth();

        int mCardNumberHeight = mTextCardNumber.getMeasuredHeight();
        int mCardNumberWidth = mTextCardNumber.getMeasuredWidth();

        // The card rect reaches mCurveRadius below mHeight, which is the room the drawable needs
        // to hang its round tab under the card body.
        mRectCardPreviewDrawable.set(mSideShadowWidth + mCardMarginLeft,
                0, totalWidth - mSideShadowWidth - mCardMarginRight, mHeight + mCurveRadius);
        mCardPreviewDrawable.setBounds(mRectCardPreviewDrawable);
        // The shadow rect spans the full width between the card margins, but only down to mHeight,
        // so it does not reach into the tab area.
        mRectSideShadow.set(mCardMarginLeft, 0, totalWidth - mCardMarginRight, mHeight);
        mGradientSideShadow.setBounds(mRectSideShadow);

        // The icon square sits in the top-right corner; for example, a width of 1000, a side
        // shadow of 20, a right margin of 30, an icon size of 100 and no card margins give left
        // 850, right 950, top 0 and bottom 100.
        mRectImageBankIcon.set(totalWidth - mSideShadowWidth - mRightMargin - mBankIconSize - mCardMarginRight,
                0,
                totalWidth - mSideShadowWidth - mRightMargin - mCardMarginRight,
                mBankIconSize);

        // The title runs from the left inset to mBankIconLeftMargin short of the icon; its top and
        // bottom are half its natural height either side of the icon's middle, so both are
        // vertically centered.
        mRectTextCardTitle.set(mSideShadowWidth + mLeftMargin + mCardMarginLeft,
                mBankIconSize / 2 - mCardTitleHeight / 2,
                mRectImageBankIcon.left - mBankIconLeftMargin,
                mBankIconSize / 2 + mCardTitleHeight / 2);

        // The number fills the space below the icon, from the left inset to the icon's right edge,
        // ending at mHeight.
        mRectTextCardNumber.set(
                mSideShadowWidth + mLeftMargin + mCardMarginLeft,
                mRectImageBankIcon.bottom,
                mRectImageBankIcon.right,
                mHeight);

        // EXACTLY specs make each child take its Rect's size, so onLayout can place it with those
        // same edges.
        measureChild(mImageBankIcon, mRectImageBankIcon);
        measureChild(mTextCardTitle, mRectTextCardTitle);
        measureChild(mTextCardNumber, mRectTextCardNumber);

        setMeasuredDimension(totalWidth, mHeight + mHeightWhyRamin);
    }

    private void measureChild(View view, Rect rect) {
        view.measure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The given l, t, r, b are ignored; children go where onMeasure put their rects.
        layoutChild(mImageBankIcon, mRectImageBankIcon);
        layoutChild(mTextCardTitle, mRectTextCardTitle);
        layoutChild(mTextCardNumber, mRectTextCardNumber);
    }

    private void layoutChild(View view, Rect rect) {
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow is drawn first so the card drawable covers it, leaving only the inset strips
        // visible at the sides.
        mGradientSideShadow.draw(canvas);
        mCardPreviewDrawable.draw(canvas);

        super.onDraw(canvas);
    }

    /**
     * Strokes a curve from (x1, y1) to (x2, y2) that bows out to one side of the straight line,
     * with b setting how far. For example, (0,0) to (100,0) with b 20 gives midpoint (50,0), angle
     * 0 - 90 = -90, and control point (50,-20).
     */
    public void drawCurvedArrow(Canvas canvas, Paint paint, int x1, int y1, int x2, int y2, int b) {
        float cx1, cy1;
        float length;
        float x3, y3;

        // Endpoint of the line on which intermediate point is to be found
        x3 = (x2 - x1) / 2 + x1;
        y3 = (y2 - y1) / 2 + y1;

        // Calculating orientation of the line
        double m = Math.toDegrees(Math.atan2((y3 - y1), (x3 - x1)));
        // Turning the line's direction by -90 degrees points from the midpoint at right angles to
        // the line; the control point is placed b pixels that way.
        m -= 90.0;
        length = (float) b;
        cx1 = (float) (x3 + (length * Math.cos(Math.toRadians(m))));
        cy1 = (float) (y3 + (length * Math.sin(Math.toRadians(m))));

        path.reset();
        path.moveTo(x1, y1);
        // The first control point equals the start point, so only cx1, cy1 bends the curve.
        path.cubicTo(x1, y1, cx1, cy1, x2, y2);
        canvas.drawPath(path, paint);
    }

    /**
     * Splits a number into four groups of four digits joined by '-', such as "1234567812345678" to
     * "1234-5678-1234-5678". An empty or null input gives "". Any input shorter than 16 characters
     * makes substring throw.
     */
    private String getDashedCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }

        String numberFirstQuarter = cardNumber.substring(0, 4);
        String numberSecondQuarter = cardNumber.substring(4, 8);
        String numberThirdQuarter = cardNumber.substring(8, 12);
        String numberForthQuarter = cardNumber.substring(12, 16);

        return new StringBuilder(numberFirstQuarter)
                .append("-")
                .append(numberSecondQuarter)
                .append("-")
                .append(numberThirdQuarter)
                .append("-")
                .append(numberForthQuarter)
                .toString();
    }

    public void setIconDrawableResId(int drawableResId) {
        mImageBankIcon.setImageResource(drawableResId);
    }

    public void setCardTitle(String cardTitle) {

        mTextCardTitle.setText(cardTitle);

    }

    public void setCardNumber(String cardNumber){
        this.mCardNumber = cardNumber;
        // Dashes are stripped first, then the digits go through toFarsiDigits, padRight to 16 with
        // '_', formatPan and embedLTR, in that order.
        String s = Utils.formatPan(Utils.padRight(NumberUtils.toFarsiDigits(mCardNumber.replace("-", ""), getContext()),'_',16));
        mTextCardNumber.setText(Utils.embedLTR(s));
    }

    /**
     * Paints the card in the bank's gradient and text colour; null goes back to the default card.
     */
    public void setBank(BankModel bank) {
        if (bank == null) {
            resetToDefault();
            return;
        }
        // The array must have at least two entries. A null first color leaves the fill unchanged,
        // and a null second color reuses the first for both. parseColor throws on a string it
        // cannot read.
        String[] colors = bank.getBackgroundColors();
        if (colors[0] != null)
            setFillColor(Color.parseColor(colors[0]), Color.parseColor(colors[1] != null ? colors[1] : colors[0]));
        if (bank.getTextColor() != null) setTextColor(Color.parseColor(bank.getTextColor()));
    }

    /**
     * Marks the card as the user's default card with a star after its title.
     */
    public void shouldShowDefaultStar(Boolean show) {
        // The star goes in the relative end slot, so its side follows the layout direction; null
        // counts as false and removes it.
        mTextCardTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, show != null && show ? android.R.drawable.btn_star_big_on : 0, 0);
    }

    public void setHasDefaultLabel(boolean hasDefaultLabel) {
        shouldShowDefaultStar(hasDefaultLabel);
    }

    /**
     * Lets a long card number wrap onto a second line.
     */
    public void showInTwoLine(boolean twoLines) {
        // Both calls are needed: setSingleLine toggles single-line mode and setMaxLines sets the
        // line limit.
        mTextCardNumber.setSingleLine(!twoLines);
        mTextCardNumber.setMaxLines(twoLines ? 2 : 1);
    }

    /**
     * A masked number keeps its first and last digits; the hidden ones in between show as '*'.
     */
    public void setMaskedCardNumber(String digits) {
        // Masking only applies to 4 to 15 digits. For example, "123456789012" has 4 hidden digits
        // and becomes "12345678" + "****" + "9012". Inputs of 16 or more digits, or fewer than 4,
        // pass through unchanged.
        int hidden = 16 - digits.length();
        if (hidden > 0 && digits.length() >= 4) {
            StringBuilder masked = new StringBuilder(digits.substring(0, digits.length() - 4));
            for (int i = 0; i < hidden; i++) masked.append('*');
            digits = masked.append(digits.substring(digits.length() - 4)).toString();
        }
        setCardNumber(digits);
    }

    /**
     * A disabled card is drawn faded.
     */
    public void setDisable(Boolean disable) {
        // Alpha applies to the whole view, children included; null is treated as enabled.
        setAlpha(disable != null && disable ? 0.4f : 1f);
    }
}
