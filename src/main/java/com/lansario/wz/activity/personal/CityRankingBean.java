package com.lansario.wz.activity.personal;

/**
 * 城市排名，与门店排名结构相同
 */
public class CityRankingBean extends StoreRankingBean {
}
