/*
 * Orders service names by their position in retryServiceOrder. A name that is not listed gets
 * index -1, so it sorts before every listed name.
 */
package com.sp.shuftipro_sdk.views

class RetryServiceOrderComparator(private val mainActivity: ShuftiProMainActivity) : Comparator<String> {
    override fun compare(or0: String, or1: String): Int {
        return compareValues(mainActivity.viewModel.retryServiceOrder.indexOf(or0), mainActivity.viewModel.retryServiceOrder.indexOf(or1))
    }
}
