/*
 * Shows one message. Its title goes in a text view, and its body is rendered as HTML in a WebView
 * with a bundled font, the theme's text color, the normal text size and justified right-to-left
 * text. The message reaches the fragment as a Parcelable in its arguments, set by newInstance. The
 * page is built by replacing placeholders in a fixed template.
 */
package com.renlelin.enbank.model.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.theme.ThemeUtil;

public class MessageFragment extends BaseFragment {
    private static final String EXTRA_MESSAGE = "message";

    private static final String CONTENT_FONT_NAME = "novin_regular";
    private static final String CONTENT_FONT_PATH = "fonts/" + CONTENT_FONT_NAME + ".otf";
    /**
     * The font URL is relative, so it resolves against the base URL given to loadDataWithBaseURL,
     * which is the app's assets folder. The CSS family name applies only inside this page.
     */
    private static final String CONTENT_BASE_HTML = "<html><head><style type=\"text/css\">@font-face {" +
            "font-family: 'vazir';" +
            "src: url('" + CONTENT_FONT_PATH + "');" +
            "} body {" +
            "font-family: 'vazir'; " +
            " margin:0px; color: {textColor}; font-size: {textSize}px; text-align: justify; direction: rtl; }</style></head>" +
            "<body>{content}</body></html>";
    private static final String PLACE_HOLDER_CONTENT = "{content}";
    private static final String PLACE_HOLDER_TEXT_COLOR = "{textColor}";
    private static final String PLACE_HOLDER_TEXT_SIZE = "{textSize}";

    /**
     * Putting the message in the arguments Bundle lets it survive when the fragment is recreated.
     */
    public static MessageFragment newInstance(Message message) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_MESSAGE, message);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        LayoutInflater inflaterWithContext = LayoutInflater.from(getContext());
        View v = inflaterWithContext.inflate(R.layout.fragment_message, container, false);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatTextView titleTextView = view.findViewById(R.id.message_title);
        WebView contentWebView = view.findViewById(R.id.message_content);

        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        Message message = getArguments().getParcelable(EXTRA_MESSAGE);

        titleTextView.setText(message.getTitle());

        int textColorResId = ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorOnBackground);
        int textColor = ContextCompat.getColor(getContext(), textColorResId);

        // Pixels divided by density give CSS px at device-independent scale. For example, 42px at
        // density 3.0 becomes 14.0.
        float textSize = getResources().getDimension(R.dimen.text_size_normal) / getResources().getDisplayMetrics().density;

        textColor = textColor & 0x00ffffff; // this is for removing alpha of text color
        // %06X pads to six uppercase hex digits. For example, 0x00ABCD becomes #00ABCD.
        String webViewTextColor = String.format("#%06X", textColor);
        // The color and the size are replaced before the body. Placeholder-like text inside the
        // message body is therefore left as written.
        String content = CONTENT_BASE_HTML.
                replace(PLACE_HOLDER_TEXT_COLOR, webViewTextColor).
                replace(PLACE_HOLDER_TEXT_SIZE, "" + textSize).
                replace(PLACE_HOLDER_CONTENT, message.getBody());

        // The assets base URL is what lets the relative font path in the template load.
        contentWebView.loadDataWithBaseURL("file:///android_asset/", content, "text/html", "utf-8", null);
        // near-transparent black (alpha 1)
        contentWebView.setBackgroundColor(0x01000000);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
