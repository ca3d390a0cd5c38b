/*
 * Gson models of the verification data that configures a request. VerificationData wraps Data,
 * which holds the request, the settings, the pending steps, the translations, the theme, the
 * allowed and supported languages and countries, and the OCR inputs of the normal and AML steps.
 * pendingSteps arrives either as an object of StepView entries or as an empty array, so it is
 * typed Any and converted later into PendingSteps. Many StepView switches, such as allowOnline,
 * allowOffline, backsideProofRequired, showOcrForm and withFace, are strings rather than booleans,
 * so callers compare them by value. hasBG and hasAMl in PendingSteps carry no serialized name and
 * default to false.
 */
package com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel

import com.google.gson.annotations.SerializedName
import com.sp.shuftipro_sdk.models.serviceOCRModel.OcrInputsSteps

/**
 * The verification data of one request: its request settings, the steps still pending, the
 * phrases of its language, the theme and the countries allowed.
 */
data class VerificationData(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("data") var data: Data? = null,
)

/**
 * This Data has the same simple name as the verification status Data in another package, so each
 * import must pick the right one. error and message are repeated here, inside data, in addition to
 * the outer error. translations and allowedCountries default to empty lists when the keys are
 * absent, while settings and supportedLanguages stay null.
 */
data class Data(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("request") var request: Request? = null,
    @SerializedName("settings") var settings: MutableList<String>? = null,
    /** An object of step views, or an empty array when nothing is pending; read through checkIsObject. */
    @SerializedName("pending_steps") var pendingSteps: Any? = null,
    @SerializedName("translations") var translations: List<Translations> = listOf(),
    @SerializedName("allowed_theme") var allowedTheme: AllowedTheme? = null,
    @SerializedName("allowed_countries") var allowedCountries: ArrayList<AllowedCountries> = arrayListOf(),
    @SerializedName("supported_languages") var supportedLanguages: List<SupportedLanguages>? = null,
    @SerializedName("ocr_inputs") var ocrInputs: OcrInputsSteps? = null,
    @SerializedName("aml_ocr_inputs") var amlOcrInputs: OcrInputsSteps? = null,
)

/**
 * One phrase, its id and its text in the request's language; the phrases are held in a list, so
 * finding a phrase by id means a search through it.
 */
data class Translations(
    @SerializedName("phrase_id") var phraseId: String? = null,
    @SerializedName("translation") var translation: String? = null,
)

/**
 * An allowed country, with its ISO code, its display name and the phrase id of its nationality;
 * each field is null when absent.
 */
data class AllowedCountries(
    @SerializedName("iso") var iso: String? = null,
    @SerializedName("nicename") var nicename: String? = null,
    @SerializedName("nationality_phrase_id") var nationalityPhraseId: String? = null,
)

/** A language the request may switch to; translatedName is filled from its phrase. */
data class SupportedLanguages(
    @SerializedName("iso_code") var isoCode: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("phrase_id") var phraseId: String = "",
    var translatedName: String = "",
)

/** The merchant's theme; each style holds hex colours. */
data class AllowedTheme(
    @SerializedName("logo") var logo: Logo? = null,
    @SerializedName("primary_btn_styles") var primaryBtnStyles: Style? = null,
    @SerializedName("secondary_btn_styles") var secondaryBtnStyles: Style? = null,
    @SerializedName("loader_styles") var loaderStyles: Style? = null,
    @SerializedName("primary_heading") var primaryHeading: Style? = null,
    @SerializedName("secondary_heading") var secondaryHeading: Style? = null,
    @SerializedName("normal_text") var normalText: Style? = null,
    @SerializedName("header_background_styles") var headerBackgroundStyles: Style? = null,
    @SerializedName("footer_background_styles") var footerBackgroundStyles: Style? = null,
    @SerializedName("base_layout_styles") var baseLayoutStyles: Style? = null,
) {
    // The theme logo as a string; it stays null when the theme sets no logo.
    data class Logo(@SerializedName("logo_img") var logoImg: String? = null)

    // A theme style as four optional colour strings; any one may be null, so a reader must supply
    // its own fallback colour.
    data class Style(
        @SerializedName("background_color") var backgroundColor: String? = null,
        @SerializedName("border_color") var borderColor: String? = null,
        @SerializedName("color") var color: String? = null,
        @SerializedName("font_color") var fontColor: String? = null,
    )
}

/**
 * A single line of extra instruction text; it is null when absent.
 */
data class AdditionalInstruction(
    @SerializedName("text") var text: String? = null,
)

/** OCR fields of one step: "" hides a field in the form, a value fills it. */
data class OcrInputs(
    @SerializedName("name") var name: Name? = null,
    @SerializedName("dob") var dob: String? = null,
    @SerializedName("document_number") var documentNumber: String? = null,
    @SerializedName("issue_date") var issueDate: String? = null,
    @SerializedName("expiry_date") var expiryDate: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("full_address") var address: String? = null,
    @SerializedName("nationality") var nationality: String? = null,
    @SerializedName("business_name") var businessName: String? = null,
    @SerializedName("business_incorporation_date") var businessIncorporationDate: String? = null,
) {
    /**
     * The full name and its parts are separate optional fields; nothing here keeps fullName in
     * step with firstName, middleName and lastName.
     */
    data class Name(
        @SerializedName("full_name") var fullName: String? = null,
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("middle_name") var middleName: String? = null,
        @SerializedName("last_name") var lastName: String? = null,
    )
}

/** The steps still to be done; a step that is absent is not pending. */
data class PendingSteps(
    @SerializedName("face") var faceView: StepView? = null,
    @SerializedName("document") var documentView: StepView? = null,
    @SerializedName("document_two") var documentTwoView: StepView? = null,
    @SerializedName("address") var addressView: StepView? = null,
    @SerializedName("consent") var consentView: StepView? = null,
    @SerializedName("phone") var phoneView: StepView? = null,
    @SerializedName("email_verify") var emailView: StepView? = null,
    @SerializedName("questionnaire") var questionnaireView: StepView? = null,
    @SerializedName("ekyc") var ekycView: StepView? = null,
    @SerializedName("kyb") var kybView: StepView? = null,
    var hasBG: Boolean = false,
    var hasAMl: Boolean = false,
)

/** One pending step as the request object set it up. */
data class StepView(
    @SerializedName("required_proofs") var requiredProofs: List<String>? = null,
    @SerializedName("supported_types") var supportedTypes: ArrayList<String>? = null,
    @SerializedName("selected_type") var selectedType: String? = null,
    @SerializedName("verification_mode") var verificationMode: String? = null,
    @SerializedName("allow_online") var allowOnline: String? = null,
    @SerializedName("allow_offline") var allowOffline: String? = null,
    @SerializedName("backside_proof_required") var backsideProofRequired: String? = null,
    @SerializedName("show_ocr_form") var showOcrForm: String? = null,
    @SerializedName("ocr_inputs") var ocrInputs: OcrInputs? = null,
    @SerializedName("data_to_show") var dataToShow: String? = null,
    @SerializedName("with_face") var withFace: String? = null,
    @SerializedName("length") var length: Int? = null,
    @SerializedName("initial_verification") var initialVerification: Boolean? = null,
    @SerializedName("questionnaire_type") var questionnaireType: String? = null,
    @SerializedName("kyb_country") var kybCountry: String? = null,
    @SerializedName("kyb_country_lable_list") var kybCountryLableList: List<KybCountryLable>? = null,
    @SerializedName("required_inputs") var requiredInputs: RequiredInputs? = null,
) {
    // The company name and registration number set for a business step, each null when not given.
    data class RequiredInputs(
        @SerializedName("company_name") var companyName: String? = null,
        @SerializedName("company_registration_number") var companyRegistrationNumber: String? = null,
    )
}

/** A country or state a business may be registered in. */
data class KybCountryLable(
    @SerializedName("iso_code") var isoCode: String = "",
    @SerializedName("country_code") var country_code: String = "",
    @SerializedName("kyb_country_state") var kybCountryState: String = "",
)
