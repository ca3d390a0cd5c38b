/*
 * Waits half a second, then re-evaluates the page's rules for each question whose view in viewMap
 * is visible. For each rule that lists that question, evaluateRules weighs the rule's conditions
 * against the page questions, and the result is sent to the hide, show, jump or skip checker by
 * ruleType. The hide and show checkers get the view map and the answers map read from its
 * reference holder at call time. The jump and skip checkers get the page, the rule and a fresh
 * empty key list instead. Null questions, questions with no view and views that are not visible
 * are passed over.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.eddModel.Page
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

private val TAG: String = EddFragment::class.java.simpleName

private suspend fun EddFragment.checkHideShowRuleAfterDelay(
    page: Page,
    viewMap: HashMap<String, View>,
    answersMap: Ref.ObjectRef<HashMap<String, Boolean>>,
) {

  delay(500)

  // Both flags start false and are handed by value to the jump and skip checkers for every
  // matching rule.
  var jumpRuledApplied = false
  var skipRuledApplied = false

  page.questions?.forEach { question ->
    if (question == null) return@forEach
    val correspondingQuestionView = viewMap[question.uniqueKey]
    if (correspondingQuestionView?.visibility == View.VISIBLE) {
      page.pageRules?.forEach { pageRule ->
        val questionKeys = arrayListOf<Page>()

        // A rule applies only when one of its listed questions shares this question's uniqueKey; a
        // null question list counts as no match.
        if (pageRule.questions?.any { it.uniqueKey == question.uniqueKey } == true) {

          if (pageRule.ruleType == "hide" || pageRule.ruleType == "show") {

            pageRule.questions?.apply {
                  val result = evaluateRules(this, page.questions)
                  when (pageRule.ruleType) {
                    "hide" -> {
                      checkHideRule(
                          result,
                          pageRule,
                          viewMap, answersMap.element
                      )
                    }
                    "show" -> {
                      checkShowRule(
                          result,
                          pageRule,
                          viewMap, answersMap.element
                      )
                    }
                    else -> SPUtils.printLog(TAG, "Else Condition of Hide/Show Rule")
                  }
                }

          } else if (pageRule.ruleType == "jump" || pageRule.ruleType == "skip") {

            pageRule.questions?.apply {
                  val result = evaluateRules(this, page.questions)
                  when (pageRule.ruleType) {
                    "jump" -> checkJumpRule(
                        result,
                        jumpRuledApplied,
                        questionKeys,
                        page,
                        pageRule,
                        skipRuledApplied
                    )
                    "skip" -> checkSkipRule(
                        result,
                        skipRuledApplied,
                        questionKeys,
                        page,
                        pageRule,
                        jumpRuledApplied
                    )
                    else -> SPUtils.printLog(TAG, "Else condition of Skip/Jump Rule")
                  }
                }
          }
        }
      }
    }
  }
}
