/*
 * Holds one record of text, integer, decimal, timestamp, list and nested-object fields as a
 * mutable bean that callers fill through setters and read through getters. There is no declared
 * constructor, so a new instance starts with nulls, zeros and false until setters run. equals,
 * canEqual and hashCode together give value equality over the same fields, all read through the
 * getters, so beans with matching contents act alike as map keys or set members. toString prints
 * every field in one fixed order. Nothing here validates values or links related fields; for
 * example startTime and startTimeStr are set and compared independently.
 */
package com.cyvitec.cloud_shop.mvp.model.entity;

import java.util.List;

/**
 * Instances are mutable and their hash depends on every field, so a bean used as a HashMap key or
 * kept in a HashSet must not be changed while stored, whether through a setter or through a list
 * it holds, or lookups will no longer find it.
 */
public class BuyDetailBean {

    /**
     * The identifier, code and name fields are plain strings with no format checks; equality
     * compares them with String.equals, so case, spaces and leading zeros all matter.
     */
    private String commodityId;
    private String groupCommodityId;
    private String commodityCode;
    private String commodityName;
    private String commoditySpec;
    private String commodityUnitName;
    private String commodityLabel;
    private String barCode;
    /**
     * Several counts and flags are ints whose allowed values are not checked here; any int can be
     * set, and equality compares them exactly.
     */
    private int isWeight;
    /**
     * Unlike limitNumber, this count is kept as a String, so "5" and "05" are different values in
     * equals and hashCode, and no parsing to a number happens in this class.
     */
    private String shopLimitNumber;
    private int limitNumber;
    private int purchasedNumber;
    /**
     * Same text form as shopLimitNumber, with the same exact-text comparison.
     */
    private String shopPurchasedNumber;
    private int showStatus;
    /**
     * Prices are doubles; equals compares them with Double.compare rather than ==, so 0.0 and -0.0
     * count as different prices and NaN matches NaN.
     */
    private double userPrice;
    private double commodityPrice;
    /**
     * A raw long; hashCode folds it to an int by xoring its high and low 32-bit halves.
     */
    private long countDownTimestamp;
    private int grouponId;
    /**
     * startTime, endTime and arrivalTime have text twins startTimeStr, endTimeStr and
     * arrivalTimeStr below; nothing keeps a pair in step, and equals checks both halves, so beans
     * with the same long but different text are unequal.
     */
    private long startTime;
    private long endTime;
    private long arrivalTime;
    /**
     * Kept as text, not a boolean, so it is compared by String.equals rather than treated as a
     * flag.
     */
    private String ablePurchase;
    private int appStatus;
    private int saleMultiple;
    private int leastPurchase;
    private int isFamilyDinner;
    private int type;
    private int userLimitNumber;
    /**
     * The only boolean field; its getter is isHasStock and hashCode maps it to 79 or 97.
     */
    private boolean hasStock;
    private int expireStatus;
    private int enableCoupon;
    private int unableIntegral;
    private String endTimeStr;
    private String arrivalTimeStr;
    private String startTimeStr;
    /**
     * Text, unlike the long time fields above, and not tied to any of them.
     */
    private String cutOffTime;
    private String imageUrl;
    private String videoUrl;
    /**
     * These two nested objects are compared, hashed and printed through their own equals, hashCode
     * and toString.
     */
    private BottomPic cloudGrouponPicODTO;
    private TabTopInfo settingODTO;
    /**
     * The lists are held by reference: the setters store the list they are given and the getters
     * return that same list, so a caller who edits it also changes this bean's equality and hash.
     */
    private List<String> imageListUrl;
    private List<LongPngWH> longPicList;
    private List<WithGroupNoInfo> withGroupNoList;


    /**
     * Returns true for any BuyDetailBean, including subclass instances. equals calls it on the
     * other object, so a subclass that overrides it to accept only its own type can refuse
     * equality with a plain BuyDetailBean from both sides, keeping equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof BuyDetailBean;
    }

    /**
     * Compares field by field and returns false at the first mismatch: the 21 primitive fields
     * first, then the 22 reference fields with a null-safe check. Two fresh beans with no setters
     * called are equal, since all their fields hold defaults.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits to true without reading any field.
        if (o == this) return true;
        // Rejects null and any object that is not a BuyDetailBean; instanceof is false for null,
        // so no separate null check is needed.
        if (!(o instanceof BuyDetailBean)) return false;
        BuyDetailBean other = (BuyDetailBean) o;
        // Asks the other side, not this one: if other is a subclass whose canEqual rejects plain
        // beans, a.equals(b) and b.equals(a) both come out false.
        if (!other.canEqual((Object) this)) return false;
        // Fields are read through getters, so a subclass that overrides a getter changes what
        // equality sees.
        if (this.getIsWeight() != other.getIsWeight()) return false;
        if (this.getLimitNumber() != other.getLimitNumber()) return false;
        if (this.getPurchasedNumber() != other.getPurchasedNumber()) return false;
        if (this.getShowStatus() != other.getShowStatus()) return false;
        // Double.compare matches hashCode, which hashes the raw bit pattern: with == instead, NaN
        // would never equal itself and 0.0 would equal -0.0 while hashing differently.
        if (Double.compare(this.getUserPrice(), other.getUserPrice()) != 0) return false;
        if (Double.compare(this.getCommodityPrice(), other.getCommodityPrice()) != 0) return false;
        if (this.getCountDownTimestamp() != other.getCountDownTimestamp()) return false;
        if (this.getGrouponId() != other.getGrouponId()) return false;
        if (this.getStartTime() != other.getStartTime()) return false;
        if (this.getEndTime() != other.getEndTime()) return false;
        if (this.getArrivalTime() != other.getArrivalTime()) return false;
        if (this.getAppStatus() != other.getAppStatus()) return false;
        if (this.getSaleMultiple() != other.getSaleMultiple()) return false;
        if (this.getLeastPurchase() != other.getLeastPurchase()) return false;
        if (this.getIsFamilyDinner() != other.getIsFamilyDinner()) return false;
        if (this.getType() != other.getType()) return false;
        if (this.getUserLimitNumber() != other.getUserLimitNumber()) return false;
        if (this.isHasStock() != other.isHasStock()) return false;
        if (this.getExpireStatus() != other.getExpireStatus()) return false;
        if (this.getEnableCoupon() != other.getEnableCoupon()) return false;
        if (this.getUnableIntegral() != other.getUnableIntegral()) return false;
        // From here each reference field uses the same null-safe test: both null is a match,
        // exactly one null is a mismatch, otherwise the field's own equals decides.
        final Object this$commodityId = this.getCommodityId();
        final Object other$commodityId = other.getCommodityId();
        if (this$commodityId == null ? other$commodityId != null : !this$commodityId.equals(other$commodityId))
            return false;
        final Object this$groupCommodityId = this.getGroupCommodityId();
        final Object other$groupCommodityId = other.getGroupCommodityId();
        if (this$groupCommodityId == null ? other$groupCommodityId != null : !this$groupCommodityId.equals(other$groupCommodityId))
            return false;
        final Object this$commodityCode = this.getCommodityCode();
        final Object other$commodityCode = other.getCommodityCode();
        if (this$commodityCode == null ? other$commodityCode != null : !this$commodityCode.equals(other$commodityCode))
            return false;
        final Object this$commodityName = this.getCommodityName();
        final Object other$commodityName = other.getCommodityName();
        if (this$commodityName == null ? other$commodityName != null : !this$commodityName.equals(other$commodityName))
            return false;
        final Object this$commoditySpec = this.getCommoditySpec();
        final Object other$commoditySpec = other.getCommoditySpec();
        if (this$commoditySpec == null ? other$commoditySpec != null : !this$commoditySpec.equals(other$commoditySpec))
            return false;
        final Object this$commodityUnitName = this.getCommodityUnitName();
        final Object other$commodityUnitName = other.getCommodityUnitName();
        if (this$commodityUnitName == null ? other$commodityUnitName != null : !this$commodityUnitName.equals(other$commodityUnitName))
            return false;
        final Object this$commodityLabel = this.getCommodityLabel();
        final Object other$commodityLabel = other.getCommodityLabel();
        if (this$commodityLabel == null ? other$commodityLabel != null : !this$commodityLabel.equals(other$commodityLabel))
            return false;
        final Object this$barCode = this.getBarCode();
        final Object other$barCode = other.getBarCode();
        if (this$barCode == null ? other$barCode != null : !this$barCode.equals(other$barCode)) return false;
        final Object this$shopLimitNumber = this.getShopLimitNumber();
        final Object other$shopLimitNumber = other.getShopLimitNumber();
        // Compared as text, so two beans whose counts are numerically the same but written
        // differently are unequal.
        if (this$shopLimitNumber == null ? other$shopLimitNumber != null : !this$shopLimitNumber.equals(other$shopLimitNumber))
            return false;
        final Object this$shopPurchasedNumber = this.getShopPurchasedNumber();
        final Object other$shopPurchasedNumber = other.getShopPurchasedNumber();
        if (this$shopPurchasedNumber == null ? other$shopPurchasedNumber != null : !this$shopPurchasedNumber.equals(other$shopPurchasedNumber))
            return false;
        final Object this$imageListUrl = this.getImageListUrl();
        final Object other$imageListUrl = other.getImageListUrl();
        // Under the List contract this means the same size and equal elements in the same order,
        // so reordered image addresses make two beans unequal.
        if (this$imageListUrl == null ? other$imageListUrl != null : !this$imageListUrl.equals(other$imageListUrl))
            return false;
        final Object this$longPicList = this.getLongPicList();
        final Object other$longPicList = other.getLongPicList();
        if (this$longPicList == null ? other$longPicList != null : !this$longPicList.equals(other$longPicList))
            return false;
        final Object this$endTimeStr = this.getEndTimeStr();
        final Object other$endTimeStr = other.getEndTimeStr();
        if (this$endTimeStr == null ? other$endTimeStr != null : !this$endTimeStr.equals(other$endTimeStr))
            return false;
        final Object this$arrivalTimeStr = this.getArrivalTimeStr();
        final Object other$arrivalTimeStr = other.getArrivalTimeStr();
        if (this$arrivalTimeStr == null ? other$arrivalTimeStr != null : !this$arrivalTimeStr.equals(other$arrivalTimeStr))
            return false;
        final Object this$startTimeStr = this.getStartTimeStr();
        final Object other$startTimeStr = other.getStartTimeStr();
        if (this$startTimeStr == null ? other$startTimeStr != null : !this$startTimeStr.equals(other$startTimeStr))
            return false;
        final Object this$ablePurchase = this.getAblePurchase();
        final Object other$ablePurchase = other.getAblePurchase();
        if (this$ablePurchase == null ? other$ablePurchase != null : !this$ablePurchase.equals(other$ablePurchase))
            return false;
        final Object this$cutOffTime = this.getCutOffTime();
        final Object other$cutOffTime = other.getCutOffTime();
        if (this$cutOffTime == null ? other$cutOffTime != null : !this$cutOffTime.equals(other$cutOffTime))
            return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
            return false;
        final Object this$videoUrl = this.getVideoUrl();
        final Object other$videoUrl = other.getVideoUrl();
        if (this$videoUrl == null ? other$videoUrl != null : !this$videoUrl.equals(other$videoUrl))
            return false;
        final Object this$withGroupNoList = this.getWithGroupNoList();
        final Object other$withGroupNoList = other.getWithGroupNoList();
        // Element equality depends on WithGroupNoInfo's own equals; if it keeps Object's identity
        // equals, only lists holding the very same element instances match.
        if (this$withGroupNoList == null ? other$withGroupNoList != null : !this$withGroupNoList.equals(other$withGroupNoList))
            return false;
        final Object this$cloudGrouponPicODTO = this.getCloudGrouponPicODTO();
        final Object other$cloudGrouponPicODTO = other.getCloudGrouponPicODTO();
        // Whatever equals BottomPic and TabTopInfo define decides these two checks; with Object's
        // identity equals, only the same instance would match.
        if (this$cloudGrouponPicODTO == null ? other$cloudGrouponPicODTO != null : !this$cloudGrouponPicODTO.equals(other$cloudGrouponPicODTO))
            return false;
        final Object this$settingODTO = this.getSettingODTO();
        final Object other$settingODTO = other.getSettingODTO();
        if (this$settingODTO == null ? other$settingODTO != null : !this$settingODTO.equals(other$settingODTO))
            return false;
        // Reached only when every field check has passed.
        return true;
    }

    /**
     * Mixes the same fields as equals, in the same order, so equal beans always get equal hashes;
     * adding or removing a field in equals needs the same change here. Each step is result =
     * result * 59 + fieldHash, starting from 1.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Worked start: with isWeight 1 the result becomes 1*59+1 = 60, and with limitNumber 3 it
        // then becomes 60*59+3 = 3543; int overflow on later steps simply wraps.
        result = result * PRIME + this.getIsWeight();
        result = result * PRIME + this.getLimitNumber();
        result = result * PRIME + this.getPurchasedNumber();
        result = result * PRIME + this.getShowStatus();
        // doubleToLongBits gives one bit pattern for every NaN, so all NaN prices hash alike,
        // matching Double.compare in equals.
        final long $userPrice = Double.doubleToLongBits(this.getUserPrice());
        // Folds 64 bits to 32 by xoring the high half into the low half. For -0.0 the bits are
        // 0x8000000000000000, so the fold gives 0x80000000 while 0.0 gives 0, in line with equals
        // treating them as different.
        result = result * PRIME + (int) ($userPrice >>> 32 ^ $userPrice);
        final long $commodityPrice = Double.doubleToLongBits(this.getCommodityPrice());
        result = result * PRIME + (int) ($commodityPrice >>> 32 ^ $commodityPrice);
        final long $countDownTimestamp = this.getCountDownTimestamp();
        // Same fold as for the doubles: a countdown of 5,000,000,000 has high half 1 and low half
        // 705,032,704, so it contributes 705,032,705.
        result = result * PRIME + (int) ($countDownTimestamp >>> 32 ^ $countDownTimestamp);
        result = result * PRIME + this.getGrouponId();
        final long $startTime = this.getStartTime();
        result = result * PRIME + (int) ($startTime >>> 32 ^ $startTime);
        final long $endTime = this.getEndTime();
        result = result * PRIME + (int) ($endTime >>> 32 ^ $endTime);
        final long $arrivalTime = this.getArrivalTime();
        result = result * PRIME + (int) ($arrivalTime >>> 32 ^ $arrivalTime);
        result = result * PRIME + this.getAppStatus();
        result = result * PRIME + this.getSaleMultiple();
        result = result * PRIME + this.getLeastPurchase();
        result = result * PRIME + this.getIsFamilyDinner();
        result = result * PRIME + this.getType();
        result = result * PRIME + this.getUserLimitNumber();
        // Two fixed odd constants stand for true and false, so flipping the flag always changes
        // this term.
        result = result * PRIME + (this.isHasStock() ? 79 : 97);
        result = result * PRIME + this.getExpireStatus();
        result = result * PRIME + this.getEnableCoupon();
        result = result * PRIME + this.getUnableIntegral();
        final Object $commodityId = this.getCommodityId();
        // A null field contributes the constant 43 instead of calling hashCode, so beans with
        // unset fields still hash without a NullPointerException.
        result = result * PRIME + ($commodityId == null ? 43 : $commodityId.hashCode());
        final Object $groupCommodityId = this.getGroupCommodityId();
        result = result * PRIME + ($groupCommodityId == null ? 43 : $groupCommodityId.hashCode());
        final Object $commodityCode = this.getCommodityCode();
        result = result * PRIME + ($commodityCode == null ? 43 : $commodityCode.hashCode());
        final Object $commodityName = this.getCommodityName();
        result = result * PRIME + ($commodityName == null ? 43 : $commodityName.hashCode());
        final Object $commoditySpec = this.getCommoditySpec();
        result = result * PRIME + ($commoditySpec == null ? 43 : $commoditySpec.hashCode());
        final Object $commodityUnitName = this.getCommodityUnitName();
        result = result * PRIME + ($commodityUnitName == null ? 43 : $commodityUnitName.hashCode());
        final Object $commodityLabel = this.getCommodityLabel();
        result = result * PRIME + ($commodityLabel == null ? 43 : $commodityLabel.hashCode());
        final Object $barCode = this.getBarCode();
        result = result * PRIME + ($barCode == null ? 43 : $barCode.hashCode());
        final Object $shopLimitNumber = this.getShopLimitNumber();
        result = result * PRIME + ($shopLimitNumber == null ? 43 : $shopLimitNumber.hashCode());
        final Object $shopPurchasedNumber = this.getShopPurchasedNumber();
        result = result * PRIME + ($shopPurchasedNumber == null ? 43 : $shopPurchasedNumber.hashCode());
        final Object $imageListUrl = this.getImageListUrl();
        result = result * PRIME + ($imageListUrl == null ? 43 : $imageListUrl.hashCode());
        final Object $longPicList = this.getLongPicList();
        // A list's hash depends on its elements and their order under the List contract, so
        // editing a held list changes this value.
        result = result * PRIME + ($longPicList == null ? 43 : $longPicList.hashCode());
        final Object $endTimeStr = this.getEndTimeStr();
        result = result * PRIME + ($endTimeStr == null ? 43 : $endTimeStr.hashCode());
        final Object $arrivalTimeStr = this.getArrivalTimeStr();
        result = result * PRIME + ($arrivalTimeStr == null ? 43 : $arrivalTimeStr.hashCode());
        final Object $startTimeStr = this.getStartTimeStr();
        result = result * PRIME + ($startTimeStr == null ? 43 : $startTimeStr.hashCode());
        final Object $ablePurchase = this.getAblePurchase();
        result = result * PRIME + ($ablePurchase == null ? 43 : $ablePurchase.hashCode());
        final Object $cutOffTime = this.getCutOffTime();
        result = result * PRIME + ($cutOffTime == null ? 43 : $cutOffTime.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $videoUrl = this.getVideoUrl();
        result = result * PRIME + ($videoUrl == null ? 43 : $videoUrl.hashCode());
        final Object $withGroupNoList = this.getWithGroupNoList();
        result = result * PRIME + ($withGroupNoList == null ? 43 : $withGroupNoList.hashCode());
        final Object $cloudGrouponPicODTO = this.getCloudGrouponPicODTO();
        result = result * PRIME + ($cloudGrouponPicODTO == null ? 43 : $cloudGrouponPicODTO.hashCode());
        final Object $settingODTO = this.getSettingODTO();
        result = result * PRIME + ($settingODTO == null ? 43 : $settingODTO.hashCode());
        // Recomputed on every call rather than cached, so it always reflects the current field
        // values.
        return result;
    }

    /**
     * Getters return stored values directly; reference fields stay null until their setter runs,
     * and equals, hashCode and toString all read through these getters.
     */
    public String getCommodityId() {
        return this.commodityId;
    }

    public String getGroupCommodityId() {
        return this.groupCommodityId;
    }

    public String getCommodityCode() {
        return this.commodityCode;
    }

    public String getCommodityName() {
        return this.commodityName;
    }

    public String getCommoditySpec() {
        return this.commoditySpec;
    }

    public String getCommodityUnitName() {
        return this.commodityUnitName;
    }

    public String getCommodityLabel() {
        return this.commodityLabel;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public int getIsWeight() {
        return this.isWeight;
    }

    public String getShopLimitNumber() {
        return this.shopLimitNumber;
    }

    public int getLimitNumber() {
        return this.limitNumber;
    }

    public int getPurchasedNumber() {
        return this.purchasedNumber;
    }

    public String getShopPurchasedNumber() {
        return this.shopPurchasedNumber;
    }

    public int getShowStatus() {
        return this.showStatus;
    }

    public double getUserPrice() {
        return this.userPrice;
    }

    public double getCommodityPrice() {
        return this.commodityPrice;
    }

    public long getCountDownTimestamp() {
        return this.countDownTimestamp;
    }

    public int getGrouponId() {
        return this.grouponId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getArrivalTime() {
        return this.arrivalTime;
    }

    public String getAblePurchase() {
        return this.ablePurchase;
    }

    public int getAppStatus() {
        return this.appStatus;
    }

    public int getSaleMultiple() {
        return this.saleMultiple;
    }

    public int getLeastPurchase() {
        return this.leastPurchase;
    }

    public int getIsFamilyDinner() {
        return this.isFamilyDinner;
    }

    public int getType() {
        return this.type;
    }

    public int getUserLimitNumber() {
        return this.userLimitNumber;
    }

    /**
     * Boolean property read with the is-prefix form, as used by equals, hashCode and toString.
     */
    public boolean isHasStock() {
        return this.hasStock;
    }

    public int getExpireStatus() {
        return this.expireStatus;
    }

    public int getEnableCoupon() {
        return this.enableCoupon;
    }

    public int getUnableIntegral() {
        return this.unableIntegral;
    }

    public String getEndTimeStr() {
        return this.endTimeStr;
    }

    public String getArrivalTimeStr() {
        return this.arrivalTimeStr;
    }

    public String getStartTimeStr() {
        return this.startTimeStr;
    }

    public String getCutOffTime() {
        return this.cutOffTime;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public BottomPic getCloudGrouponPicODTO() {
        return this.cloudGrouponPicODTO;
    }

    public TabTopInfo getSettingODTO() {
        return this.settingODTO;
    }

    /**
     * Returns the held list itself rather than a copy, so changes made through it change this
     * bean.
     */
    public List<String> getImageListUrl() {
        return this.imageListUrl;
    }

    public List<LongPngWH> getLongPicList() {
        return this.longPicList;
    }

    public List<WithGroupNoInfo> getWithGroupNoList() {
        return this.withGroupNoList;
    }

    /**
     * Setters assign without checks; null is accepted for every reference field and any value for
     * every primitive.
     */
    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setGroupCommodityId(String groupCommodityId) {
        this.groupCommodityId = groupCommodityId;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommoditySpec(String commoditySpec) {
        this.commoditySpec = commoditySpec;
    }

    public void setCommodityUnitName(String commodityUnitName) {
        this.commodityUnitName = commodityUnitName;
    }

    public void setCommodityLabel(String commodityLabel) {
        this.commodityLabel = commodityLabel;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }

    public void setShopLimitNumber(String shopLimitNumber) {
        this.shopLimitNumber = shopLimitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public void setPurchasedNumber(int purchasedNumber) {
        this.purchasedNumber = purchasedNumber;
    }

    public void setShopPurchasedNumber(String shopPurchasedNumber) {
        this.shopPurchasedNumber = shopPurchasedNumber;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setUserPrice(double userPrice) {
        this.userPrice = userPrice;
    }

    public void setCommodityPrice(double commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public void setCountDownTimestamp(long countDownTimestamp) {
        this.countDownTimestamp = countDownTimestamp;
    }

    public void setGrouponId(int grouponId) {
        this.grouponId = grouponId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setArrivalTime(long arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setAblePurchase(String ablePurchase) {
        this.ablePurchase = ablePurchase;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    public void setSaleMultiple(int saleMultiple) {
        this.saleMultiple = saleMultiple;
    }

    public void setLeastPurchase(int leastPurchase) {
        this.leastPurchase = leastPurchase;
    }

    public void setIsFamilyDinner(int isFamilyDinner) {
        this.isFamilyDinner = isFamilyDinner;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserLimitNumber(int userLimitNumber) {
        this.userLimitNumber = userLimitNumber;
    }

    /**
     * Flipping this flag on a stored bean changes its hash, with the same effect as any other
     * setter.
     */
    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public void setExpireStatus(int expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setEnableCoupon(int enableCoupon) {
        this.enableCoupon = enableCoupon;
    }

    public void setUnableIntegral(int unableIntegral) {
        this.unableIntegral = unableIntegral;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setArrivalTimeStr(String arrivalTimeStr) {
        this.arrivalTimeStr = arrivalTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCloudGrouponPicODTO(BottomPic cloudGrouponPicODTO) {
        this.cloudGrouponPicODTO = cloudGrouponPicODTO;
    }

    public void setSettingODTO(TabTopInfo settingODTO) {
        this.settingODTO = settingODTO;
    }

    /**
     * Stores the reference it is given; later edits the caller makes to that list show up here,
     * and null is accepted.
     */
    public void setImageListUrl(List<String> imageListUrl) {
        this.imageListUrl = imageListUrl;
    }

    public void setLongPicList(List<LongPngWH> longPicList) {
        this.longPicList = longPicList;
    }

    public void setWithGroupNoList(List<WithGroupNoInfo> withGroupNoList) {
        this.withGroupNoList = withGroupNoList;
    }

    /**
     * Builds text from every getter in a fixed order that differs from declaration order; null
     * fields appear as the word null through string concatenation, and lists and nested objects
     * print through their own toString.
     */
    @java.lang.Override
    public java.lang.String toString() {
        // Each call concatenates all 43 values, so output for a bean holding long lists can be
        // large.
        return "BuyDetailBean(commodityId=" + this.getCommodityId() + ", groupCommodityId=" + this.getGroupCommodityId() + ", commodityCode=" + this.getCommodityCode() + ", commodityName=" + this.getCommodityName() + ", commoditySpec=" + this.getCommoditySpec() + ", commodityUnitName=" + this.getCommodityUnitName() + ", commodityLabel=" + this.getCommodityLabel() + ", barCode=" + this.getBarCode() + ", isWeight=" + this.getIsWeight() + ", shopLimitNumber=" + this.getShopLimitNumber() + ", limitNumber=" + this.getLimitNumber() + ", purchasedNumber=" + this.getPurchasedNumber() + ", shopPurchasedNumber=" + this.getShopPurchasedNumber() + ", showStatus=" + this.getShowStatus() + ", userPrice=" + this.getUserPrice() + ", commodityPrice=" + this.getCommodityPrice() + ", imageListUrl=" + this.getImageListUrl() + ", longPicList=" + this.getLongPicList() + ", endTimeStr=" + this.getEndTimeStr() + ", arrivalTimeStr=" + this.getArrivalTimeStr() + ", startTimeStr=" + this.getStartTimeStr() + ", countDownTimestamp=" + this.getCountDownTimestamp() + ", grouponId=" + this.getGrouponId() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", arrivalTime=" + this.getArrivalTime() + ", ablePurchase=" + this.getAblePurchase() + ", appStatus=" + this.getAppStatus() + ", saleMultiple=" + this.getSaleMultiple() + ", leastPurchase=" + this.getLeastPurchase() + ", isFamilyDinner=" + this.getIsFamilyDinner() + ", type=" + this.getType() + ", userLimitNumber=" + this.getUserLimitNumber() + ", cutOffTime=" + this.getCutOffTime() + ", imageUrl=" + this.getImageUrl() + ", videoUrl=" + this.getVideoUrl() + ", withGroupNoList=" + this.getWithGroupNoList() + ", cloudGrouponPicODTO=" + this.getCloudGrouponPicODTO() + ", settingODTO=" + this.getSettingODTO() + ", hasStock=" + this.isHasStock() + ", expireStatus=" + this.getExpireStatus() + ", enableCoupon=" + this.getEnableCoupon() + ", unableIntegral=" + this.getUnableIntegral() + ")";
    }
}
