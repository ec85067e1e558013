// Stand-in for the Baidu map SDK's PopupClickListener: tap on a shown popup bubble.
package com.baidu.mapapi.map;

public interface PopupClickListener {
    void onClickedPopup(int index);
}
