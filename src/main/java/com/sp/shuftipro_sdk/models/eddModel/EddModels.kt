/*
 * Gson models of the questionnaire answer and the local holders used while a questionnaire is
 * filled in. The data runs from EddReponse through its nested data to a list of DataX
 * questionnaires, each split into pages. A page holds its questions and its rules, and a rule
 * joins QuestionX conditions to a jump key, questions to show or hide, or pages to skip.
 * CheckModel and UploadImageModel have no serialized names and hold a checkbox row and a picked
 * file.
 */
package com.sp.shuftipro_sdk.models.eddModel

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import java.io.InputStream

/** The questionnaires of a request, each a list of pages of questions with their rules. */
data class EddReponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: EddData? = null,
) {
    /**
     * The questionnaires sit two levels down, under data and then data again, so a reader goes
     * through response.data?.data.
     */
    data class EddData(@SerializedName("data") var data: List<DataX>? = null)
}

/**
 * One questionnaire, named by its hash; pages is mutable, so the page list can be edited after
 * parsing.
 */
data class DataX(
    @SerializedName("questionnaire_hash") var questionnaireHash: String? = null,
    @SerializedName("pages") var pages: MutableList<Page>? = null,
)

/**
 * nextQuestionairekey defaults to "" rather than null, so a missing key yields an empty string,
 * while an explicit JSON null still stores null.
 */
data class Page(
    @SerializedName("page_unique_key") var pageUniqueKey: String? = null,
    @SerializedName("page_title") var pageTitle: String? = null,
    @SerializedName("questionaire_key") var questionairekey: String? = null,
    @SerializedName("next_questionaire_key") var nextQuestionairekey: String? = "",
    @SerializedName("page_rules") var pageRules: List<PageRule>? = null,
    @SerializedName("questions") var questions: List<Question>? = null,
)

/**
 * A rule's effect depends on ruleType, and each target field is filled only for its own kind;
 * skipPages defaults to an empty list so that callers can loop over it without a null check.
 */
data class PageRule(
    @SerializedName("rule_type") var ruleType: String? = null,
    @SerializedName("show_hide_questions") var showHideQuestions: List<Question>? = null,
    @SerializedName("questions") var questions: List<QuestionX>? = null,
    @SerializedName("jump_to_unique_key") var jumpToUniqueKey: String? = null,
    @SerializedName("skip_pages") var skipPages: List<Page> = arrayListOf(),
)

data class Question(
    @SerializedName("unique_key") var uniqueKey: String? = null,
    @SerializedName("question_name") var questionName: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("description_image_url") var descriptionImageUrl: String? = null,
    @SerializedName("question_type") var questionType: String? = null,
    @SerializedName("is_required") var isRequired: Boolean? = null,
    @SerializedName("is_heading") var isHeading: Boolean? = null,
    @SerializedName("answer") var answer: Any? = null,
    @SerializedName("options") var options: List<Option>? = null,
    @SerializedName("selected_options") var selectedOptions: List<Option>? = null,
    @SerializedName("upload_max_file") var uploadMaxFile: Int? = null,
    @SerializedName("iso") var iso: String? = null,
    @SerializedName("start_range") var startRange: Int? = null,
    @SerializedName("end_range") var endRange: Int? = null,
    var isvalid: Boolean = false,
)

/** One condition of a page rule; condition joins it to the next one ("&&" or "||"). */
data class QuestionX(
    @SerializedName("unique_key") var uniqueKey: String? = null,
    @SerializedName("operator") var operator: String? = null,
    @SerializedName("condition") var condition: String? = null,
    @SerializedName("expected_answer") var expectedAnswer: Any? = null,
)

/**
 * One answer choice; optionHashId identifies it, and name is the label shown.
 */
data class Option(
    @SerializedName("name") var name: String? = null,
    @SerializedName("option_hash_id") var optionHashId: String? = null,
)

/** An expected answer of a rule read back as an option. */
data class OptionItem(
    @SerializedName("name") var name: String? = null,
    @SerializedName("option_hash_id") var optionHashId: String? = null,
)

/**
 * A checkbox row: key is its position or id, and isChecked starts as false.
 */
data class CheckModel(var key: Int = 0, var name: String = "", var isChecked: Boolean = false)

/**
 * A file picked for upload; none of the fields has a default, so every one must be passed in, and
 * bitmap must not be null.
 */
data class UploadImageModel(
    var isImageMimetype: Boolean,
    var mimeType: String?,
    var bitmap: Bitmap,
    var inputStream: InputStream?,
    var imageSize: Long,
)
