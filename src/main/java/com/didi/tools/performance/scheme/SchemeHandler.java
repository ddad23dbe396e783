/*
 * Handles an incoming router request by reading its job_id and flag parameters and saving them
 * into SchemePrefs, along with the app and build versions from AppInfo. SchemeUploader later reads
 * these values to decide whether to post results and under which job. It needs SchemeUploader to
 * already hold a context; otherwise it only logs and stores nothing.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.drouter.router.IRouterHandler;
import com.didi.drouter.router.Request;
import com.didi.drouter.router.Result;
import com.didi.tools.performance.scheme.util.SchemeLogger;
import com.didi.tools.performance.scheme.util.SchemePrefs;
import com.didichuxing.security.safecollector.AppInfo;

public class SchemeHandler implements IRouterHandler {

    @Override
    public void handle(Request request, Result callback) {
        SchemeLogger logger = SchemeLogger.getLogger();
        String job_id;
        String upload_flag;
        logger.info(SchemeConstants.TAG, "scheme execute");
        job_id = request.getString("job_id");
        upload_flag = request.getString("flag");
        logger.info(SchemeConstants.TAG, "scheme params:[" + SchemePrefs.jobIdKey + "]" + "= " + job_id + " [flag]" + "= " + upload_flag);
        Context context = SchemeUploader.getInstance().getContext();
        if (context != null) {
            logger.info(SchemeConstants.TAG, "写入SP开始");
            SchemePrefs prefs = SchemePrefs.getInstance(SchemeUploader.getInstance().getContext());
            String appVersion = AppInfo.getAppVersion();
            String buildVersion = AppInfo.getBuildVersion();
            logger.info(SchemeConstants.TAG, "buildVersion: " + buildVersion);
            logger.info(SchemeConstants.TAG, "appVersion: " + appVersion);
            prefs.putString(SchemePrefs.appVersionKey, appVersion);
            prefs.putString(SchemePrefs.buildVersionKey, buildVersion);
            // Only the exact string "1" enables upload; a link with no flag turns it off.
            prefs.putBoolean(SchemePrefs.enableUploadFlagKey, "1".equals(upload_flag));
            // A missing or empty job_id removes the stored one, because putString drops empty
            // values, so the uploader then falls back to "0".
            prefs.putString(SchemePrefs.jobIdKey, job_id);
        }
    }

}
