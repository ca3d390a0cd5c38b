package com.sp.shuftipro_sdk.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the SDK's activity: an AppCompatActivity, so it hosts the navigation graph and the
 * bottom sheets.
 */
abstract class BaseActivity : AppCompatActivity()
