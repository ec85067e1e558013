/*
 * Downloads the full service class list and replaces the locally cached class table with it. It
 * then reloads MoreService's categories and subCategories from that table before refreshing the
 * category adapter and the sublist. A progress message is shown before the work starts and
 * dismissed once the result arrives.
 */
package com.velridor.hsh.view;

import android.os.AsyncTask;

import com.velridor.database.ServeClassOperation;
import com.velridor.model.ClassModel;
import com.velridor.util.AppState;
import com.velridor.util.ToastUtil;

import java.util.ArrayList;

final class ServiceClassLoadTask extends AsyncTask {
    final MoreService service;

    ServiceClassLoadTask(MoreService moreService) {
        service = moreService;
    }

    @Override
    protected final Object doInBackground(Object... objArr) {
        // A null or empty download leaves the cached table and the current categories untouched.
        ArrayList<ClassModel> classList = AppState.getNetworkService().getClassList("0", "0");
        if (classList != null && classList.size() > 0) {
            // replace the cached class table with the fresh list
            ServeClassOperation classOperation = ServeClassOperation.getInstance(service.context);
            // deleteAll runs before saveAll, so no old classes remain alongside the new ones.
            classOperation.deleteAll();
            classOperation.saveAll(classList);
            // queryChildClasses is called with "0" for categories and "1" for subCategories. A
            // null query keeps the previous list.
            ArrayList queryChildClasses = ServeClassOperation.getInstance(service).queryChildClasses("0");
            if (queryChildClasses != null) {
                service.categories = queryChildClasses;
            }
            queryChildClasses = ServeClassOperation.getInstance(service).queryChildClasses("1");
            if (queryChildClasses != null) {
                service.subCategories = queryChildClasses;
            }
        }
        // The returned value is the categories field itself, so onPostExecute still sees the
        // earlier categories when the download fails.
        return service.categories;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ToastUtil.dismissProgress();
        if (arrayList != null && arrayList.size() > 0) {
            service.categoryAdapter.setClasses(service.categories);
            service.categoryAdapter.notifyDataSetChanged();
            service.showSubCategories();
        }
        super.onPostExecute(arrayList);
    }

    @Override
    protected final void onPreExecute() {
        ToastUtil.showProgress(service.context, "第一次获取服务分类时间比较长,请耐心等候");
        super.onPreExecute();
    }
}
