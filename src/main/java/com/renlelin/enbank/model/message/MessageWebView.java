/*
 * A WebView that keeps touch gestures for itself when it sits inside a parent that could intercept
 * them.
 */
package com.renlelin.enbank.model.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class MessageWebView extends WebView {


    public MessageWebView(Context context) {
        super(context);
    }

    public MessageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MessageWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isTouchEventHandled = super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On the first touch it asks its parents not to intercept the gesture, and returns
                // true so it receives the events that follow.
                requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                // Later events that the WebView does not handle give interception back to the
                // parents, so they can scroll again.
                if (!isTouchEventHandled) {
                    requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return isTouchEventHandled;
    }


}
