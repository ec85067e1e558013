/*
 * Moves the progress bar of WebViewActivity as a page loads and hides it once the page has
 * content.
 */
package com.velridor.hsh.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient
{
   final WebViewActivity activity;

   WebProgressClient(WebViewActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(WebView view, int newProgress)
   {
      activity.progressBar.setProgress(newProgress);
      activity.progressBar.postInvalidate();
      // Either a non-zero content height or progress 100 hides the bar. Nothing here shows it
      // again for a later page.
      if(activity.webView.getContentHeight() != 0 || newProgress == 100)
      {
         activity.progressBar.setVisibility(View.GONE);
      }
      super.onProgressChanged(view, newProgress);
   }
}
