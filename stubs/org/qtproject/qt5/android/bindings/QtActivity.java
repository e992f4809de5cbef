// Stand-in for Qt's Android runtime: loads nothing, makes this activity Qt's current one.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;
import android.os.Bundle;

import org.qtproject.qt5.android.QtNative;

public class QtActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QtNative.setActivity(this);
    }
}
