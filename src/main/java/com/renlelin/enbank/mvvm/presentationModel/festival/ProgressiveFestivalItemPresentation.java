/*
 * Immutable festival row for an item that has progress targets. FestivalPresentationMapper builds
 * this shape only when the item's target list is non-null and non-empty. Every field is set once
 * in the constructor and exposed through a getter, and getViewType reports R.layout.item_festival
 * for the row.
 */
package com.renlelin.enbank.mvvm.presentationModel.festival;

import com.renlelin.enbank.R;

import java.util.List;

public class ProgressiveFestivalItemPresentation extends FestivalItemsPresentation {

    private final String deepLinkUrl;
    /**
     * A boxed Long, so it may be null, and a caller that unboxes it must check first.
     */
    private final Long achievedNumber;
    private final String description;
    /**
     * Filled by the festival mapper with a non-null list, which is empty when the item had no
     * codes.
     */
    private final List<LotteryCodeItemPresentation> lotteryCodeItems;
    private final String progressStatus;
    private final String progressType;
    /**
     * The festival mapper passes this only as a non-null, non-empty list, and it is stored without
     * copying.
     */
    private final List<Long> targets;
    private final String topic;
    private final String topicName;

    public ProgressiveFestivalItemPresentation(String deepLinkUrl, Long achievedNumber, String description,
                                               List<LotteryCodeItemPresentation> lotteryCodeItems, String progressStatus,
                                               String progressType, List<Long> targets, String topic, String topicName) {
        this.deepLinkUrl = deepLinkUrl;
        this.achievedNumber = achievedNumber;
        this.description = description;
        this.lotteryCodeItems = lotteryCodeItems;
        this.progressStatus = progressStatus;
        this.progressType = progressType;
        this.targets = targets;
        this.topic = topic;
        this.topicName = topicName;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public Long getAchievedNumber() {
        return achievedNumber;
    }

    public String getDescription() {
        return description;
    }

    public List<LotteryCodeItemPresentation> getLotteryCodeItems() {
        return lotteryCodeItems;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public String getProgressType() {
        return progressType;
    }

    public List<Long> getTargets() {
        return targets;
    }

    public String getTopic() {
        return topic;
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * The layout resource id serves directly as the view type value.
     */
    @Override
    public int getViewType() {
        return R.layout.item_festival;
    }
}
