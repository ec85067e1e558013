// Stand-in for ShareSDK's m.framework SlidingMenu: a plain layout; the app only takes its Context.
package m.framework.ui.widget.slidingmenu;

import android.content.Context;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public SlidingMenu(Context context) { super(context); }
}
