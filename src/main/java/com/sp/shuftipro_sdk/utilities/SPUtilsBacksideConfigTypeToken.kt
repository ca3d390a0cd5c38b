/*
 * Subclassing TypeToken captures List<CountryType> so Gson can rebuild that generic list.
 */
package com.sp.shuftipro_sdk.utilities

import com.google.gson.reflect.TypeToken
import com.sp.shuftipro_sdk.models.CountryType

class SPUtilsBacksideConfigTypeToken : TypeToken<List<CountryType>>()
