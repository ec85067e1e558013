/*
 * A ListView with two optional touch behaviours: pull-to-refresh through a header row hidden above
 * the first item, and a per-row menu (the item_right view) revealed by a leftward swipe. When
 * swipe is enabled, onTouchEvent handles it first and may consume the event. Otherwise it moves
 * refresh through PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING and DONE, and updateHeaderState
 * redraws the header for each state. onScroll supplies the first visible position that gates a
 * pull, and onInterceptTouchEvent tracks which row was touched. After the refresh listener fires,
 * the owner must call resetHeader to leave REFRESHING.
 */
package com.velridor.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velridor.hsh.R;

public class MyListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * State codes held in refreshState; REFRESHING and LOADING freeze all further transitions
     * until resetHeader sets DONE.
     */
    private final static int RELEASE_TO_REFRESH = 0;
    private final static int PULL_TO_REFRESH = 1;
    private final static int REFRESHING = 2;
    private final static int DONE = 3;
    private final static int LOADING = 4;

    /**
     * Set on entering RELEASE_TO_REFRESH, so that dropping back to PULL_TO_REFRESH plays the
     * arrow's rotate-down animation only after the arrow has flipped up.
     */
    private boolean readyToRefresh = false;
    private boolean itemMenuShown = false; // 标志变量：是否显示滑动菜单项
    /**
     * Decided on each ACTION_MOVE and cleared on ACTION_DOWN; ACTION_UP reads it to choose between
     * opening and hiding the menu.
     */
    private boolean swiping;
    private boolean swipeEnabled = false;
    private boolean refreshEnabled;
    /**
     * True once a pull has a start point. It is set on DOWN or MOVE while the first row is at the
     * top, and cleared on UP or CANCEL.
     */
    private boolean touchTracking;

    private float downY;
    private float downX;

    /**
     * Written by onScroll; 0 means the header row is the first visible position, the only case in
     * which a pull can start.
     */
    private int firstVisible;
    /**
     * The header's measured natural height; top padding of minus this value hides the header.
     */
    private int headerHeight;
    private int headerWidth;
    /**
     * Y where the pull started; the pull distance is the current Y minus this value, divided by 3.
     */
    private int touchStartY;
    private int refreshState;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    private LayoutInflater inflater;
    private LinearLayout headerView;
    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;

    /**
     * Child views under the latest ACTION_DOWN and the one before it, used so that only one row's
     * menu stays open.
     */
    private View currentItem;
    private View previousItem;

    private ActionCallback refreshListener;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView refreshText;

    public MyListView(Context context) {
        super(context);
        this.setOnScrollListener(this);
        this.initHeader(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnScrollListener(this);
        this.initHeader(context);
    }

    /**
     * A null row is ignored. A row without an item_right (the swipe menu) still clears the shown flag.
     */
    private void hideItemMenu(View item) {
        if (item != null) {
            RelativeLayout menu = (RelativeLayout) item
                    .findViewById(R.id.item_right);
            if (menu != null)
                menu.setVisibility(View.GONE);
            itemMenuShown = false;
        }
    }

    private void initHeader(Context context) {
         hideItemMenu(this.previousItem);
         this.setCacheColorHint(context.getResources().getColor(R.color.list_select));
         this.inflater = LayoutInflater.from(context);
         this.headerView = (LinearLayout) this.inflater.inflate(R.layout.list_header, null);
         this.arrowImage = (ImageView) this.headerView.findViewById(R.id.head_arrowImageView);
         this.arrowImage.setMinimumWidth(70);
         this.arrowImage.setMinimumHeight(50);
         this.progressBar = (ProgressBar) this.headerView.findViewById(R.id.head_progressBar);
         this.refreshText = (TextView) this.headerView.findViewById(R.id.head_tipsTextView);
         // The header has not been laid out yet, so it is measured by hand to learn how far to
         // push it up.
         this.measureView(this.headerView);
         this.headerHeight = this.headerView.getMeasuredHeight();
         this.headerWidth = this.headerView.getMeasuredWidth();
         // Negative top padding equal to its height keeps the header fully above the first item
         // until a pull reveals it.
         this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
         this.headerView.invalidate();
         // Added as a non-selectable header, it takes adapter position 0, so item positions seen
         // by click listeners start at 1; ClassItemClickListener subtracts 1 for this.
         this.addHeaderView(this.headerView, null, false);
         this.setOnScrollListener(this);
         // Turns the arrow 180 degrees about its centre over 250 ms, and fillAfter keeps the final
         // angle; the down animation reverses it over 200 ms.
         this.rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                 Animation.RELATIVE_TO_SELF, 0.5F);
         this.rotateUpAnimation.setInterpolator(new LinearInterpolator());
         this.rotateUpAnimation.setDuration(250);
         this.rotateUpAnimation.setFillAfter(true);
         this.rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                 Animation.RELATIVE_TO_SELF, 0.5F);
         this.rotateDownAnimation.setInterpolator(new LinearInterpolator());
         this.rotateDownAnimation.setDuration(200);
         this.rotateDownAnimation.setFillAfter(true);
         this.refreshState = DONE;
         // Refresh stays off until setRefreshListener is called.
         this.refreshEnabled = false;
    }

    /**
     * Measures a view that has no parent yet. Width comes from its layout params with no bound;
     * height is exact when a positive height is set and unbounded otherwise. A view without params
     * is measured as fill-width and wrap-height.
     */
    private void measureView(View child) {
         ViewGroup.LayoutParams p = child.getLayoutParams();
         if (p == null) {
             p = new ViewGroup.LayoutParams(
                     ViewGroup.LayoutParams.FILL_PARENT,
                     ViewGroup.LayoutParams.WRAP_CONTENT);
         }
         int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
         int lpHeight = p.height;
         int childHeightSpec;
         if (lpHeight > 0)
             childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                     MeasureSpec.EXACTLY);
         else
             childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                     MeasureSpec.UNSPECIFIED);
         child.measure(childWidthSpec, childHeightSpec);
   }

    /**
     * REFRESHING sets the padding to 0 so the header stays fully shown while the listener works;
     * DONE restores the negative padding to hide it again.
     */
    private void updateHeaderState() {
         switch (this.refreshState) {
             case RELEASE_TO_REFRESH:
                 this.arrowImage.setVisibility(View.VISIBLE);
                 this.progressBar.setVisibility(View.GONE);
                 this.refreshText.setVisibility(View.VISIBLE);
                 this.arrowImage.clearAnimation();
                 this.arrowImage.startAnimation(this.rotateUpAnimation);
                 this.refreshText.setText("松开刷新");
                 break;
             case PULL_TO_REFRESH:
                 this.progressBar.setVisibility(View.GONE);
                 this.refreshText.setVisibility(View.VISIBLE);
                 this.arrowImage.clearAnimation();
                 this.arrowImage.setVisibility(View.VISIBLE);
                 if (this.readyToRefresh) {
                     this.readyToRefresh = false;
                     this.arrowImage.clearAnimation();
                     this.arrowImage.startAnimation(this.rotateDownAnimation);
                     this.refreshText.setText("下拉刷新");
                 } 
                 else {
                     this.refreshText.setText("下拉刷新");
                 }
                 break;
             case REFRESHING:
                 this.headerView.setPadding(0, 0, 0, 0);
                 this.progressBar.setVisibility(View.VISIBLE);
                 this.arrowImage.clearAnimation();
                 this.arrowImage.setVisibility(View.GONE);
                 this.refreshText.setText("正在刷新...");
                 break;
             case DONE:
                 this.headerView.setPadding(0, -1 * this.headerHeight, 0, 0);
                 this.progressBar.setVisibility(View.GONE);
                 this.arrowImage.clearAnimation();
                 this.arrowImage.setImageResource(R.drawable.arrow_image);
                 this.refreshText.setText("下拉刷新");
                 break;
         }
    }

    /**
     * Call this when the work started by onTrigger finishes; until then the list stays in
     * REFRESHING and ignores further pulls.
     */
    public final void resetHeader() {
         this.refreshState = DONE;
         this.updateHeaderState();
    }

    public final void applyAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * Registering a listener also turns pull-to-refresh on.
     */
    public final void setRefreshListener(ActionCallback callback) {
        this.refreshListener = callback;
        this.refreshEnabled = true;
    }

    /**
     * Swipe and refresh are set as opposites here, so call order matters. setSwipeEnabled(true)
     * after setRefreshListener turns refresh off, while setRefreshListener called afterwards turns
     * it back on with swipe still enabled.
     */
    public final void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
        this.refreshEnabled = !enabled;
    }

    /**
     * Does the same as hideItemMenu, applied to the row under the latest touch.
     */
    public final void hideCurrentItemMenu() {
        if(this.currentItem != null) {
            RelativeLayout menu = (RelativeLayout) this.currentItem.findViewById(R.id.item_right);
            if(menu != null) menu.setVisibility(View.GONE);
            itemMenuShown = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                final float dx = x - this.downX;
                final float dy = y - this.downY;
                // A move of at least 5 px on both axes is taken from the child rows, so this
                // list's onTouchEvent sees the rest of the gesture.
                if (Math.abs(dx) >= 5.0F && Math.abs(dy) >= 5.0F) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                this.swiping = false;
                this.downX = x;
                this.downY = y;
                // pointToPosition returns an adapter position, counting the header as 0;
                // subtracting the first visible position turns it into a child index.
                final int position = this.pointToPosition((int) this.downX, (int) this.downY);
                if (position >= 0) {
                    View current = this.getChildAt(position - this.getFirstVisiblePosition());
                    this.previousItem = this.currentItem;
                    this.currentItem = current;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Once a new touch ends, this closes the menu left open on another row.
                if (this.itemMenuShown && this.previousItem != this.currentItem) {
                    // only one item can be swiped at the same time
                    this.hideItemMenu(this.previousItem);
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onScroll(AbsListView arg0, int firstVisiableItem, int arg2, int arg3) {
        this.firstVisible = firstVisiableItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
       this.scrollState = scrollState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        if(this.swipeEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    final float dx = x - this.downX;
                    final float dy = y - this.downY;
                    // Because && binds tighter than ||, swiping is false only when the move
                    // exceeds 30 px vertically and is more than twice the horizontal move.
                    // Example: dx 5 and dy 5 give true; dx 0 and dy 40 give false.
                    this.swiping = Math.abs(dx) > 30.0F
                            && Math.abs(dx) > Math.abs(dy) * 2
                            || !(Math.abs(dy) > 30.0F
                            && Math.abs(dy) > Math.abs(dx) * 2);

                    if (this.swiping) {
                        if (this.swiping) {
                            if (this.itemMenuShown && this.previousItem != this.currentItem)
                                this.hideItemMenu(this.previousItem);
                        } 
                        else {
                            if (this.itemMenuShown)
                                this.hideItemMenu(this.previousItem);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Any release closes an open menu, and returning true keeps the release from
                    // reaching ListView, so the release is not also handled as a row click.
                    if (this.itemMenuShown) {
                        // if item menu is already shown, hide it.
                        this.hideItemMenu(this.previousItem);
                        this.hideItemMenu(this.currentItem);
                        return true;
                    } 
                    else if (this.swiping) {
                        // Only a leftward travel of more than 30 px opens the menu, and the
                        // release is consumed.
                        if (this.downX - x > 30.0F) {
                            View item = this.currentItem;
                            if (item != null) {
                                RelativeLayout menu = (RelativeLayout) item
                                        .findViewById(R.id.item_right);
                                if (menu != null)
                                    menu.setVisibility(View.VISIBLE);
                                this.itemMenuShown = true;
                            }
                            return true;
                        } 
                        else {
                            // A swipe that is too short, or that goes rightward, closes the row's
                            // menu.
                            this.hideItemMenu(this.currentItem);
                        }
                    }
                    break;
                }
            }
        }
        if(this.refreshEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull can start only while the header row is the first visible position.
                    if (this.firstVisible == 0 && !this.touchTracking) {
                        this.touchTracking = true;
                        this.touchStartY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Releasing short of the threshold just hides the header again; releasing past
                    // it starts the refresh and notifies the listener.
                    if (this.refreshState != REFRESHING && this.refreshState != LOADING) {
                        if (this.refreshState == PULL_TO_REFRESH) {
                             this.refreshState = DONE;
                             this.updateHeaderState();
                        }
                        if (this.refreshState == RELEASE_TO_REFRESH) {
                             this.refreshState = REFRESHING;
                             this.updateHeaderState();
                             if(this.refreshListener != null)
                                 this.refreshListener.onTrigger();
                        }
                    }
                    this.touchTracking = false;
                    this.readyToRefresh = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture never triggers a refresh.
                    if (this.refreshState != REFRESHING && this.refreshState != LOADING) {
                        this.refreshState = DONE;
                        this.updateHeaderState();
                    }
                    this.touchTracking = false;
                    this.readyToRefresh = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int currentY = (int) event.getY();
                    // Tracking can also start on MOVE, for a drag that reached the top after its
                    // ACTION_DOWN.
                    if (!this.touchTracking && this.firstVisible == 0) {
                        this.touchTracking = true;
                        this.touchStartY = currentY;
                    }
                    // The transitions compare the pull, divided by 3, with headerHeight. Example
                    // with headerHeight 60: a 150 px pull gives 50, PULL_TO_REFRESH and top
                    // padding -10; a 180 px pull gives 60, RELEASE_TO_REFRESH and padding 0.
                    // Moving back to or above the start point gives DONE.
                    if (this.refreshState != REFRESHING && this.touchTracking && this.refreshState != LOADING) {
                        if (this.refreshState == RELEASE_TO_REFRESH) {
                            // Keeps the list pinned at its top while the header is being pulled.
                            this.setSelection(0);
                            if (((currentY - this.touchStartY) / 3 < this.headerHeight)
                                    && (currentY - this.touchStartY > 0)) {
                                this.refreshState = PULL_TO_REFRESH;
                                this.updateHeaderState();
                            } 
                            else if (currentY - this.touchStartY <= 0) {
                                this.refreshState = DONE;
                                this.updateHeaderState();
                            }
                        }
                        if (this.refreshState == PULL_TO_REFRESH) {
                            this.setSelection(0);
                            if ((currentY - this.touchStartY) / 3 >= this.headerHeight) {
                                this.refreshState = RELEASE_TO_REFRESH;
                                this.readyToRefresh = true;
                                this.updateHeaderState();
                            } 
                            else if (currentY - this.touchStartY <= 0) {
                                this.refreshState = DONE;
                                this.updateHeaderState();
                            }
                        }
                        if (this.refreshState == DONE && currentY - this.touchStartY > 0) {
                            this.refreshState = PULL_TO_REFRESH;
                             this.updateHeaderState();
                        }
                        if (this.refreshState == PULL_TO_REFRESH) {
                            // The header follows a third of the finger's travel, starting from
                            // fully hidden.
                            this.headerView.setPadding(0, -1 * this.headerHeight + (currentY - this.touchStartY) / 3, 0, 0);
                        }
                        if (this.refreshState == RELEASE_TO_REFRESH) {
                            this.headerView.setPadding(0, (currentY - this.touchStartY) / 3 - this.headerHeight, 0, 0);
                        }
                    }
                }
            }
        }
        // Unless a swipe branch returned above, the event still reaches ListView, so normal
        // scrolling and clicks keep working.
        return super.onTouchEvent(event);
    }
}
