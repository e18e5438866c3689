/*
 * Declares no members, so it inherits all behaviour through BaseActivity.
 */
package com.example.newksbao;

public class MainActivity extends BaseActivity {
}
