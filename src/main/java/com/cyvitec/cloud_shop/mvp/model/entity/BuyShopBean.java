package com.cyvitec.cloud_shop.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 类说明：抢购 商品
 */

@Data
public class BuyShopBean implements Serializable {
    /**
     * 抢购中（根据销售时间判断） = 0;未开始 = 1;已结束 = 2;商品下架 = 3
     */
    private int appStatus;
    /**
     * 期望到达时间
     */
    private String arrivalTimeStr;
    /*
     *条形码
     */
    private String barCode;
    /*
     *售罄描述
     */
    private String cancelDescribe;
    /*
      平台商品id
    */
    private String commodityId;

    /*
     *商品名称
     */
    private String commodityName;

    /**
     * 商品标签
     */
    private String commodityLabel;
    /**
     * 规格
     */
    private String commoditySpec;
    /**
     * 商品单位名称(箱)
     */
    private String commodityUnitName;
    /**
     * 用户标签 展示
     */
    private String commodityUserLimitLabel;

    /**
     * 秒杀倒计时
     */
    private String countDownTimestamp;

    /**
     * 抢购截止时间
     */
    private String cutOffTime;

    /**
     * 截箱时间
     */
    private String endTimeStr;
    /**
     * 商家商品id
     */
    private String groupCommodityId;
    /*
     抢购商品id
     */
    private String grouponId;

    /**
     * 商品图片
     */
    private String imageUrl;

    /**
     * 是否是家宴优选 0否 1 是
     */
    private int isFamilyDinner;

    /**
     * 是否称重 0不称重 1 称重
     */
    private int isWeight;
    /**
     * 最小起订量
     */
    private int leastPurchase;
    /**
     * 限购数量
     */
    private int limitNumber;
    /**
     * 是否存在多个主图（0单个主图，1多个主图）
     */
    private int longPicList;
    /**
     * 1参与 无需传
     */
    private int shopLimitNumber;
    /**
     * 抢购开始时间
     */
    private String startTimeStr;
    /**
     * 销售价格
     */
    private double userPrice;
    /**
     * 吊牌价格
     */
    private double commodityPrice;
    /**
     * 倍销
     */
    private int saleMultiple;

    /**
     * 抢购结束时间
     */
    private long endTime;

    /**
     * 是否缺货
     */
    private boolean hasStock;
    /**
     * 过期状态
     */
    private int expireStatus;
    /**
     * 同组商品列表
     */
    private List<WithGroupNoInfo> withGroupNoList;
    /**
     * 是否过期 0:否，1：是
     */
    private int isThread;

    /**
     * Lombok's generated equals calls other.canEqual(this), so Lombok keeps this method instead of
     * generating its own. The instanceof test lets an instance of a subclass match, and a subclass
     * that overrides canEqual can refuse to equal a plain BuyShopBean, which keeps equals
     * symmetric. Changing this check changes how all generated equals comparisons behave.
     */
    public boolean canEqual(Object o) {
        return o instanceof BuyShopBean;
    }

}
