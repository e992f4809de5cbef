// Stand-in for Qt's Android runtime: holds Qt's current activity.
package org.qtproject.qt5.android;

import android.app.Activity;

public class QtNative
{
    private static Activity activity;

    public static void setActivity(Activity current) {
        activity = current;
    }

    public static Activity activity() {
        return activity;
    }
}
