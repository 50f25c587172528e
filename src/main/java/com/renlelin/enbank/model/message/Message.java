/*
 * A user message stored locally through ORMLite and passed between screens by Parcel. The server
 * id, body, title and date carry @Expose. The read flag and the database-generated localId lack it
 * and are local state. writeToParcel and the Parcel constructor must keep the same field order.
 * Static helpers build fake messages from fixed strings.
 */
package com.renlelin.enbank.model.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlelin.enbank.data.BaseModel;
import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.pagingdata.VeryIdentifiable;
import com.renlelin.enbank.util.MockUtils;
import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class Message extends BaseModel implements Parcelable, IdentifiableOnlineObject<Long>, VeryIdentifiable {
    /**
     * Matches the ORMLite column for the read field, whose column name defaults to the field name.
     */
    public static final String COLUMN_READ = "read";

    /**
     * The server's id, stored in column "id" and kept apart from the local key.
     */
    @Expose
    @DatabaseField(columnName = "id")
    private long id;
    /**
     * Assigned by the database on insert, so it is null until the message is stored.
     */
    @DatabaseField(generatedId = true, index = true)
    private Long localId;
    @Expose
    @DatabaseField
    private String body;
    @Expose
    @DatabaseField
    private String title;
    @Expose
    @DatabaseField
    private long date;
    @DatabaseField
    private boolean read;

    public Message() {
        // A new message starts unread.
        read = false;
    }

    protected Message(Parcel in) {
        super(in);
        // A presence byte of 0 means localId was null and no long follows. This keeps an unsaved
        // message's null key intact.
        if (in.readByte() == 0) {
            localId = null;
        } else {
            localId = in.readLong();
        }
        id = in.readLong();
        body = in.readString();
        title = in.readString();
        date = in.readLong();
        read = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: BaseModel data, presence byte with
        // localId, id, body, title, date, read.
        super.writeToParcel(dest, flags);
        if (localId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(localId);
        }
        dest.writeLong(id);
        dest.writeString(body);
        dest.writeString(title);
        dest.writeLong(date);
        dest.writeByte((byte) (read ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @Override
    public Long getLocalId() {
        return localId;
    }

    /**
     * The parameter is a primitive long, so this setter can never store null.
     */
    @Override
    public void setLocalId(long newLocalId) {
        this.localId = newLocalId;
    }

    @Override
    public Long getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public static List<Message> getMockMessages(long startId, long endId) {
        // Capacity is endId - startId + 1, so 1..5 reserves 5. With startId 5 and endId 3 the
        // capacity is -1, and ArrayList throws IllegalArgumentException.
        List<Message> messages = new ArrayList<>((int) (endId - startId + 1));
        // Counts down, so the highest id comes first. For example, 1..3 yields ids 3, 2, 1.
        for (long i = endId; i >= startId; i--) {
            messages.add(getMockMessage(i));
        }

        return messages;
    }

    public static Message getMockMessage(long id) {
        final Message message = new Message();

        message.id = id;
        // MockUtils.pickOne chooses the body and the title from three fixed strings each.
        message.body = MockUtils.pickOne(new String[]{"متن پیغام الکی", "متن پیغام خیلی الکی", "متن پیغام واقعا الکی"});
        message.title = MockUtils.pickOne(new String[]{"تیتر الکی", "تیتر خیلی الکی", "تیتر واقعا الکی"});
        // Every mock gets the same fixed offset before the current time and starts unread.
        message.date = System.currentTimeMillis() - 13120000;
        message.read = false;

        return message;
    }
}
