package com.torvotra.gwt3.networkService.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torvotra.gwt3.common.util.ZSLConnectSP;
import com.torvotra.gwt3.personInfo.SHLoginActivity;

/**
 * Ends a session that the server no longer accepts: shows msg, forgets the stored user (the
 * saved name and password stay, so the login screen is filled in) and opens the login screen
 * over the current one, unless className, the caller's getLocalClassName(), is that screen.
 */
public class SHCheckActivityUyil {

    public static void parseJson(String msg, Context context, String className, Activity activity) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        ZSLConnectSP.getInstance().removeUser(context);
        if (className != null && className.endsWith(SHLoginActivity.class.getSimpleName())) {
            return;
        }
        Intent intent = new Intent(activity, SHLoginActivity.class);
        intent.putExtra("isTokenException", true);
        activity.startActivity(intent);
    }
}
