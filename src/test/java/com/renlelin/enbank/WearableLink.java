/*
 * Carries Wearable traffic between the watch screens and the phone's listener service inside one
 * JVM, using static state shared by every shadow instance: the phone service, the watch's data and
 * message listeners, and the connection callbacks of each built client. The watch-side shadows
 * turn puts and sends into onDataChanged and onMessageReceived calls on the phone service. The
 * phone-side shadows fan puts and sends out to the watch listeners. Each delivery is posted to the
 * main looper, so nothing arrives until the test idles that looper. connect must run before a
 * watch delivery runs, because each delivery reads the phone field at that moment.
 */
package com.renlelin.enbank;

import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.WearableListenerService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The Wearable layer between the watch screens and the phone, which this machine lacks (no watch, no Google Play
 * services): Robolectric shadows of play-services-wearable 17.1.0 that do its part and no more. What the watch
 * screens put or send (GoogleApiClient with Wearable.DataApi / MessageApi / NodeApi) reaches the phone's
 * WearListenerService as onDataChanged / onMessageReceived; what that service puts or sends (DataClient /
 * MessageClient) reaches the listeners the watch screens added. Deliveries run on the main looper, as the
 * Wearable layer's do. The phone is one connected node, "phone"; the watch is "watch". The phone's location, which
 * Play services would give too, is a fixed one ({@link PhoneLocation}). Use with {@code @Config(shadows = ...)} of
 * these classes (see WatchProgram) and {@link #connect(WearableListenerService)}.
 */
public final class WearableLink {
    /**
     * Read when a posted delivery runs, not when it is posted, so a later connect redirects
     * deliveries that are still queued.
     */
    private static WearableListenerService phone;
    private static final List<DataApi.DataListener> watchDataListeners = new ArrayList<>();
    private static final List<MessageApi.MessageListener> watchMessageListeners = new ArrayList<>();
    /**
     * Builder writes an entry at build time and Client.connect reads it. Weak keys let a discarded
     * client disappear from the map together with its callbacks.
     */
    private static final Map<GoogleApiClient, GoogleApiClient.ConnectionCallbacks> clients = new WeakHashMap<>();

    private WearableLink() {
    }

    /** The phone's listener service that the Wearable layer hands the watch's requests to. */
    public static void connect(WearableListenerService phoneService) {
        // Clearing both lists drops the listeners of watch screens from an earlier run; the
        // clients map and its callbacks are left as they are.
        phone = phoneService;
        watchDataListeners.clear();
        watchMessageListeners.clear();
    }

    /**
     * Runnables posted here run in post order when the test idles the main looper, as
     * WatchProgram.waitFor and StartProgram.next do.
     */
    private static void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    // ---- the watch side: GoogleApiClient and the Wearable.*Api of the watch screens ----

    @ForType(GoogleApiClient.Builder.class)
    interface BuilderReflector {
        @Direct
        GoogleApiClient build();
    }

    /** Keeps the connection callbacks of the client being built, to call once it connects. */
    @Implements(GoogleApiClient.Builder.class)
    public static class Builder {
        @RealObject
        private GoogleApiClient.Builder real;
        /**
         * Only the most recent callbacks are kept: a second addConnectionCallbacks on the same
         * builder overwrites the first.
         */
        private GoogleApiClient.ConnectionCallbacks callbacks;

        @Implementation
        public GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            // Returns the real builder so chained builder calls keep working on it.
            return real;
        }

        @Implementation
        public GoogleApiClient build() {
            GoogleApiClient client = reflector(BuilderReflector.class, real).build();
            // Stored even when null, if no callbacks were added; in that case Client.connect posts
            // nothing.
            clients.put(client, callbacks);
            return client;
        }
    }

    /** The built GoogleApiClient connects at once: the phone is reachable. */
    @Implements(className = "com.google.android.gms.common.api.internal.zaaw")
    public static class Client {
        @RealObject
        private GoogleApiClient real;
        /**
         * One per shadow instance, so one per client; it stays false until connect.
         */
        private boolean connected;

        @Implementation
        public void connect() {
            connected = true;
            GoogleApiClient.ConnectionCallbacks callbacks = clients.get(real);
            // Posted rather than called inline, so onConnected runs with a null Bundle only after
            // connect returns and the looper idles.
            if (callbacks != null) post(() -> callbacks.onConnected(null));
        }

        @Implementation
        public boolean isConnected() {
            return connected;
        }

        @Implementation
        public void disconnect() {
            connected = false;
        }
    }

    /**
     * Replaces the watch's DataApi calls; every method takes the client and ignores it.
     */
    @Implements(className = "com.google.android.gms.wearable.internal.zzcj")
    public static class WatchData {
        @Implementation
        public PendingResult<DataApi.DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
            Item item = new Item(request.getUri(), request.getData());
            // The phone receives a one-event buffer on the next idle, and the data bytes are
            // passed through as they are.
            post(() -> phone.onDataChanged(new Events(item)));
            return null;
        }

        @Implementation
        public PendingResult<DataApi.DeleteDataItemsResult> deleteDataItems(GoogleApiClient client, Uri uri) {
            return null;
        }

        @Implementation
        public PendingResult<Status> addListener(GoogleApiClient client, DataApi.DataListener listener) {
            // Adding the same listener twice makes it receive each phone put twice; removeListener
            // drops one occurrence.
            watchDataListeners.add(listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Implementation
        public PendingResult<Status> removeListener(GoogleApiClient client, DataApi.DataListener listener) {
            watchDataListeners.remove(listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    @Implements(className = "com.google.android.gms.wearable.internal.zzfc")
    public static class WatchMessages {
        @Implementation
        public PendingResult<MessageApi.SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
            // The nodeId is ignored: every message goes to the phone service, with "watch" as its
            // source node.
            post(() -> phone.onMessageReceived(new Message("watch", path, data)));
            // Reports success and request id 1 at once, before the phone has handled the message.
            return PendingResults.immediatePendingResult(new MessageApi.SendMessageResult() {
                public int getRequestId() {
                    return 1;
                }

                public Status getStatus() {
                    return Status.RESULT_SUCCESS;
                }
            });
        }

        @Implementation
        public PendingResult<Status> addListener(GoogleApiClient client, MessageApi.MessageListener listener) {
            watchMessageListeners.add(listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Implementation
        public PendingResult<Status> removeListener(GoogleApiClient client, MessageApi.MessageListener listener) {
            watchMessageListeners.remove(listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }

    @Implements(className = "com.google.android.gms.wearable.internal.zzfp")
    public static class WatchNodes {
        @Implementation
        public PendingResult<NodeApi.GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
            // The only connected node, so watch code that sends to the first node sends to
            // "phone".
            Node node = new Node() {
                public String getId() {
                    return "phone";
                }

                public String getDisplayName() {
                    return "phone";
                }

                public boolean isNearby() {
                    return true;
                }
            };
            return PendingResults.immediatePendingResult(new NodeApi.GetConnectedNodesResult() {
                public List<Node> getNodes() {
                    return Collections.singletonList(node);
                }

                public Status getStatus() {
                    return Status.RESULT_SUCCESS;
                }
            });
        }
    }

    // ---- the phone side: DataClient and MessageClient of WearListenerService ----

    @Implements(className = "com.google.android.gms.wearable.internal.zzcw")
    public static class PhoneData {
        @Implementation
        public Task<DataItem> putDataItem(PutDataRequest request) {
            // The Task below completes with this same item, while the watch listeners hear of it
            // only when the looper idles.
            Item item = new Item(request.getUri(), request.getData());
            post(() -> {
                // The copy is taken when the runnable runs, not at put time, so listeners added
                // before the idle still get the item, each through its own Events buffer.
                for (DataApi.DataListener l : new ArrayList<>(watchDataListeners)) l.onDataChanged(new Events(item));
            });
            return Tasks.forResult(item);
        }
    }

    @Implements(className = "com.google.android.gms.wearable.internal.zzfi")
    public static class PhoneMessages {
        @Implementation
        public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
            // Like PhoneData, this ignores the target node and copies the listener list at
            // delivery time, so removing a listener inside onMessageReceived cannot break the
            // loop.
            post(() -> {
                for (MessageApi.MessageListener l : new ArrayList<>(watchMessageListeners))
                    l.onMessageReceived(new Message("phone", path, data));
            });
            // Completes with request id 1 whatever nodeId was given.
            return Tasks.forResult(1);
        }
    }

    /**
     * The phone's last known location, which the same absent Play services would give: a fix in Tehran, at the
     * stand-in bank's Vanak branches.
     */
    @Implements(FusedLocationProviderClient.class)
    public static class PhoneLocation {
        @Implementation
        public Task<Location> getLastLocation() {
            // Each call builds a new Location with only latitude and longitude set, so its other
            // fields keep their Location defaults.
            Location fix = new Location("fused");
            fix.setLatitude(35.7577);
            fix.setLongitude(51.4097);
            return Tasks.forResult(fix);
        }
    }

    // ---- what travels ----

    private static final class Item implements DataItem {
        private final Uri uri;
        /**
         * Not final, because setData replaces it; freeze returns this rather than a copy, so a
         * frozen item still sees a later setData.
         */
        private byte[] data;

        Item(Uri uri, byte[] data) {
            this.uri = uri;
            this.data = data;
        }

        public Uri getUri() {
            return uri;
        }

        public byte[] getData() {
            return data;
        }

        public DataItem setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Map<String, DataItemAsset> getAssets() {
            return Collections.emptyMap();
        }

        public DataItem freeze() {
            return this;
        }

        public boolean isDataValid() {
            return true;
        }
    }

    private static final class Event implements DataEvent {
        private final DataItem item;

        Event(DataItem item) {
            this.item = item;
        }

        public DataItem getDataItem() {
            return item;
        }

        public int getType() {
            // Every event reports TYPE_CHANGED.
            return DataEvent.TYPE_CHANGED;
        }

        public DataEvent freeze() {
            return this;
        }

        public boolean isDataValid() {
            return true;
        }
    }

    /** One changed data item. */
    private static final class Events extends DataEventBuffer {
        private final List<DataEvent> events;

        Events(DataItem item) {
            // The superclass needs a DataHolder, so an empty one is passed; getCount and iterator
            // below serve the single event from the list instead.
            super(DataHolder.empty(CommonStatusCodes.SUCCESS));
            events = Collections.singletonList(new Event(item));
        }

        @Override
        public int getCount() {
            return events.size();
        }

        @Override
        public Iterator<DataEvent> iterator() {
            return events.iterator();
        }
    }

    private static final class Message implements MessageEvent {
        private final String source, path;
        private final byte[] data;

        Message(String source, String path, byte[] data) {
            this.source = source;
            this.path = path;
            this.data = data;
        }

        /**
         * Every message carries request id 1, the same id the sendMessage shadows report.
         */
        public int getRequestId() {
            return 1;
        }

        public String getPath() {
            return path;
        }

        public byte[] getData() {
            return data;
        }

        /**
         * Either "watch" or "phone", depending on which sendMessage shadow built the message.
         */
        public String getSourceNodeId() {
            return source;
        }
    }
}
