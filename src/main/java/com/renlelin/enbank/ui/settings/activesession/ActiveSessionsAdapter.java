/*
 * Binds a list of ActiveSession items into RecyclerView rows and reports row taps through
 * ClickListener with the tapped position. The list is held by reference, so the fragment can
 * remove entries and then notify the adapter. Position has meaning here. Row 0 gets a theme-tinted
 * icon unless it is a web session, and row 1 shows an extra heading above it. Each row shows the
 * client version, the last-activity date and time in the Jalali calendar, the device info and the
 * IP.
 */
package com.renlelin.enbank.ui.settings.activesession;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.user.ActiveSession;
import com.renlelin.enbank.model.user.Platform;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.time.PersianCalendar;

import java.util.List;

public class ActiveSessionsAdapter extends RecyclerView.Adapter<ActiveSessionsAdapter.ViewHolder> {

    private Context mContext;
    private List<ActiveSession> mSessions;
    /**
     * Receives the adapter position of a tapped row; every ViewHolder's item click calls it.
     */
    private ClickListener mListener;

    public interface ClickListener {
        void onItemClicked(int position);
    }


    public ActiveSessionsAdapter(Context context, List<ActiveSession> sessions, ClickListener listener) {


        mContext = context;
        mSessions = sessions;
        mListener = listener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_running_process_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mSessions.size();
    }

    /**
     * This is a non-static inner class, so bind and the click handler can read the adapter's list,
     * context and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView mTextExtraTitle;
        AppCompatImageView mImageIcon;
        AppCompatTextView mTextClientInfo;
        AppCompatTextView mTextLastActivity;
        AppCompatTextView mTextLastActivityTimeDetail;
        AppCompatTextView mTextDeviceInfo;
        AppCompatTextView mTextIp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextExtraTitle = itemView.findViewById(R.id.viewRnnigitem_title);
            mImageIcon = itemView.findViewById(R.id.viewRnnigItem_icon);
            mTextClientInfo = itemView.findViewById(R.id.viewRnnigItem_titleName);
            mTextLastActivity = itemView.findViewById(R.id.viewRnnigItem_transferDate);
            mTextLastActivityTimeDetail = itemView.findViewById(R.id.viewRnnigItem_transferTimeDetail);
            mTextDeviceInfo = itemView.findViewById(R.id.viewRnnigItem_deviceInfo);
            mTextIp = itemView.findViewById(R.id.viewRnnigItem_ipAddress);

            itemView.setOnClickListener((v)->{
                // Reports the holder's adapter position at tap time rather than at bind time, so
                // the position still matches after rows above it are removed.
                mListener.onItemClicked(getAdapterPosition());
            });

        }

        public void bind(int position) {

            ActiveSession session = mSessions.get(position);

            // The heading belongs to whichever item sits at position 1. It shows the guest title
            // only when an Environment exists and is the guest one; otherwise it shows the
            // other-clients title.
            if (position == 1) {
                mTextExtraTitle.setVisibility(View.VISIBLE);

                if (Environment.get() != null && Environment.get().is("guest")) {
                    mTextExtraTitle.setText(mContext.getString(R.string.activeSession_guestTitle));
                } else {
                    mTextExtraTitle.setText(mContext.getString(R.string.activeSession_otherClientTitle));
                }

            } else {
                mTextExtraTitle.setVisibility(View.GONE);
            }

            Drawable background;
            // Icons are chosen in priority order. A web session gets the desktop icon at any
            // position. Otherwise position 0 gets the circle tinted with the theme's colorPrimary,
            // and every other row gets the plain circle.
            boolean isWebSession = session.getPlatform() == Platform.Web;

            if (isWebSession) {
                // Each drawable is mutated so it has its own state, and the color filter set for
                // position 0 does not carry over to other rows using the same resource.
                background = AppCompatResources.getDrawable(mContext, R.drawable.ic_desktop_pc).mutate();
            } else if (position == 0) {
                background = AppCompatResources.getDrawable(mContext, R.drawable.bg_cicle).mutate();
                background.setColorFilter(mContext.getResources().getColor(ThemeUtil.getAttributeColorResId(mContext, R.attr.colorPrimary)), PorterDuff.Mode.SRC_IN);
            } else {
                background = AppCompatResources.getDrawable(mContext, R.drawable.bg_cicle).mutate();
            }

            mImageIcon.setBackground(background);

            // One product label inside the client version text is swapped for another before
            // display.
            mTextClientInfo.setText(session.getClientVersion().replace("Hamrah Card Android","Hamrah Novin"));

            long timestamp = session.getLastActivity();

            PersianCalendar calendar = new PersianCalendar();
            calendar.setTimeInMillis(timestamp);

            // Date and time are formatted separately from the same millisecond timestamp, one as
            // yyyy/MM/dd and one as HH:mm:ss.
            String date = Utils.getJalaliFormattedDate(timestamp, "yyyy/MM/dd", false);
            String time = Utils.getJalaliFormattedDate(timestamp, "HH:mm:ss", false);

            mTextLastActivity.setText(date);
            mTextLastActivityTimeDetail.setText(time);

            mTextDeviceInfo.setText(session.getDeviceInfo());
            mTextIp.setText(session.getIp());
        }
    }
}
