/*
 * Ranking result: the caller's own entry plus the ranked list, each entry holding a name and a
 * video count. mynums can be null when the caller has no rank, so check it before reading it. Only
 * the caller's entry carries a rank number. CityRankingBean reuses this exact shape.
 */
package com.lansario.wz.activity.personal;

import java.util.List;

/**
 * 店铺排名
 */
public class StoreRankingBean {

    private MynumsBean mynums; //自己的排名，没有时为null
    private List<ListBean> list; //排名列表

    public MynumsBean getMynums() {
        return mynums;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 自己的排名
     */
    public static class MynumsBean {

        private int ranking; //名次
        private String name;
        private int nums; //视频量

        public int getRanking() {
            return ranking;
        }

        public String getName() {
            return name;
        }

        public int getNums() {
            return nums;
        }
    }

    /**
     * 排名中的一项
     */
    public static class ListBean {

        private String name;
        private int nums; //视频量

        public String getName() {
            return name;
        }

        public int getNums() {
            return nums;
        }
    }
}
