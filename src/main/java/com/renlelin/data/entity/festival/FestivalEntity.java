/*
 * Gson model of the festival screen data: whether a festival is active, fallback text and, for an
 * active festival, its banner, name, header with action buttons and a list of progress items, each
 * carrying targets and lottery codes. The nested static classes follow the JSON nesting level by
 * level.
 */
package com.renlelin.data.entity.festival;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class FestivalEntity {
    @SerializedName("activeFestival")
    private ActiveFestivalEntity activeFestival;
    /**
     * Boxed, so a response without this key leaves it null, and a check needs to handle null as
     * well as true and false.
     */
    @SerializedName("activeFestivalExists")
    private Boolean activeFestivalExists;
    @SerializedName("inactiveText")
    private String inactiveText;

    @Getter
    public static class ActiveFestivalEntity {
        @SerializedName("bannerUrl")
        private String bannerUrl;
        @SerializedName("header")
        private HeaderEntity header;
        @SerializedName("name")
        private String name;
        @SerializedName("items")
        private List<FestivalItemEntity> items;
    }

    @Getter
    public static class HeaderEntity {
        @SerializedName("title")
        private String title;
        @SerializedName("subText")
        private String subText;
        @SerializedName("actionButtons")
        private List<ActionButtonEntity> actionButtons;
    }

    @Getter
    public static class ActionButtonEntity {
        @SerializedName("text")
        private String text;
        @SerializedName("actionUrl")
        private String actionUrl;
    }

    @Getter
    public static class FestivalItemEntity {
        @SerializedName("deepLinkUrl")
        private String deepLinkUrl;
        /**
         * Boxed Long, so an item without this key leaves null rather than 0.
         */
        @SerializedName("achievedNumber")
        private Long achievedNumber;
        @SerializedName("applicationRequestType")
        private String applicationRequestType;
        @SerializedName("description")
        private String description;
        /**
         * A missing key leaves this list null rather than empty, so loops over it need a null
         * check.
         */
        @SerializedName("lotteryCodeItems")
        private List<LotteryCodeItemEntity> lotteryCodeItems;
        @SerializedName("progressStatus")
        private String progressStatus;
        @SerializedName("progressSuffix")
        private String progressSuffix;
        @SerializedName("progressType")
        private String progressType;
        /**
         * Read straight from a JSON number array and kept in the server's order.
         */
        @SerializedName("targets")
        private List<Long> targets;
        @SerializedName("topic")
        private String topic;
        @SerializedName("topicName")
        private String topicName;
    }

    @Getter
    public static class LotteryCodeItemEntity {
        @SerializedName("code")
        private String code;
        @SerializedName("targetText")
        private String targetText;
    }
}
