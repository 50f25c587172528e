/*
 * Describes festival data as a tree of read-only nested classes. The response holds an optional
 * ActiveFestival, a flag for whether one exists, and an inactive text. An ActiveFestival holds a
 * banner URL, a Header with ActionButtons, a name and FestivalItems. Each item may carry
 * LotteryCodeItems and a list of targets.
 */
package com.renlelin.domain.model.festival;

import com.renlelin.domain.model.BaseDomainModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class FestivalResponse implements BaseDomainModel {
    private ActiveFestival activeFestival;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Unboxing a null here
     * throws NullPointerException.
     */
    private Boolean activeFestivalExists;
    private String inactiveText;

    @Getter
    @AllArgsConstructor
    public static class ActiveFestival {
        private String bannerUrl;
        private Header header;
        private String name;
        private List<FestivalItem> items;
    }

    @Getter
    @AllArgsConstructor
    public static class Header {
        private String title;
        private String subText;
        private List<ActionButton> actionButtons;
    }

    @Getter
    @AllArgsConstructor
    public static class ActionButton {
        private String text;
        private String actionUrl;
    }

    /**
     * achievedNumber and the targets entries are boxed Long values and may be null.
     */
    @Getter
    @AllArgsConstructor
    public static class FestivalItem {
        private String deepLinkUrl;
        private Long achievedNumber;
        private String applicationRequestType;
        private String description;
        private List<LotteryCodeItem> lotteryCodeItems;
        private String progressStatus;
        private String progressSuffix;
        private String progressType;
        private List<Long> targets;
        private String topic;
        private String topicName;
    }

    @Getter
    @AllArgsConstructor
    public static class LotteryCodeItem {
        private String code;
        private String targetText;
    }
}
