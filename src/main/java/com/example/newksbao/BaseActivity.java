/*
 * Empty Activity subclass, extended by MainActivity, adding nothing to Activity.
 */
package com.example.newksbao;

import android.app.Activity;

public class BaseActivity extends Activity {
}
