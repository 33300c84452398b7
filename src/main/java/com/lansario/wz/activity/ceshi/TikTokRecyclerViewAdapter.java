/*
 * Binds each video row of a vertically paged list to a looping player, a poster, a title, and like
 * and share counts. Like taps flip the item's liked state, adjust the shown count and report the
 * position and new state through OperListener. Share taps report to the same listener and raise
 * the shown share count. The progress listener is handed to players only while binding, so it must
 * be set before rows are bound, while OperListener is read at tap time.
 */
package com.lansario.wz.activity.ceshi;

import android.widget.TextView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lansario.wz.R;
import com.lansario.wz.activity.home.HomeVideoBean;

import java.util.List;

public class TikTokRecyclerViewAdapter extends BaseQuickAdapter<HomeVideoBean.ListBean, BaseViewHolder> {

    /**
     * Passed to each player in convert, so a listener set later reaches only rows bound after
     * that.
     */
    private PlayerProgressChangeListener listener;
    public static final String TAG = "AdapterTikTokRecyclerView";
    /**
     * One flag for the whole adapter, not one per item: every bind clears it and every share tap
     * sets it.
     */
    private boolean share = false;
    /**
     * Positions come from getAdapterPosition at tap time, so they track inserts and removals made
     * after the row was bound.
     */
    public interface  OperListener {
        //点赞与取消点赞
        void onAppraise(int position, boolean isClick);

        //分享
        void onShare(int position, boolean isShare);
    }

    public void setProgressListener(PlayerProgressChangeListener listener) {
        this.listener = listener;
    }
    private OperListener mOperListener;
    /**
     * Starts with no data; rows are supplied later through the base adapter.
     */
    public TikTokRecyclerViewAdapter() {
        super(R.layout.item_tiktok);
    }

    public void setmOperListener(OperListener mOperListener) {
        this.mOperListener = mOperListener;
    }

    /**
     * Same layout as the no-argument constructor, with the list installed at once.
     */
    public TikTokRecyclerViewAdapter(List<HomeVideoBean.ListBean> data) {
        super(R.layout.item_tiktok);
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeVideoBean.ListBean moviesBean) {

        JzvdStdTikTok jzvdStd = holder.getView(R.id.videoplayer);
        jzvdStd.setProgressListener(listener);

        JZDataSource jzDataSource = new JZDataSource(moviesBean.getVideo_other_url());
        // The clip restarts when it ends instead of stopping on the last frame.
        jzDataSource.looping = true;
        jzvdStd.setUp(jzDataSource,Jzvd.SCREEN_NORMAL);

        // The poster is loaded from the same URL as the video rather than from a separate image
        // field.
        Glide.with(jzvdStd.getContext())
                .load(moviesBean.getVideo_other_url()).into(jzvdStd.posterImageView);

        // This is a static setting shared by every player, yet it is set again on each bind.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);

        TextView textView = holder.getView(R.id.tv_video_list_item_title);

        textView.setText(moviesBean.getTitle()); //标题

        share = false;
        // Only the value 1 counts as liked; any other value shows the plain heart.
        if (moviesBean.getIs_zan()==1){
            holder.getView(R.id.tv_video_list_item_heart).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_heart_red));
        }else {
            holder.getView(R.id.tv_video_list_item_heart).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_heart));
        }
        // The count is turned into text because an int passed to setText would be read as a string
        // resource id.
        holder.setText(R.id.tv_video_list_item_heart_zan, moviesBean.getZan_num()+""); //点赞
        holder.setText(R.id.tv_video_list_item_share_text, moviesBean.getShare_num()+""); //分享

        holder.getView(R.id.tv_video_list_item_heart).setOnClickListener(view -> {//点赞
            // Reloads the item's count and liked state before each tap; both are written back to the
            // item after it, so 5 likes becomes 6 and an unlike then 5 again.
            int zanNum = moviesBean.getZan_num();
            boolean isHeart = moviesBean.getIs_zan() == 1;
            if (!isHeart) {
                holder.getView(R.id.tv_video_list_item_heart).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_heart_red));

                zanNum++;
                holder.setText(R.id.tv_video_list_item_heart_zan, zanNum+"");

                isHeart = true;
                if (mOperListener != null) {
                    // If the row has already been removed, the position passed here can be
                    // RecyclerView.NO_POSITION (-1).
                    mOperListener.onAppraise(holder.getAdapterPosition(), true);
                }
            } else {
                isHeart = false;
                holder.getView(R.id.tv_video_list_item_heart).setBackground(mContext.getResources().getDrawable(R.mipmap.icon_heart));

                zanNum--;
                holder.setText(R.id.tv_video_list_item_heart_zan, zanNum+"");

                if (mOperListener != null) {
                    mOperListener.onAppraise(holder.getAdapterPosition(), false);
                }
            }
            moviesBean.setZan_num(zanNum);
            moviesBean.setIs_zan(isHeart ? 1 : 0);
        });

        // A one-element array lets the lambda change the captured count; a new one is made on each
        // bind, so the extra shares start again from 0 when the row is rebound. For example, with
        // share_num 3, two taps show 4 and then 5.
        final int[] num = {0};
        holder.getView(R.id.tv_video_list_item_share).setOnClickListener(view -> { //分享

            share = true;
            // The shown count goes up only when a listener is set; without one, a tap changes
            // nothing on screen.
            if (mOperListener != null) {
                mOperListener.onShare(holder.getAdapterPosition(), share);

                // Always true at this point, because the flag is set just above.
                if (share){
                    num[0]++;
                    holder.setText(R.id.tv_video_list_item_share_text, (moviesBean.getShare_num()+num[0])+"");
                }
            }
        });

    }

}
