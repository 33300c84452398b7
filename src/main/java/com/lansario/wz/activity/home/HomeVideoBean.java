/*
 * Holds one page of the home video feed as parsed from a reply: the entries, a current_id value
 * the presenter passes on to the view, and a page marker. Whatever page the reply holds, HomeModel
 * overwrites it with 0 for the initial load and with 1 for requests made by current_id.
 */
package com.lansario.wz.activity.home;

import java.util.List;

public class HomeVideoBean {
    private int page;//1是加载更多，0刷新
    /**
     * Sent on to the view with the list; HomeModel's load-more request sends a value under the
     * same name, current_id.
     */
    private int current_id;
    /**
     * Must be non-null when the presenter handles a feed reply, since it iterates this list.
     */
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getCurrent_id() {
        return current_id;
    }

    public void setCurrent_id(int current_id) {
        this.current_id = current_id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One video entry; the presenter rewrites video_other_url in place to percent-encode spaces
     * before handing the list to the view.
     */
    public static class ListBean {

        private String video_url;// 原视频
        private String video_other_url;// 视频
        private int    id;// 视频id
        private int    is_zan; //是否点赞1是0否
        private String nick_name; //视频作者
        private String title ;
        private int comment_num; //评论个数
        private int art_type;
        private int is_coin_fuli;
        private int is_coin_keling;
        private int share_num;
        private int zan_num;
        private int coin;//秘币数
        /**
         * Starts false for each new entry unless set.
         */
        private boolean scan = false; //是否播放完毕


        public boolean isScan() {
            return scan;
        }

        public void setScan(boolean scan) {
            this.scan = scan;
        }

        //评论个数
        public int getComment_num() {
            return comment_num;
        }
        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getIs_coin_fuli() {
            return is_coin_fuli;
        }
        public void setIs_coin_fuli(int is_coin_fuli) {
            this.is_coin_fuli = is_coin_fuli;
        }

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public int getArt_type() {
            return art_type;
        }

        public void setArt_type(int art_type) {
            this.art_type = art_type;
        }

        public int getIs_coin_keling() {
            return is_coin_keling;
        }

        public void setIs_coin_keling(int is_coin_keling) {
            this.is_coin_keling = is_coin_keling;
        }

        public String getVideo_other_url() {
            return video_other_url;
        }

        public void setVideo_other_url(String video_other_url) {
            this.video_other_url = video_other_url;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getNick_name() {
            return nick_name;
        }
        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getZan_num() {
            return zan_num;
        }
        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }

        public int getId() {
            return id;
        }
        public void setId(int id) {
            this.id = id;
        }

        public int getIs_zan() {
            return is_zan;
        }
        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        //分享个数
        public int getShare_num() {
            return share_num;
        }
        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }
        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }
    }

}
