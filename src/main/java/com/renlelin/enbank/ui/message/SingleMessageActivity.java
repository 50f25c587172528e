/*
 * Shows one Message on a toolbar screen by hosting a MessageFragment in the fragmentMessage
 * container. getIntent packs the message as a parcelable extra under "message", and onCreate reads
 * it back from that key. The back icon in the right action slot, the overlay and the parent of the
 * content view each call onBackPressed, while the message container absorbs its own clicks.
 */
package com.renlelin.enbank.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.message.Message;
import com.renlelin.enbank.model.message.MessageFragment;
import com.renlelin.enbank.ui.ToolbarActivity;

public class SingleMessageActivity extends ToolbarActivity {
    private Message mMessage;

    public static Intent getIntent(Context context, Message message) {
        Intent intent = new Intent(context, SingleMessageActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("message", message);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_message);
        setRightAction(R.drawable.ic_toolbar_back);
        setTitle(getString(R.string.single_message_title));

        ((View) findViewById(R.id.content).getParent()).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.overlay).setOnClickListener(v -> onBackPressed());
        // swallow clicks on the message itself so they don't close the screen
        findViewById(R.id.fragmentMessage).setOnClickListener(v -> {
        });
        mMessage = getIntent().getExtras().getParcelable("message");
        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, so adding it again would stack a second copy in the same container.
        if (savedInstanceState == null) {
            MessageFragment messageFragment = MessageFragment.newInstance(mMessage);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentMessage, messageFragment).commitNow();
        }
    }

    @Override
    public void onRightActionClicked(View view) {
        onBackPressed();
    }
}
