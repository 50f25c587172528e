// Stand-in for the support wear library (com.android.support:wear, not served by any registry): a vertical list layout (without the curved item offsets).
package android.support.wear.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WearableLinearLayoutManager extends LinearLayoutManager {
    public WearableLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
