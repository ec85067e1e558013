/*
 * Fetches the about text, an article URL and a phone number from the network service on a
 * background thread. On the UI thread it then stores them as one AboutModel through AboutDao and
 * asks AboutActivity to reload its view. The three fields carry the values from doInBackground to
 * onPostExecute, and AsyncTask makes them visible across the two threads.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.database.AboutDao;
import com.velridor.model.AboutModel;
import com.velridor.api.ApiClient;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

final class AboutLoadTask extends AsyncTask<Object, Object, Object> {
    
    private String aboutContent;
    private String hshUrl;
    private String hshPhone;
    
    AboutLoadTask(final AboutActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(final Object... params) {
        final ApiClient apiClient = AppState.getNetworkService();
        
        this.aboutContent = apiClient.getAboutText();
        this.hshUrl = apiClient.getArticleUrl();
        this.hshPhone = apiClient.getPhone();
        
        return null;
    }
    
    @Override
    protected final void onPostExecute(final Object result) {
        ToastUtil.dismissProgress();
        
        final AboutModel about = new AboutModel();
        about.setAboutContent(this.aboutContent);
        about.setHshUrl(this.hshUrl);
        about.setHshPhone(this.hshPhone);
        // getInstance is called first with the activity's context, ahead of the static save, and
        // its return value is not used.
        AboutDao.getInstance(this.activity.context);
        AboutDao.saveAbout(about);
        
        this.activity.loadAbout();
    }
    final AboutActivity activity;
}
