// Stand-in data for the phone step: each allowed country's calling code and example number, from the served libphonenumber.
package stubs.backend

import com.google.i18n.phonenumbers.PhoneNumberUtil
import org.json.JSONArray
import org.json.JSONObject

/** The country-code list a request's verification data carries (request.phone_number). */
object PhoneCodes {
    /** countries: [{iso (lower case), nicename}]; gives [{iso, nicename, phonecode, example_number}]. */
    fun of(countries: JSONArray): JSONArray {
        val util = PhoneNumberUtil.getInstance()
        val list = JSONArray()
        for (i in 0 until countries.length()) {
            val country = countries.getJSONObject(i)
            val region = country.getString("iso").uppercase()
            if (region !in util.supportedRegions) continue
            val example = util.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE)
            list.put(JSONObject().put("iso", country.getString("iso")).put("nicename", country.getString("nicename"))
                .put("phonecode", util.getCountryCodeForRegion(region).toString())
                .put("example_number", example?.let { util.getNationalSignificantNumber(it) } ?: ""))
        }
        return list
    }
}
