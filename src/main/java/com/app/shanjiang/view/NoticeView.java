/*
 * Two inflated item views take turns inside a ViewFlipper. On each tick, the next notice is bound
 * into the hidden child and the flipper advances: the new child slides in from below while the old
 * one fades out. A self-reposting runnable produces a tick every INTERVAL. setNoticeList shows the
 * first notice and starts the runnable; start and pause post it again or remove it. While the
 * index wraps around, the Notify callbacks let the page fetch data and swap it in.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.net.APIManager;

import java.util.List;

/**
 * 公告轮播(头像+消息)，每条停留INTERVAL后自下而上切换到下一条。
 * 轮播过半时通过Notify.extractData()预取新数据，一轮结束时通过Notify.notifyDataSetChanged()
 * 让页面用setUpdateList换上新数据，再从第一条开始。
 */
public class NoticeView extends ViewFlipper {

    /**
     * Each notice stays 3000 ms; each transition lasts ANIM_DURATION.
     */
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private List<MarqueeGroupModel> mNoticeList;
    /**
     * Index in mNoticeList of the notice on screen.
     */
    private int mIndex;
    private Notify mNotify;

    private final Runnable mShowNext = new Runnable() {
        @Override
        public void run() {
            showNextNotice();
            // Reschedules only while the list has items, so emptying the list ends the cycle.
            if (mNoticeList != null && !mNoticeList.isEmpty()) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 两个子View交替显示
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.user_group_marquee_item, this, false));
        addView(inflater.inflate(R.layout.user_group_marquee_item, this, false));
        AnimationSet in = new AnimationSet(true);
        // Slides in from one full height of the view below up to its place.
        in.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f));
        in.addAnimation(new AlphaAnimation(0f, 1f));
        in.setDuration(ANIM_DURATION);
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
        // Stays hidden until setNoticeList receives a non-empty list.
        setVisibility(GONE);
    }

    public void setNotify(Notify notify) {
        mNotify = notify;
    }

    /**
     * 首次设置公告数据，从第一条开始显示
     */
    public void setNoticeList(List<MarqueeGroupModel> list) {
        mNoticeList = list;
        // The index resets even for a null or empty list, which hides the view and stops the
        // timer.
        mIndex = 0;
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            pause();
            return;
        }
        // The first notice is bound into the child already on screen, with no animation.
        bindNotice(getCurrentView(), list.get(0));
        setVisibility(VISIBLE);
        start();
    }

    /**
     * 换上新一轮的数据，当前显示的这条不变
     */
    public void setUpdateList(List<MarqueeGroupModel> list) {
        // Only the list reference is swapped; the index and the timer keep running, so the next
        // tick reads the new list at mIndex + 1.
        mNoticeList = list;
    }

    public void start() {
        // Removing first keeps at most one tick pending, so repeated start calls do not speed up
        // the cycle.
        removeCallbacks(mShowNext);
        if (mNoticeList == null || mNoticeList.isEmpty()) {
            return;
        }
        postDelayed(mShowNext, INTERVAL);
    }

    public void pause() {
        removeCallbacks(mShowNext);
    }

    private void showNextNotice() {
        mIndex++;
        // Past the end of the list, the page may swap the list during notifyDataSetChanged; the
        // list is then checked again and the index wraps to 0.
        if (mIndex >= mNoticeList.size()) {
            // 一轮结束，页面可在这里用setUpdateList换上新数据
            if (mNotify != null) {
                mNotify.notifyDataSetChanged();
            }
            if (mNoticeList == null || mNoticeList.isEmpty()) {
                setVisibility(GONE);
                return;
            }
            mIndex = 0;
        }
        // The middle index (size - 1) / 2 triggers the prefetch: index 2 for 5 items, index 1 for
        // 4, and index 0 on every tick for a single item.
        if (mIndex == (mNoticeList.size() - 1) / 2 && mNotify != null) {
            mNotify.extractData();
        }
        // With two children, next is always the hidden one: 0 becomes 1 and 1 becomes 0.
        int next = (getDisplayedChild() + 1) % getChildCount();
        bindNotice(getChildAt(next), mNoticeList.get(mIndex));
        showNext();
    }

    private void bindNotice(View view, MarqueeGroupModel model) {
        ImageView ivUserHead = (ImageView) view.findViewById(R.id.ivUserHead);
        TextView tvGroupMessage = (TextView) view.findViewById(R.id.tvGroupMessage);
        APIManager.loadImage(model.getImgUrl(), ivUserHead);
        // The message is parsed as HTML and shown styled; a null message shows as empty text.
        tvGroupMessage.setText(model.getMessage() == null ? "" : Html.fromHtml(model.getMessage()));
    }

    public interface Notify {
        /**
         * 一轮播完，页面用setUpdateList换上最新数据
         */
        void notifyDataSetChanged();

        /**
         * 轮播过半，页面去请求新数据
         */
        void extractData();
    }
}
