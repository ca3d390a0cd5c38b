/*
 * Logs each lifecycle step of a fragment, tagged with the screen name that every concrete subclass
 * must supply, so the order of view creation and teardown can be followed in the log. All output
 * goes through SPUtils.printLog, and each override still calls the base Fragment method.
 */
package com.sp.shuftipro_sdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sp.shuftipro_sdk.utilities.SPUtils

private val TAG = "BaseFragment"

abstract class BaseFragment : Fragment() {
    abstract fun getScreenName(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        SPUtils.printLog(TAG, "${getScreenName()}: onCreateView")
        // The base Fragment returns null here unless a layout ID was given to its constructor, so
        // subclasses that show a view override this.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SPUtils.printLog(TAG, "${getScreenName()}: onViewCreated")
    }

    override fun onDestroyView() {
        // Logging comes before super on teardown but after super in onViewCreated, so each entry
        // brackets the base class work.
        SPUtils.printLog(TAG, "${getScreenName()}: onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        SPUtils.printLog(TAG, "${getScreenName()}: onDestroy")
        super.onDestroy()
    }
}
