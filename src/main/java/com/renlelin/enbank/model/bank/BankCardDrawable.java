package com.renlelin.enbank.model.bank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bank card scaled from a fixed 330 x 205 design. Every constant below is in those design
 * units and is scaled to the real bounds in onBoundsChange.
 */
public class BankCardDrawable extends BankCardBackgroundDrawable {
    /*
     * Bounding rectangle:
     *
     * All the following coordinates and measurements are mapped to this bounding rectangle.
     */
    private static final RectF INTRINSIC_BOUNDS = new RectF(0f, 0f, 330f, 205f);

    /**
     * Width over height of the design rectangle: 330 / 205 ≈ 1.61.
     */
    public static final float BANK_CARD_SIZE_RATIO = INTRINSIC_BOUNDS.width() / INTRINSIC_BOUNDS.height();
    /*
     * Image:
     *
     * Coordinates and measurements for the `mark` placeholder rectangle.
     */
    private static final int EXPIRATION_DATE_HEIGHT = 21;
    private static final int EXPIRATION_DATE_WIDTH = 22;
    private static final int EXPIRATION_DATE_MARGIN_BOTTOM = 20;
    private static final int EXPIRATION_DATE_MARGIN_LEFT = 16;
    /**
     * Resolves to left 16, top 205 - 20 - 21 = 164, right 38, bottom 185 in design units.
     */
    private static final Rect EXPIRATION_DATE_RECT = new Rect(EXPIRATION_DATE_MARGIN_LEFT,
            (int) INTRINSIC_BOUNDS.height() - EXPIRATION_DATE_MARGIN_BOTTOM - EXPIRATION_DATE_HEIGHT,
            EXPIRATION_DATE_MARGIN_LEFT + EXPIRATION_DATE_WIDTH,
            (int) INTRINSIC_BOUNDS.height() - EXPIRATION_DATE_MARGIN_BOTTOM);

    private Drawable mExpirationDateDrawable;
    private Rect mExpirationDateRect = new Rect();

    private boolean mShowExpirationDate = true;

    /*
     * Logo:
     *
     * Coordinates and measurements for the `logo` placeholder rectangle.
     */
    private static final int LOGO_HEIGHT = 40;
    private static final int LOGO_WIDTH = 40;
    private static final int LOGO_MARGIN_TOP = 20;
    private static final int LOGO_MARGIN_RIGHT = 15;
    /**
     * Resolves to left 330 - 15 - 40 = 275, top 20, right 315, bottom 60 in design units.
     */
    private static final Rect LOGO_RECT = new Rect((int) INTRINSIC_BOUNDS.width() - LOGO_MARGIN_RIGHT - LOGO_WIDTH,
            LOGO_MARGIN_TOP, (int) INTRINSIC_BOUNDS.width() - LOGO_MARGIN_RIGHT,
            LOGO_MARGIN_TOP + LOGO_HEIGHT);
    private Drawable mLogoDrawable;
    private Rect mLogoRect = new Rect();

    /*
     * Copy:
     *
     * Coordinates and measurements for the `copy` placeholder rectangle.
     */
    private static final int COPY_HEIGHT = 16;
    private static final int COPY_WIDTH = 14;
    private static final int COPY_MARGIN_TOP = 196;
    private static final int COPY_MARGIN_LEFT = 15;
    private static final Rect COPY_RECT = new Rect(COPY_MARGIN_LEFT, 20,
            COPY_MARGIN_LEFT + COPY_WIDTH, COPY_MARGIN_TOP + COPY_HEIGHT);
    private Drawable mCopyDrawable;
    private Rect mCopyRect = new Rect();

    /*
     * Title:
     *
     * Coordinates and measurements for the `title` placeholder rectangle.
     */
    private static final int TITLE_MARGIN_RIGHT = 15;
    private static final int TITLE_TEXT_SIZE = 24;
    /**
     * The title is right-aligned, so its text ends at x = 275 - 15 = 260, just left of the logo.
     * Its baseline is at y = 20 + 24 = 44.
     */
    private static final int TITLE_X = LOGO_RECT.left - TITLE_MARGIN_RIGHT;
    private static final int TITLE_Y = LOGO_RECT.top + TITLE_TEXT_SIZE;
    private static final int TITLE_SHADOW_COLOR = 0x0a000000;
    private static final float TITLE_SHADOW_RADIUS = 1f;
    private static final float TITLE_SHADOW_DX = 0f;
    private static final float TITLE_SHADOW_DY = 1f;
    private static final int TITLE_PLACEHOLDER_WIDTH_1 = 20;
    private static final int TITLE_PLACEHOLDER_WIDTH_2 = 50;
    private static final int TITLE_PLACEHOLDER_HEIGHT = 10;
    private static final int TITLE_PLACEHOLDER_GAP = 10;
    private Paint mTitlePaint;
    private float mTitleX;
    private float mTitleY;
    private String mTitle;

    /*
     * Number:
     *
     * Coordinates and measurements for the `number` placeholder rectangle.
     */
    private static final float NUMBER_MARGIN_TOP_RATIO = 0.5f;
    private static final int NUMBER_MARGIN_TOP_OFFSET = -10;
    private static final int NUMBER_MARGIN_LEFT = 40;
    private static final int NUMBER_TEXT_SIZE = 32;
    private static final int NUMBER_SHADOW_COLOR = 0x17000000;
    private static final float NUMBER_SHADOW_RADIUS = 1f;
    private static final float NUMBER_SHADOW_DX = 0f;
    private static final float NUMBER_SHADOW_DY = 1f;
    private static final float NUMBER_LETTER_SPACING = 0f;
    private Paint mNumberPaint;
    private float mNumberX;
    private float mNumberY;
    private String mNumber = null;

    /*
     * Name:
     *
     * Coordinates and measurements for the `name` placeholder rectangle.
     */
    private static final int NAME_MARGIN_RIGHT = 15;
    private static final int NAME_MARGIN_BOTTOM = 30;
    private static final int NAME_X = 315;
    private static final int NAME_Y = 175;
    private static final int NAME_TEXT_SIZE = 24;
    private static final int NAME_SHADOW_COLOR = 0x21000000;
    private static final float NAME_SHADOW_RADIUS = 2f;
    private static final float NAME_SHADOW_DX = 0f;
    private static final float NAME_SHADOW_DY = 1f;
    private static final float NAME_LETTER_SPACING = 0f;
    private Paint mNamePaint;
    private float mNameX;
    private float mNameY;
    private String mName = null;

    /*
     * Date:
     *
     * Coordinates and measurements for the `date` placeholder rectangle.
     */
    private static final int DATE_X = 50;
    private static final int DATE_Y = 175;
    private static final int DATE_MARGIN_BOTTOM = 30;
    private static final int DATE_MARGIN_LEFT = 50;
    private static final int DATE_TEXT_SIZE = 20;

    private Paint mDatePaint;
    private float mDateX;
    private float mDateY;
    private String mDate = null;

    /*
     * Other stuff:
     */
    private boolean mShowPlaceHolder = false;
    private RectF mHelperRect = new RectF();

    private android.graphics.Matrix mHelperMatrix = new Matrix();

    /**
     * Constructor. User must provide context and bank model.
     *
     * @param context - activity context
     * @param bank    - bank model instance, or null to draw place holders
     */
    public BankCardDrawable(Context context, BankModel bank) {
        // A constructor call must be the first statement, so the null-bank fallback is repeated
        // inline here before the body can reassign bank.
        super(parseBackgroundColors((bank == null ? BankUtil.UNKNOWN_BANK : bank).getBackgroundColors())
                , (bank == null ? BankUtil.UNKNOWN_BANK : bank).getBackgroundDegree());

        // A null bank switches the whole drawable to placeholder mode. The title is then drawn as
        // two grey bars and the logo as a rounded grey shape.
        if (bank == null) {
            /*
             * Enable the `place holder` option when bank is null
             */
            mShowPlaceHolder = true;

            /*
             * Use the `UNKNOWN_BANK` model as a fallback
             */
            bank = BankUtil.UNKNOWN_BANK;
        }

        final int textColor = Utils.parseColor(bank.getTextColor());
        final int numberColor = Utils.parseColor(bank.getNumberColor());

        /*
         * Setup the `mark` drawable
         */
        mExpirationDateDrawable = AppCompatResources.getDrawable(context, R.drawable.expiration_date_ic).mutate();
        mExpirationDateDrawable.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);

        /*
         * Setup the `title` paint
         */
        mTitlePaint = new Paint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.wyekan));

        mTitlePaint.setColor(textColor);
        mTitlePaint.setTextAlign(Paint.Align.RIGHT);

        mTitle = bank.getName();

        /*
         * Setup the `logo` drawable
         */


        int logoDrawableRes = BankUtil.getLogoDrawableRes(context, bank.getKey());

        // When the bank has no logo resource (res 0), mLogoDrawable stays null and draw() skips
        // the logo.
        if (mShowPlaceHolder) {
            mLogoDrawable = new RoundBackgroundBorderLess(context.getResources().getColor(R.color.GRAY3), context.getResources().getDimensionPixelSize(R.dimen.radius_tiny));
        } else {
            if (logoDrawableRes != 0)
                mLogoDrawable = AppCompatResources.getDrawable(context,
                        BankUtil.getLogoDrawableRes(context, bank.getKey()));
        }


        /*
         * Setup the `copy` drawable
         */
        mCopyDrawable = AppCompatResources.getDrawable(context, R.drawable.copy).mutate();
        mCopyDrawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);


        // providing font manually
        Typeface typeface = ResourcesCompat.getFont(context, R.font.wyekan);

        /*
         * Setup the `number` paint
         */
        mNumberPaint = new Paint();
        mNumberPaint.setAntiAlias(true);
        mNumberPaint.setTypeface(typeface);

        mNumberPaint.setColor(numberColor);
        mNumberPaint.setTextAlign(Paint.Align.LEFT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) // change the spacing between numbers
            mNumberPaint.setLetterSpacing(NUMBER_LETTER_SPACING);


        /*
         * Setup the `name` paint
         */
        mNamePaint = new Paint();
        mNamePaint.setAntiAlias(true);
        mNamePaint.setTypeface(typeface);
        mNamePaint.setColor(textColor);
        mNamePaint.setTextAlign(Paint.Align.RIGHT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) // change the spacing between names
            mNamePaint.setLetterSpacing(NAME_LETTER_SPACING);

        /*
         * Setup the `date` paint
         */
        mDatePaint = new Paint();
        mDatePaint.setAntiAlias(true);
        mDatePaint.setTypeface(typeface);
        mDatePaint.setColor(numberColor);
        mDatePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Constructor. User must provides context , user card model and bank model.
     *
     * @param context  - Activity context.
     * @param userCard - userCard instance
     * @param bank     - bank instance
     */
    public BankCardDrawable(Context context, UserCard userCard, BankModel bank) {
        // A null userCard forces placeholder mode even when a bank is given, because the bank
        // argument is dropped.
        this(context, (userCard == null ? null : bank));

        if (userCard != null) {
            setNumber(userCard.getPan());
            setName(userCard.getOwnerNameFa());
            setDate(userCard.getExpDateFormatted());
        }
    }

    /**
     * Set the bank card number
     *
     * @param number - card number string
     */
    public void setNumber(String number) {
        // Dashes are removed before formatting, so "1234-5678-..." and "12345678..." give the same
        // text. A null value hides the number.
        mNumber = (number == null ? null : Utils.formatPan(number.replace("-", ""), "   "));
        invalidateSelf();
    }

    /**
     * Set the bank card owner
     *
     * @param name - user name string
     */
    public void setName(String name) {
        mName = (name == null ? null : name);
        invalidateSelf();
    }

    /**
     * Set bank card expiration date
     *
     * @param date - date string
     */
    public void setDate(String date) {
        // Expects at least two leading digits as a two-digit year. A shorter or non-numeric prefix
        // throws. Above 95 maps to 13xx, otherwise 14xx. For example, "98/12" becomes "1398/12"
        // and "03/05" becomes "1403/05".
        if (date != null) {
            String prefix = null;

            prefix = date.substring(0, 2);
            date = date.substring(2, date.length());

            if (Integer.parseInt(prefix) > 95) {
                prefix = String.valueOf(1300 + Integer.parseInt(prefix));

            } else {
                prefix = String.valueOf(1400 + Integer.parseInt(prefix));

            }
            date = prefix + date;
        }

        mDate = (date == null ? null : date);
        invalidateSelf();
    }

    /**
     * Define if drawable can show the expiration date
     *
     * @param showExpirationDate - reference to expiration date
     */
    public void setShowExpirationDate(boolean showExpirationDate) {
        mShowExpirationDate = showExpirationDate;
        invalidateSelf();
    }

    /**
     * "Map" the layout based on the actual bounds of the View
     *
     * @param bounds - reference to Rect
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        // The matrix must be rebuilt first, because every measureRect and mapRadius call below
        // reads it.
        super.onBoundsChange(bounds);

        mHelperRect.set(bounds);
        // CENTER keeps the 330:205 ratio, scaling uniformly and centring the design inside the
        // bounds.
        mHelperMatrix.setRectToRect(INTRINSIC_BOUNDS, mHelperRect, android.graphics.Matrix.ScaleToFit.CENTER);

        measureRect(EXPIRATION_DATE_RECT, mExpirationDateRect);

        // mapRadius applies only the uniform scale, not the centring translation. Positions
        // derived this way are measured from the top-left of the bounds.
        mTitleX = mHelperMatrix.mapRadius(TITLE_X);
        mTitleY = mHelperMatrix.mapRadius(TITLE_Y);

        mTitlePaint.setTextSize(mHelperMatrix.mapRadius(TITLE_TEXT_SIZE));
        mTitlePaint.setShadowLayer(mHelperMatrix.mapRadius(TITLE_SHADOW_RADIUS), mHelperMatrix.mapRadius(TITLE_SHADOW_DX),
                mHelperMatrix.mapRadius(TITLE_SHADOW_DY), TITLE_SHADOW_COLOR);

        measureRect(LOGO_RECT, mLogoRect);
        if (mLogoDrawable != null)
            adjustRect(mLogoRect, mLogoDrawable.getIntrinsicWidth(), mLogoDrawable.getIntrinsicHeight());

        measureRect(COPY_RECT, mCopyRect);
        if (mCopyDrawable != null)
            adjustRect(mCopyRect, mCopyDrawable.getIntrinsicWidth(), mCopyDrawable.getIntrinsicHeight());

        mNumberX = mHelperMatrix.mapRadius(NUMBER_MARGIN_LEFT);
        // The number baseline is half the actual bounds height, plus 22 design units scaled.
        mNumberY = (float) bounds.height() * NUMBER_MARGIN_TOP_RATIO + mHelperMatrix.mapRadius(22);

        mNumberPaint.setTextSize(mHelperMatrix.mapRadius(NUMBER_TEXT_SIZE));

        mNumberPaint.setShadowLayer(mHelperMatrix.mapRadius(NUMBER_SHADOW_RADIUS),
                mHelperMatrix.mapRadius(NUMBER_SHADOW_DX), mHelperMatrix.mapRadius(NUMBER_SHADOW_DY), NUMBER_SHADOW_COLOR);

        mNameX = mHelperMatrix.mapRadius(315);
        mNameY = mHelperMatrix.mapRadius(175);
        mNamePaint.setTextSize(mHelperMatrix.mapRadius(NAME_TEXT_SIZE));
        mNamePaint.setShadowLayer(mHelperMatrix.mapRadius(NAME_SHADOW_RADIUS),
                mHelperMatrix.mapRadius(NAME_SHADOW_DX), mHelperMatrix.mapRadius(NAME_SHADOW_DY), NAME_SHADOW_COLOR);

        mDateX = mHelperMatrix.mapRadius(DATE_X);
        mDateY = mHelperMatrix.mapRadius(DATE_Y);
        mDatePaint.setTextSize(mHelperMatrix.mapRadius(DATE_TEXT_SIZE));
    }

    /**
     * Map the Rect source to dest and fill it with Rect
     *
     * @param src  - original Rect reference
     * @param dest - reference to Rect for fill values in it
     */
    private void measureRect(Rect src, Rect dest) {
        // mHelperRect is reused as scratch space. It is safe to overwrite here because the matrix
        // was already computed from the bounds.
        mHelperRect.set(src);
        mHelperMatrix.mapRect(mHelperRect);
        dest.set((int) mHelperRect.left, (int) mHelperRect.top, (int) mHelperRect.right, (int) mHelperRect.bottom);
    }

    /**
     * "Fit" content of the given size into `rect` and preserve the aspect ratio
     *
     * @param rect   - reference to Rect
     * @param width  - intrinsic width of the content
     * @param height - intrinsic height of the content
     */
    private void adjustRect(Rect rect, float width, float height) {
        // Shrinks rect to the content's aspect ratio and centres it inside the old rect. Zero
        // intrinsic size leaves rect untouched. For example, 80x40 content in a 40x40 rect becomes
        // a 40x20 rect offset down by 10.
        if (width != 0 && height != 0) {
            int newWidth = (int) (width / height * rect.height());
            int newHeight = (int) (height / width * rect.width());

            // When the height-driven width fits, the full height is kept. Otherwise the width is
            // capped and the height follows the ratio.
            if (newWidth <= rect.width()) {
                newHeight = rect.height();
            } else {
                newWidth = rect.width();
            }

            rect.offset((rect.width() - newWidth) / 2, (rect.height() - newHeight) / 2);
            rect.right = rect.left + newWidth;
            rect.bottom = rect.top + newHeight;
        }
    }

    /**
     * Overriding the Drawable.draw operation to build the view design
     *
     * @param canvas - The canvas to draw into
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        // The placeholders are two bars ending at the title's right edge: a 20-unit bar, a 10-unit
        // gap, then a 50-unit bar, each 10 units tall above the baseline.
        if (mShowPlaceHolder) {
            /* Draw place holders for the title */
            canvas.drawRect(mTitleX - mHelperMatrix.mapRadius(TITLE_PLACEHOLDER_WIDTH_1), mTitleY - mHelperMatrix.mapRadius(TITLE_PLACEHOLDER_HEIGHT),
                    mTitleX, mTitleY, mTitlePaint);

            canvas.drawRect(mTitleX - mHelperMatrix.mapRadius(TITLE_PLACEHOLDER_WIDTH_1 + TITLE_PLACEHOLDER_GAP + TITLE_PLACEHOLDER_WIDTH_2),
                    mTitleY - mHelperMatrix.mapRadius(TITLE_PLACEHOLDER_HEIGHT),
                    mTitleX - mHelperMatrix.mapRadius(TITLE_PLACEHOLDER_WIDTH_1 + TITLE_PLACEHOLDER_GAP),
                    mTitleY, mTitlePaint);

        } else {
            /* Draw the actual title text */
            canvas.drawText(mTitle, mTitleX, mTitleY, mTitlePaint);
        }


            if (mShowExpirationDate) {
                mExpirationDateDrawable.setBounds(mExpirationDateRect);
                mExpirationDateDrawable.draw(canvas);
            }


        /* Draw the logo image */
        if (mLogoDrawable != null) {
            mLogoDrawable.setBounds(mLogoRect);
            mLogoDrawable.draw(canvas);
        }


        /* Draw the copy image */
        if (mCopyDrawable != null) {
            mCopyDrawable.setBounds(mCopyRect);
            mCopyDrawable.draw(canvas);
        }

        /* Draw the card Number */
        if (mNumber != null) {
            canvas.drawText(mNumber, mNumberX, mNumberY, mNumberPaint);
        }

        /* Draw the card owner's Name */
        if (mName != null) {
            // Names longer than 23 characters are cut to their first 23 characters plus an
            // ellipsis.
            canvas.drawText(mName.length() > 23 ? mName.substring(0, 23) + "…" : mName, mNameX, mNameY, mNamePaint);
        }

        /* Draw the card Date */
        if (mDate != null) {
            canvas.drawText(mDate, mDateX, mDateY, mDatePaint);
        }

    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Helper method to parse / setup color arrays
     *
     * @param strings - colors in Hexadecimal format
     * @return integers array of colors
     */
    private static int[] parseBackgroundColors(String[] strings) {
        // Null entries are skipped. The result always has at least two colours: an empty list
        // becomes two zeros and a single colour is duplicated. A null array throws.
        int size;
        int i = 0;
        final List<Integer> list = new ArrayList<>(strings.length);
        for (final String s : strings) {
            if (s != null) {
                list.add(Utils.parseColor(s));
            }
        }
        final Integer zero = 0;
        if (list.size() == 0) {
            list.add(zero);
            list.add(zero);
        } else if (list.size() == 1) {
            list.add(list.get(0));
        }

        size = list.size();

        final int[] array = new int[size];
        for (; i < size; ++i) {
            array[i] = list.get(i);
        }
        return array;
    }

    public Rect getCopyRect() {
        // The vertical extent comes from the scaled copy rect, while left and right are the
        // drawable's own bounds edges. The hit area is therefore a horizontal band.
        return new Rect(getBounds().left, mCopyRect.top, getBounds().right, mCopyRect.bottom);
    }


}
